/*
 * Shows a non-cancelable popup with one close button telling the user a pharmacy booking is
 * waiting. onCreateView inflates the layout and turns off back-press and outside-tap cancelation,
 * onViewCreated attaches the click handler, and onResume makes the window background transparent.
 * A close click dismisses first and then notifies the listener set through setListener, if there
 * is one.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.cancel.dialog.MultiClickListener;
import app.ui.dialog.BaseDialogFragment;
import app.util.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class BookingWaitingDialog extends BaseDialogFragment {

    public interface BookingWaitingListener {
        void onClose();
    }

    private BookingWaitingListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkParameterNotNull(inflater, "inflater");

        // Only the close button can end this dialog; back presses and outside taps are ignored.
        setCancelable(false);

        return inflater.inflate(
                R.layout.dialog_waiting_pharmacy_booking,
                container,
                false
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Without this the default dialog window background would be drawn behind the
                // layout.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        bindButtons(view);
    }

    private void bindButtons(View view) {
        view.findViewById(R.id.btnClose).setOnClickListener(
                new MultiClickListener(27, this)
        );
    }

    private void onCloseClicked(View v) {
        dismiss();
        // A missing listener is tolerated; the dialog has already been told to dismiss either way.
        if (listener != null) {
            listener.onClose();
        }
    }

    // Static entry point for the close click
    public static void dispatchClose(BookingWaitingDialog dialog, View view) {
        dialog.onCloseClicked(view);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    public final void setListener(BookingWaitingListener listener) {
        Intrinsics.checkParameterNotNull(listener, "listener");
        this.listener = listener;
    }
}
