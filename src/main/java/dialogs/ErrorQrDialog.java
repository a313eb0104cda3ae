/*
 * Non-cancelable dialog fragment with one retry button that tells an optional listener to retry
 * and then closes itself. setListener must be called before the click for the callback to run;
 * with no listener, the button only dismisses.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selection.SelectClickListener;

import app.ui.dialog.BaseDialogFragment;

import vn.fenmelio.velsaren.ai.R;

public final class ErrorQrDialog extends BaseDialogFragment {
    private ErrorQrListener listener;

    public interface ErrorQrListener {
        void onRetry();
    }

    /**
     * Notifies the listener before dismiss, the reverse of the order in NotEnoughMoneyDialog's
     * handlers.
     */
    private static final void _init_$lambda$0(ErrorQrDialog errorQrDialog, View view) {
        ErrorQrListener errorQrListener = errorQrDialog.listener;
        if (errorQrListener != null) {
            errorQrListener.onRetry();
        }
        errorQrDialog.dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With cancelable set to false, back presses and outside touches do not close the dialog.
        // In this code, the retry handler's dismiss is what closes it.
        setCancelable(false);
        return layoutInflater.inflate(R.layout.dialog_error_qr_code, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog may return null, and then the window background change is skipped.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(17170445);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.btnRetry).setOnClickListener(new SelectClickListener(19, this));
    }

    public final void setListener(ErrorQrListener errorQrListener) {
        this.listener = errorQrListener;
    }

    public static void dispatchRetryClick(ErrorQrDialog errorQrDialog, View view) {
        _init_$lambda$0(errorQrDialog, view);
    }
}
