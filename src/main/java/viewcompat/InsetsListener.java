/*
 * Works on InsetsCompat wrappers, not raw WindowInsets, for both input and result.
 */
package viewcompat;

import android.view.View;

/** Takes a view's window insets and gives back the insets left over. */
public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
