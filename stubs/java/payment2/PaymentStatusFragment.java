// Stands in for the PayMe wallet SDK's payment-status screen (not served by any registry): it keeps the last status it was told to show.
package payment2;

import androidx.fragment.app.Fragment;

public class PaymentStatusFragment extends Fragment {
    public final LoadingDialogFragment dialog = new LoadingDialogFragment();
    public String message;
    public String status;

    public void showStatus(String message, String status) {
        this.message = message;
        this.status = status;
    }
}
