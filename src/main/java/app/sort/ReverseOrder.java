/*
 * Shared descending comparator: compare(a, b) returns b.compareTo(a), so compare(1, 2) is positive
 * and 2 sorts before 1. Nulls throw NullPointerException, and reversed() returns NaturalOrder's
 * shared instance.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrder implements Comparator {

    public static final ReverseOrder DESCENDING = new ReverseOrder();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return NaturalOrder.ASCENDING;
    }
}
