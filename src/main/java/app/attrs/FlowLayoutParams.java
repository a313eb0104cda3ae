/*
 * Creates margin-capable layout params whose width and height both default to WRAP_CONTENT.
 */
package app.attrs;

import android.view.ViewGroup;

/** Layout params of a FlowLayout child: wrap content both ways, with margins. */
public final class FlowLayoutParams extends ViewGroup.MarginLayoutParams {
    public FlowLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}
