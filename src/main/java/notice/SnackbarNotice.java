/*
 * Wraps a Snackbar made with indefinite length, so it stays until dismissed or its action is
 * pressed; setAction returns this for make(...).setAction(...).show() chains.
 */
package notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A long-lived snackbar under the given view, optionally with one action. */
public final class SnackbarNotice {
    private final Snackbar snackbar;

    /**
     * Private: instances come only from make.
     */
    private SnackbarNotice(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarNotice make(View view, String text) {
        return new SnackbarNotice(Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE));
    }

    public SnackbarNotice setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
