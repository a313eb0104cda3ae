// Stands in for Glide's MultiModelLoaderFactory, the registry a LoaderFactory builds its delegate from.
package app.loader;

public class MultiLoaderFactory {
}
