// Alias of kotlin.Unit (an R8-renamed name the app's code reads INSTANCE from).
package results;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {}
}
