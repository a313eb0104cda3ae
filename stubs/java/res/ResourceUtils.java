// Alias of androidx.core.content.ContextCompat (renamed res.ResourceUtils): getColor.
package res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
