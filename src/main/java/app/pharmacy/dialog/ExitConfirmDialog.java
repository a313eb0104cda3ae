/*
 * A non-cancelable, view-based dialog with one button: tapping it dismisses the dialog and then
 * calls the OnBackListener set through setOnBackListener. onResume clears the window background
 * each time the dialog returns to the foreground.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.dialog.BaseDialogFragment;

import vn.fenmelio.velsaren.ai.R;

/**
 * Shown once a prescription order is sent: the request went out, and its one button leaves the
 * screen through the listener.
 */
public final class ExitConfirmDialog extends BaseDialogFragment {

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Held only in a field, so a recreated dialog calls nobody until the host sets it again.
     */
    private OnBackListener onBackListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The button is the only way out, so the host always hears of it.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_exit_confirm, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window check
        // guards the same way.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> {
            // Dismisses before notifying, so the dialog is gone when the host leaves; with no
            // listener the tap only closes it.
            dismiss();
            if (onBackListener != null) {
                onBackListener.onBack();
            }
        });
    }

    public final void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }
}
