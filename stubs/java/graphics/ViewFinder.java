// Alias of androidx.core.graphics.drawable.DrawableCompat (wrap).
package graphics;

import android.graphics.drawable.Drawable;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }
}
