/*
 * Holds the text and container views of one tag row, and reports row clicks to the adapter's
 * listener with the row's position and tag text. The holder registers itself as the click listener
 * on the whole item view when it is built.
 */
package app.tags;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.ErrorListener;

import vn.fenmelio.velsaren.ai.R;

public final class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView tagText;
    public final LinearLayout tagContainer;
    public final TagAdapter adapter;

    public TagViewHolder(TagAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View tagTextView = itemView.findViewById(R.id.text_view_tag);
        this.tagText = (TextView) tagTextView;
        View containerView = itemView.findViewById(R.id.tag_container);
        // The layout must provide a LinearLayout with this id, because TagAdapter reads its
        // background.
        this.tagContainer = (LinearLayout) containerView;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        ErrorListener errorListener;
        TagAdapter tagAdapter = this.adapter;
        // The listener is read from the adapter at click time, so one set after rows are bound
        // still receives clicks. With no listener set, the click is dropped.
        if (tagAdapter.listener != null && (errorListener = tagAdapter.listener) != null) {
            // getAdapterPosition is read once, so the index and the lookup see the same value; a
            // row with no current position is ignored.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            errorListener.onError(position, (String)tagAdapter.items.get(position));
        }
    }
}
