/*
 * Re-exports the generated attribute arrays, so code outside the resource package can read those
 * attributes by index.
 */
package styles;

import vn.fenmelio.velsaren.ai.R;

/** Styleable attribute sets of the wallet widgets (index 2 of loadingButton is the title). */
public final class StyleableAttrs {
    public static final int[] loadingButton = R.styleable.LoadingButton;
    public static final int[] stickyTableView = R.styleable.StickyTableView;

    private StyleableAttrs() {
    }
}
