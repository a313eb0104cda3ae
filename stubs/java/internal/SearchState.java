// Stands in for kotlin.jvm.internal.Ref.ObjectRef (renamed internal.SearchState; that
// class is final): a value a lambda keeps for its caller.
package internal;

public final class SearchState<T> {
    public T element;
}
