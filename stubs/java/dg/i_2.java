// Alias of kotlin.Pair (a = first, b = second).
package dg;

public final class i_2<A, B> implements java.io.Serializable {
    public final A a;
    public final B b;

    public i_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
