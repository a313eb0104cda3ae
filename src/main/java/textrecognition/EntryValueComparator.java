/*
 * Orders map entries by their Integer values, ascending, through one shared instance that holds no
 * state.
 */
package textrecognition;

import java.util.Comparator;
import java.util.Map;

/**
 * A comparator that compares {@code Entry}s by their integer values.
 */
public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE =
            new EntryValueComparator();

    @Override
    public final int compare(Object a, Object b) {
        Map.Entry first = (Map.Entry) a;
        Map.Entry second = (Map.Entry) b;
        // Both values must be non-null Integers; a null value throws NullPointerException and any
        // other type throws ClassCastException.
        return ((Integer) first.getValue()).compareTo((Integer) second.getValue());
    }
}
