/*
 * Single-method contract for an action applied to a given view.
 */
package accessibility;

import android.view.View;

/** An accessibility action run on a view; true when it was handled. */
public interface ViewCommand {
    boolean perform(View view);
}
