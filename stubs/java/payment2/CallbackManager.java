// Stands in for the PayMe wallet SDK's screen that runs its requests (not served by any registry):
// the loading dialog shown while a request runs.
package payment2;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

public class CallbackManager extends Fragment {
    public Dialog loadingDialog;
    public final LoadingDialogFragment loadingView = new LoadingDialogFragment();

    public static Dialog getLoadingDialog(CallbackManager manager) {
        if (manager.loadingDialog == null) {
            manager.loadingDialog = new ProgressDialog(manager.requireContext());
        }
        return manager.loadingDialog;
    }

    /** The last pay request error, with the request it belongs to. */
    public String payRequestError;
    public dk.ParamsDao payRequestParam;

    public void onPayRequestError(String message, dk.ParamsDao param) {
        payRequestError = message;
        payRequestParam = param;
    }

    public static LoadingDialogFragment getLoadingView(CallbackManager manager) {
        return manager.loadingView;
    }
}
