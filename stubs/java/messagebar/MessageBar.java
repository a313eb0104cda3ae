// Alias of com.google.android.material.snackbar.Snackbar (renamed messagebar.MessageBar; Snackbar
// cannot be extended, so it is carried): make, setAction, show, dismiss.
package messagebar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class MessageBar {
    private final Snackbar snackbar;

    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE));
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }

    /** dispatchDismiss(event): closes the bar. */
    public void dismiss(int event) {
        // The event is ignored: Snackbar.dismiss() reports DISMISS_EVENT_MANUAL to callbacks.
        snackbar.dismiss();
    }
}
