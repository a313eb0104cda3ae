// Alias of com.google.android.material.snackbar.Snackbar (R8-renamed): make(view, text) is a long
// Snackbar; its action button runs the listener, then dismisses the bar.
package app.click2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class ExpandableRowAdapter extends BaseRowAdapter {
    private final Snackbar snackbar;

    private ExpandableRowAdapter(Snackbar snackbar) {
        super(snackbar);
        this.snackbar = snackbar;
    }

    public static ExpandableRowAdapter make(View view, CharSequence text) {
        return new ExpandableRowAdapter(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public ExpandableRowAdapter setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }
}
