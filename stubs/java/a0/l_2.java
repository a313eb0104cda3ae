// Alias of androidx.core.content.ContextCompat (R8-renamed a0.l: b = getColor, a = checkSelfPermission, field a = its lock).
package a0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class l_2 {
    /** ContextCompat's private lock object. */
    public static final Object a = new Object();

    private l_2() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
