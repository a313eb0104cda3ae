/*
 * Presents a list back to front without copying it. get maps an index to the mirrored position in
 * the wrapped list and size delegates, so later changes to the wrapped list show through.
 */
package app.util.collections;

import kotlin.collections.CollectionsKt;

import ranges.IntRange;

import unnamed.LayoutInflaterUtils;

import java.util.List;

/**
 * Read-only view of a list in reverse order.
 */
public final class ReversedList
extends AbstractList {
    public final List list;

    @Override
    public final Object get(int index) {
        // The range runs from 0 to the last index of this view. For an empty list that is the
        // empty range 0 to -1, so every get on an empty list throws.
        if (!new IntRange(0, CollectionsKt.getLastIndex(this)).contains(index)) {
            StringBuilder message = LayoutInflaterUtils.buildMessage("Element index ", index, " must be in range [");
            message.append(new IntRange(0, CollectionsKt.getLastIndex(this)));
            message.append("].");
            throw new IndexOutOfBoundsException(message.toString());
        }
        List list = this.list;
        // For size 3, index 0 reads list.get(2) and index 2 reads list.get(0).
        int reversedIndex = CollectionsKt.getLastIndex(this) - index;
        return list.get(reversedIndex);
    }

    public ReversedList(List list) {
        this.list = list;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
