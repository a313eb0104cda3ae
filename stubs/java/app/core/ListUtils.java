// Alias of kotlin.collections.CollectionsKt (renamed app.core.ListUtils): arrayListOf.
package app.core;

import java.util.ArrayList;

public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
