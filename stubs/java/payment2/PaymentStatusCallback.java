// Stands in for the PayMe wallet SDK's bank-pick callback (not served by any registry): it keeps the
// bank the user tapped and the SDK screen (fragment) it belongs to.
package payment2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

public class PaymentStatusCallback implements Function1<Object, Object> {
    public final Fragment fragment;
    public Object selected;

    public PaymentStatusCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object bank) {
        selected = bank;
        return kotlin.Unit.INSTANCE;
    }
}
