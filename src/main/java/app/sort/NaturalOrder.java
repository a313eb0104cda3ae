/*
 * Shared ascending comparator for Comparable values: compare(a, b) returns a.compareTo(b), and a
 * null argument throws NullPointerException through checkNotNullParameter. reversed() returns
 * ReverseOrder's shared instance rather than a new comparator.
 */
package app.sort;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder ASCENDING = new NaturalOrder();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return ReverseOrder.DESCENDING;
    }
}
