/*
 * Packs three no-argument callbacks for PaymentMethodFragment into one Function0, and the index
 * fixed at construction picks which body runs. Index 0 opens the fragment's payment launcher.
 * Index 1 reads the voucher-layout flag from the fragment arguments. Any other index returns the
 * PaymentViewModel scoped to the fragment.
 */
package app.payment5;

import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

public final class CheckoutArgsProvider extends Lambda implements Function0 {
    public final int index;
    public final PaymentMethodFragment owner;

    @Override
    public final Object invoke() {
        int index = this.index;
        PaymentMethodFragment paymentMethodFragment = this.owner;
        switch (index) {
            case 0:
                List list = paymentMethodFragment.getViewModel().paymentGroups;
                // A null group list, as before any pre-transaction response has been stored, is
                // sent as an empty list, so the launcher input always carries a list.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                Bundle arguments = paymentMethodFragment.getArguments();
                paymentMethodFragment.paymentLauncher.launch(new MethodPaymentInputMetaData(list, arguments != null ? arguments.getString("type") : null));
                return Unit.INSTANCE;
            case 1:
                Bundle arguments2 = paymentMethodFragment.getArguments();
                return Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("VOUCHER_LAYOUT", false) : false);
            default:
                // ViewModelProvider keyed on the fragment hands back the same instance for that
                // fragment on every call.
                return (PaymentViewModel) new ViewModelProvider(paymentMethodFragment).get(PaymentViewModel.class);
        }
    }

    public CheckoutArgsProvider(PaymentMethodFragment owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
