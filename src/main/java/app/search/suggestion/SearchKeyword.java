/*
 * Wraps one search word and supplies the single shared DiffUtil callback that list adapters use to
 * compare keywords. Both checks compare only the word. Keywords with the same text count as the
 * same item with unchanged contents. A changed word counts as a removal plus an insertion, not an
 * update. The callback can be reached statically or through Companion.
 */
package app.search.suggestion;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyword {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // The casts assume every item in the list is a SearchKeyword. Any other type throws
            // ClassCastException.
            return contentsSame((SearchKeyword) oldItem, (SearchKeyword) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsSame((SearchKeyword) oldItem, (SearchKeyword) newItem);
        }

        public boolean contentsSame(SearchKeyword oldItem, SearchKeyword newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getWord(), newItem.getWord());
        }

        // Identity uses the same rule as contents, so the contents check is only reached for items
        // that already match and always returns true for them.
        public boolean itemsSame(SearchKeyword oldItem, SearchKeyword newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getWord(), newItem.getWord());
        }
    };
    private final String word;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DiffUtil.ItemCallback getDiffCallback() {
            return SearchKeyword.getDiffCallback();
        }
    }

    public SearchKeyword(String word) {
        Intrinsics.checkNotNullParameter(word, "word");
        this.word = word;
    }

    public static final DiffUtil.ItemCallback getDiffCallback() {
        return DIFF_CALLBACK;
    }

    public final String getWord() {
        return this.word;
    }
}
