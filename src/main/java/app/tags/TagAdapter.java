/*
 * Shows a list of tag strings as coloured rows. items holds the displayed tags and originalItems a
 * separate full copy; getFilter hands this adapter to a new ChatConfig. replaceItems and
 * removeItem update both lists and notify the RecyclerView. Each bind applies the shared text and
 * background colours to its row, and clicks are handled in TagViewHolder, which reports through
 * listener.
 */
package app.tags;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatConfig;

import java.util.ArrayList;
import java.util.List;

import listener.ErrorListener;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;

public final class TagAdapter extends RecyclerView.Adapter implements Filterable {
    public int backgroundColor;
    public List items;
    public int textColor;
    public ErrorListener listener;
    public final ArrayList originalItems;

    /**
     * The old items list is cleared and then replaced by the caller's list itself, so later edits
     * to items act on that list. originalItems instead copies the tags.
     */
    public final void replaceItems(List tags) {
        List currentItems;
        if ((currentItems = this.items) != null) {
            currentItems.clear();
            this.items = tags;
        }

        ArrayList original = this.originalItems;
        if (original != null) {
            original.clear();
            original.addAll(tags);
        }

        this.notifyDataSetChanged();
    }

    public final void removeItem(int position, String tag) {
        List currentItems;
        if ((currentItems = this.items) != null) {
            // Removal is by value: position only gates the call and tells the RecyclerView which
            // row to animate away. List.remove drops the first equal tag.
            if (currentItems.size() >= position) {
                this.items.remove(tag);
                this.notifyItemRemoved(position);
            }
        }

        ArrayList original = this.originalItems;
        if (original != null) {
            if (original.size() >= position) {
                this.originalItems.remove(tag);
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder)viewHolder;
        String item = (String)this.items.get(position);
        // Colours come from the adapter, not the item, so every row shares them.
        holder.tagText.setTextColor(this.textColor);
        Drawable background = holder.tagContainer.getBackground();
        // The container background must be a GradientDrawable, or this cast throws.
        GradientDrawable gradient = (GradientDrawable)background;
        int color = this.backgroundColor;
        gradient.setColor(color);
        holder.tagText.setText(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflaterUtils.inflate(parent, R.layout.item_tag, parent, false );
        TagViewHolder holder = new TagViewHolder(this, itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        return new ChatConfig(this);
    }

    public TagAdapter(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        // Both lists start empty, so getItemCount returns 0 until tags are supplied.
        this.items = new ArrayList();
        this.originalItems = new ArrayList();
    }
}
