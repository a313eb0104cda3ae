/*
 * Handles clicks from the two buttons of PassportDialogFragment, picking behaviour by the mode
 * fixed at construction. The dialog and fragment manager are read from the fragment at click time,
 * not cached.
 */
package payment2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.payment.StatusEntry;

import org.greenrobot.eventbus.EventBus;

// Mode 0 closes the dialog and opens the modal bottom sheet; other modes post the passport choice and close the dialog.
public final class PassportClickListener implements View.OnClickListener {
    public final int $mode;
    public final PassportDialogFragment this$0;

    public PassportClickListener(PassportDialogFragment passportDialogFragment, int i) {
        this.$mode = i;
        this.this$0 = passportDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$mode) {
            case 0: {
                // A null dialog skips the dismissal but still lets the sheet open below.
                Dialog dialog = this.this$0.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                FragmentManager fragmentManager = this.this$0.getFragmentManager();
                // With no fragment manager the sheet is skipped, though the dialog is already
                // dismissed.
                if (fragmentManager != null) {
                    new ModalSheetDialogFragment().show(fragmentManager, "ModalBottomSheet");
                }
                return;
            }
            default: {
                // Carries a display label, the code PASSPORT and a false flag for EventBus
                // subscribers.
                StatusEntry statusEntry = new StatusEntry("Hộ chiếu", "PASSPORT", false);
                EventBus eventBus = EventBus.getDefault();
                // The choice is posted before the dialog is dismissed.
                eventBus.post(statusEntry);
                Dialog dialog = this.this$0.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
