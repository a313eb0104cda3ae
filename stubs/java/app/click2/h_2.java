// Alias (R8 name in app.click2) for Snackbar's anchor (BaseTransientBottomBar.Anchor): keeps the snackbar
// above the anchor view while it is laid out; a() unanchors. The real Snackbar does the placing.
package app.click2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class h_2 implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    final n_2 bar;
    final View anchor;

    public h_2(n_2 bar, View anchor) {
        this.bar = bar;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        if (bar.l == this) bar.s.setAnchorView(anchor);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void a() {
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        anchor.removeOnAttachStateChangeListener(this);
        if (bar.l == this) bar.s.setAnchorView(null);
    }
}
