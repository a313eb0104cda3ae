// Alias of androidx.core.content.ContextCompat (R8-renamed a0.d: b = getDrawable).
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class d {
    private d() {
    }

    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
