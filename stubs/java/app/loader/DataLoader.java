// Stands in for Glide's merged data loaders (kind picks the data type); opener gives the data.
package app.loader;

public final class DataLoader implements Loader {
    public final int kind;
    public final Object opener;

    public DataLoader(int kind, Object opener) {
        this.kind = kind;
        this.opener = opener;
    }
}
