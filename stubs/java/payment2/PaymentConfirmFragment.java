// Stands in for the PayMe wallet SDK's payment confirmation screen (not served by any registry): its loading dialog.
package payment2;

import androidx.fragment.app.Fragment;

public class PaymentConfirmFragment extends Fragment {
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
}
