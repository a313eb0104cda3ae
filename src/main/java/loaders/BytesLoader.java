/*
 * A ModelLoader holding one BytesConverter, set once by the constructor and kept in a public final
 * field.
 */
package loaders;

/** Loads byte-array models through a converter. */
public final class BytesLoader implements ModelLoader {
    public final BytesConverter converter;

    public BytesLoader(BytesConverter converter) {
        this.converter = converter;
    }
}
