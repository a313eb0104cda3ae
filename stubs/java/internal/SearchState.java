// Stands in for kotlin.jvm.internal.Ref.ObjectRef (renamed internal.SearchState, as pg.q_2; that
// class is final): a value a lambda keeps for its caller.
package internal;

public final class SearchState<T> {
    public T element;
}
