// Stands in for the PayMe wallet SDK's loading dialog (not served by any registry): a plain progress dialog.
package payment2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class LoadingDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        return dialog;
    }
}
