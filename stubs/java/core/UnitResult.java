// Alias of kotlin.Unit.
package core;

/** The one value of this type, as kotlin.Unit.INSTANCE is for kotlin.Unit. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
    public static final UnitResult a = INSTANCE;

    private UnitResult() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
