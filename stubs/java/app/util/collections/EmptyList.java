// Alias of kotlin.collections.EmptyList (INSTANCE), as EmptyListHolder.
package app.util.collections;

@SuppressWarnings("rawtypes")
public final class EmptyList {
    private EmptyList() {}

    public static final java.util.List INSTANCE = EmptyListHolder.INSTANCE;
}
