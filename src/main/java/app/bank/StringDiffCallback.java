/*
 * Diffs lists of strings for ListAdapter through the single stringDiff instance, treating two
 * entries as the same item and the same contents only when they are equal strings.
 */
package app.bank;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StringDiffCallback extends DiffUtil.ItemCallback {
    public static final StringDiffCallback stringDiff = new StringDiffCallback();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        String str = (String) oldItem;
        String str2 = (String) newItem;
        // Intrinsics.areEqual accepts null on either side; two nulls count as equal.
        return Intrinsics.areEqual(str, str2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        String str = (String) oldItem;
        String str2 = (String) newItem;
        return Intrinsics.areEqual(str, str2);
    }
}
