/*
 * Waits for the window to gain focus. Then, if the view itself holds focus, it posts a
 * ViewRunnable built with the view and 1, and unregisters whether or not it posted. Focus loss is
 * ignored and keeps the listener registered.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class WindowFocusOneShotListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    public WindowFocusOneShotListener(View view) {
        this.view = view;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            View view = this.view;
            if (view.isFocused()) {
                view.post(new ViewRunnable(view, 1));
            }
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
