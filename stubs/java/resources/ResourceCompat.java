// Alias of androidx.core.content.ContextCompat (renamed resources.ResourceCompat).
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
