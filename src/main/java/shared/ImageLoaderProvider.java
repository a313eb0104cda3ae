/*
 * Holds one static ImageLoader, created when the class loads; getLoader and getImageLoader return
 * that same instance.
 */
package shared;

import imageloader.ImageLoader;

/** The chat's own image loader, apart from the app-wide one. */
public final class ImageLoaderProvider {
    private static final ImageLoader loader = new ImageLoader();

    private ImageLoaderProvider() {
    }

    public static ImageLoader getLoader() {
        return loader;
    }

    public static ImageLoader getImageLoader() {
        return loader;
    }
}
