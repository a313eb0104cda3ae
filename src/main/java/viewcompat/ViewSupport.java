/*
 * Keeps per-view objects in a static WeakHashMap, so an entry goes once its view is otherwise
 * unreachable, and shifts views sideways through ViewCompat.
 */
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers, and the per-view state they keep. */
public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
