// Alias of kotlin.Unit.
package dg;

/** The one value of this type, as kotlin.Unit.INSTANCE is for kotlin.Unit. */
public final class j_2 {
    public static final j_2 INSTANCE = new j_2();
    public static final j_2 a = INSTANCE;

    private j_2() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
