// Alias of kotlin.Pair (the same pair as app.kotlin.Pair, under this package's name).
package stdlib;

public final class Pair<A, B> extends app.kotlin.Pair<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
