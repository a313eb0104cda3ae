// Alias of kotlin.Unit.
package results;

public final class Done {
    /** kotlin.Unit.INSTANCE itself, so a returned Done.INSTANCE is the real Unit. */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {}
}
