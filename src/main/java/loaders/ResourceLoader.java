/*
 * A ModelLoader built from a Resources object and a second ModelLoader, both kept in public final
 * fields and fixed at construction.
 */
package loaders;

import android.content.res.Resources;

/** Loads resource ids as Uris through the Uri loader. */
public final class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
