/*
 * A touch listener that closes the soft keyboard on every touch and never consumes the event.
 */
package gestures;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * R8-merged touch listener over a captured fragment. Case 1 (the conversation list): touching the
 * list closes the soft keyboard; the touch itself goes on to the list (scrolling, clicks).
 */
public final class TouchListener implements View.OnTouchListener {
    public final int caseId;
    public final Fragment fragment;

    public TouchListener(int caseId, Fragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity; then nothing is hidden, but the touch still passes
        // on.
        if (activity != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Any view's window token works here, since the keyboard belongs to the window;
                // flags 0 hide it even if it was shown explicitly.
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return false;
    }
}
