// Alias of kotlin.Unit (an R8-renamed name the app's code reads INSTANCE from).
package units;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {}
}
