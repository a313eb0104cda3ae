// Alias of kotlin.Pair (the same pair as app.kotlin.Pair and validation.Pair, under R8's field names a and b).
package dg;

/** A pair of values, as kotlin.Pair (first, second). */
public class d<A, B> extends app.kotlin.Pair<A, B> {
    public final A a;
    public final B b;

    public d(A a, B b) {
        super(a, b);
        this.a = a;
        this.b = b;
    }
}
