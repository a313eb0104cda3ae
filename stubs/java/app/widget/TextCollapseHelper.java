// Stands in for material's CollapsingTextHelper as its font callback uses it: the typeface to draw
// with, and a relayout when it changed.
package app.widget;

import android.graphics.Typeface;
import android.view.View;

public final class TextCollapseHelper {
    public final View view;
    public Typeface typeface;

    public TextCollapseHelper(View view) {
        this.view = view;
    }

    public boolean applyTypeface(Typeface typeface) {
        if (typeface == null || typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /**
     * force is ignored here, unlike material's helper, which recomputes text bounds only when the
     * view has a size or force is true.
     */
    public void refresh(boolean force) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
