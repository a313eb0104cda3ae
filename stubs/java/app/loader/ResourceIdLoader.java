// Stands in for Glide's ResourceLoader: loads a resource id through the loader given for its Uri.
package app.loader;

import android.content.res.Resources;

public final class ResourceIdLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceIdLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
