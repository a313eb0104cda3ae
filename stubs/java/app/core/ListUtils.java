// Alias of kotlin.collections.CollectionsKt (renamed app.core.ListUtils): arrayListOf; the shared hand-ons are in app.util.collections.CollectionUtils2.
package app.core;

import java.util.ArrayList;

public final class ListUtils extends app.util.collections.CollectionUtils2 {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }
}
