/*
 * Base for full-screen dialog fragments. It applies a full-screen style, layout and window
 * animation, and it removes itself with a transaction that tolerates saved state. It also feeds an
 * ActionLogger: each resume updates the logger's timestamp, and each pause records an action built
 * from the trackingAction and additionTrackingData hooks, which subclasses may override.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.enums.AppScreen;
import app.event.ActionLogger;
import app.event.ValueBundle;
import vn.fenmelio.velsaren.ai.R;

/**
 * The subclasses extend this base and add their own view binding and click handling on top of the
 * shared dialog setup and tracking.
 */
public class BaseDialogFragment extends DialogFragment {
    private final ActionLogger screenTracker = new ActionLogger();

    // Removes the fragment through its own transaction on the fragment manager.
    @Override
    public void dismiss() {
        // If the fragment was never added or is already gone, dismiss does nothing, so repeated
        // taps cannot start a second removal.
        if (this.isAdded()) {
            final FragmentManager fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                // Committing while allowing state loss lets a dismiss triggered after
                // onSaveInstanceState go through instead of throwing; the removal is then not
                // restored.
                transaction.commitAllowingStateLoss();
            }

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the look.
        this.setStyle(0, R.style.FullScreenDialogStyle);
        String message = "ClassName: " + this.getClass().getSimpleName();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on each pause, so a resume followed by a pause produces one recorded action with
        // the subclass's screen value and extra data.
        this.screenTracker.recordAction(this.trackingAction(), this.additionTrackingData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the logger's reference time when the screen becomes visible, ahead of the record
        // made in onPause.
        this.screenTracker.updateTimestamp();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog shownDialog = this.getDialog();
        if (shownDialog != null) {
            final Window window = shownDialog.getWindow();
            if (window != null) {
                // Both -1 values are MATCH_PARENT, so the dialog window fills the screen in both
                // directions; subclasses that call super first can override this afterward.
                window.setLayout(-1, -1);
            }
        }

        final Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            final Window window = currentDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hook for extra tracking data sent with the pause record; the base supplies none.
     */
    public ValueBundle additionTrackingData() {
        return null;
    }

    /**
     * Hook naming the screen for the pause record; the base reports AppScreen.NA.
     */
    public AppScreen trackingAction() {
        return AppScreen.NA;
    }

    public final ActionLogger getScreenTracker() {
        return this.screenTracker;
    }
}
