// Alias (R8 name in app.click2) for com.google.android.material.snackbar.Snackbar: hands on to the real
// Snackbar. g = make, h(text, l) = setAction, i() = show; fields h = context, i = view, u = behavior, l = anchor.
package app.click2;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class n_2 {
    public final Snackbar s;
    public final Context h;
    public final View i;
    public BaseTransientBottomBar.Behavior u;
    public h_2 l;

    private n_2(Snackbar s) {
        this.s = s;
        this.h = s.getContext();
        this.i = s.getView();
    }

    public static n_2 g(View view, CharSequence text) {
        // The duration is always LENGTH_LONG here, while Snackbar.make takes it as an argument.
        return new n_2(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public void h(CharSequence text, View.OnClickListener listener) {
        s.setAction(text, listener);
    }

    public void i() {
        if (u != null) s.setBehavior(u);
        if (l != null) s.setAnchorView(l.anchor);
        s.show();
    }
}
