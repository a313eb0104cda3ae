// Alias of kotlin.Pair.
package dg;

/** A pair of values, as kotlin.Pair (first, second). */
public final class d<A, B> implements java.io.Serializable {
    public final A a;
    public final B b;

    public d(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && java.util.Objects.equals(a, ((d<?, ?>) other).a)
                && java.util.Objects.equals(b, ((d<?, ?>) other).b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
