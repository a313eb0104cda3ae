// Alias of androidx.core.graphics.drawable.DrawableCompat (R8-renamed e0.b: h = setTintList).
package e0;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class b_2 {
    private b_2() {
    }

    public static void h(Drawable drawable, ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
    }
}
