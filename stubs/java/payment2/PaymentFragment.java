// Stands in for the PayMe wallet SDK's payment screen (not served by any registry): its loading
// state and the security code it last received; shown as a dialog (argument "payCode").
package payment2;

import androidx.fragment.app.DialogFragment;

public class PaymentFragment extends DialogFragment {
    public boolean loading;
    public String securityCode;
    public String securityCodeResult;

    public void hideLoading() {
        loading = false;
    }

    public static void updateSecurityCode(PaymentFragment fragment, String securityCode, String result) {
        fragment.securityCode = securityCode;
        fragment.securityCodeResult = result;
    }
}
