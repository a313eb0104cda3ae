// Alias of com.google.android.material.snackbar.BaseTransientBottomBar (R8-renamed). The real bar can
// only be made through Snackbar.make, so this wraps it; dispatchEvent(event) dismisses it.
package app.click2;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class BaseRowAdapter {
    protected final BaseTransientBottomBar<?> bar;

    protected BaseRowAdapter(BaseTransientBottomBar<?> bar) {
        this.bar = bar;
    }

    /**
     * This ignores event, so callbacks see DISMISS_EVENT_MANUAL; dispatchDismiss passes the given
     * event on.
     */
    public void dispatchEvent(int event) {
        bar.dismiss();
    }

    public void show() {
        bar.show();
    }

    public android.content.Context getContext() {
        return bar.getContext();
    }
}
