// Stands in for the PayMe wallet SDK's handler of the GetPaymentMethod answer: a succeeded answer
// closes the loading dialog and shows the method sheet; any other answer goes to onError.
package app.callbacks;

import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

import app.common.MultiTypeHolder;
import app.payment.model.PaymentRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import payment2.LoadingDialogFragment;
import payment2.PaymentMethodSheet;

public final class PaymentResultHandler extends Lambda implements Function1 {
    public final MultiTypeHolder host;
    public final String payCode;
    public final Function3 onError;
    public final FragmentManager fragmentManager;
    public final PaymentRequest payment;
    public final int kind;

    public PaymentResultHandler(MultiTypeHolder host, String payCode, Function3 onError, FragmentManager fragmentManager,
            PaymentRequest payment, int kind) {
        super(1);
        this.host = host;
        this.payCode = payCode;
        this.onError = onError;
        this.fragmentManager = fragmentManager;
        this.payment = payment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object response) {
        JSONObject data = response instanceof JSONObject ? (JSONObject) response : null;
        if (data != null && data.optBoolean("succeeded", false)) {
            ((LoadingDialogFragment) host.target).dismiss();
            new PaymentMethodSheet().show(fragmentManager, "ModalBottomSheet");
        } else {
            onError.invoke(data, -1, data != null ? data.optString("message") : null);
        }
        return Unit.INSTANCE;
    }
}
