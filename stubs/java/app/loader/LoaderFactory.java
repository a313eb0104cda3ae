// Stands in for Glide's ModelLoaderFactory: builds the loader a multi-model factory delegates to.
package app.loader;

public interface LoaderFactory {
    Loader createDelegate(MultiLoaderFactory multiFactory);
}
