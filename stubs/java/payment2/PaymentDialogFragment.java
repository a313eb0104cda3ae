// Stands in for the PayMe wallet SDK's payment dialog (not served by any registry): the SDK's payment screen, which has nothing to show here.
package payment2;

import androidx.fragment.app.DialogFragment;

public class PaymentDialogFragment extends DialogFragment {
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
