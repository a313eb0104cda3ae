// Stands in for the merged Glide opener that one MultiTypeHolder kind (9) builds its data loader with.
package app.common;

public final class IndexedHolder {
    public final int kind;
    public final Object owner;

    public IndexedHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
