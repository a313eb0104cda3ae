// Alias of kotlin.collections.EmptyList (INSTANCE; EMPTY is the same list).
package app.util.collections;

@SuppressWarnings("rawtypes")
public final class EmptyListHolder {
    private EmptyListHolder() {}

    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final java.util.List EMPTY = INSTANCE;
}
