/*
 * Base for adapters whose row count is always the size of items, so removing an entry and then
 * notifying the adapter takes that row off screen.
 */
package chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list whose rows can be taken out one at a time (DeferredAction kinds 0 and 1): items holds the rows. */
public abstract class RemovableItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<Object> items;

    protected RemovableItemAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
