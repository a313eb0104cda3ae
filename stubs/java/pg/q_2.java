// Alias of kotlin.jvm.internal.Ref.ObjectRef (R8-renamed pg.q; the real class is final): a mutable
// value captured by lambdas.
package pg;

public final class q_2<T> {
    public T element;
}
