// Alias of the cache-folder supplier of com.android.volley.toolbox.Volley.newRequestQueue (R8-renamed):
// the "volley" folder in the app's cache dir.
package app.support;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class Reporter implements DiskBasedCache.FileSupplier {
    private final Context context;
    private File cacheDir;

    public Reporter(Context context) {
        // This keeps the context it is given, where volley's supplier in newRequestQueue holds
        // context.getApplicationContext().
        this.context = context;
    }

    @Override
    public File get() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
