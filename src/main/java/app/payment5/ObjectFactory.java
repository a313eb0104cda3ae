/*
 * A supplier whose invoke creates a new PaymentMethodAdapter on each call. FIRST carries kind 0
 * and SECOND kind 1, but every path through the nested switches builds the same adapter, so both
 * instances give equivalent results and no adapter is shared between calls.
 */
package app.payment5;

import app.payment.ui.PaymentMethodAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda implements Function0 {
    public static final ObjectFactory FIRST = new ObjectFactory(0);
    public static final ObjectFactory SECOND = new ObjectFactory(1);
    public final int kind;

    @Override
    public final Object invoke() {
        PaymentMethodAdapter paymentMethodAdapter;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0: {
                        paymentMethodAdapter = new PaymentMethodAdapter();
                        break;
                    }
                    default: {
                        paymentMethodAdapter = new PaymentMethodAdapter();
                    }
                }
                return paymentMethodAdapter;
            default:
                switch (kind) {
                    case 0: {
                        paymentMethodAdapter = new PaymentMethodAdapter();
                        break;
                    }
                    default: {
                        paymentMethodAdapter = new PaymentMethodAdapter();
                    }
                }
                return paymentMethodAdapter;
        }
    }

    public ObjectFactory(int kind) {
        // The zero passed to Lambda is the arity, matching the no-argument Function0 contract.
        super(0);
        this.kind = kind;
    }
}
