// Alias of kotlin.collections.EmptyList (a = INSTANCE).
package app.util.collections;

/** The empty, read-only list, as kotlin.collections.EmptyList. */
@SuppressWarnings("rawtypes")
public final class p_2 extends java.util.AbstractList implements java.util.RandomAccess, java.io.Serializable {
    public static final p_2 a = new p_2();

    private p_2() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
