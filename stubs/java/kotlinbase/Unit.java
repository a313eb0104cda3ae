// Alias of kotlin.Unit.
package kotlinbase;

/** The one value of this type, as kotlin.Unit.INSTANCE is for kotlin.Unit. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
