// Alias of com.android.volley.toolbox.DiskBasedCache (R8-renamed).
package com.android.volley.toolbox;

public class d extends DiskBasedCache {
    public d(DiskBasedCache.FileSupplier rootDirectorySupplier) {
        super(rootDirectorySupplier);
    }
}
