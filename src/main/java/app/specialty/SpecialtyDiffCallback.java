/*
 * Gives RecyclerView's DiffUtil its comparison rules for SpecialtyItem lists. Two items are the
 * same entry when their ids match, and unchanged when their description and check flag match. The
 * untyped overrides cast both arguments, so any other element type throws ClassCastException.
 */
package app.specialty;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public final class SpecialtyDiffCallback extends DiffUtil.ItemCallback {
    public boolean idsMatch(@NonNull SpecialtyItem oldItem, @NonNull SpecialtyItem newItem) {
        return oldItem.getId() == newItem.getId();
    }

    /**
     * Image, original position and filter are not compared, so a change to only those fields is
     * not reported as a content change.
     */
    public boolean contentsMatch(@NonNull SpecialtyItem oldItem, @NonNull SpecialtyItem newItem) {
        return oldItem.getDescription().equals(newItem.getDescription()) &&
                oldItem.getCheck() == newItem.getCheck();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return contentsMatch((SpecialtyItem) oldItem, (SpecialtyItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return idsMatch((SpecialtyItem) oldItem, (SpecialtyItem) newItem);
    }
}
