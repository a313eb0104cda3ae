/*
 * Re-exports the status view's styleable array so attribute readers need not import R directly.
 */
package attrs;

import vn.fenmelio.velsaren.ai.R;

/** Styleable attribute sets read by index (BriveVelStatusView: 0 colour, 1 icon, 2 text). */
public final class Styleables {
    public static final int[] BriveVelStatusView = R.styleable.BriveVelStatusView;

    private Styleables() {
    }
}
