// Stands in for Glide's UnitModelLoader: hands the model back as its data.
package app.loader;

public final class UnitLoaderFactory implements Loader {
    public static final UnitLoaderFactory instance = new UnitLoaderFactory();

    private UnitLoaderFactory() {
    }
}
