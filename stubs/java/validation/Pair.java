// Alias of kotlin.Pair (the same pair as app.kotlin.Pair and dg.d, under this package's name).
package validation;

public final class Pair<A, B> extends dg.d<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
