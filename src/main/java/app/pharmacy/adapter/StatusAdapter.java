/*
 * Renders a status timeline from OrderRequestStatus entries, where each entry's id chooses its
 * row: null gives a date header, -1 a tappable link, and any other value a timed status line.
 * getItemViewType maps the id to a type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills the texts and, for links, installs a click handler that reaches the
 * OnItemClickListener through dispatchItemClick.
 */
package app.pharmacy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter2.ClickHandler;
import listener.OnItemClickListener;
import unnamed.LayoutInflaterUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestStatus;

public final class StatusAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored by reference, so later edits to it show up only after the caller
     * notifies the adapter.
     */
    private final ArrayList<OrderRequestStatus> items;
    private final OnItemClickListener listener;
    private final int itemType;
    private final int linkType;
    /**
     * Never assigned here, so it keeps Java's default 0, which makes the three types 0, 1 and 2.
     */
    private int headerType;

    public StatusAdapter(ArrayList<OrderRequestStatus> data, OnItemClickListener listener) {
        super();
        this.items = data;
        this.listener = listener;
        this.itemType = 1;
        this.linkType = 2;
    }

    @Override
    public int getItemViewType(int position) {
        Integer itemId = items.get(position).getId();
        // For example, id null gives 0, id -1 gives 2, and id 7 gives 1. The Integer is unboxed
        // for the -1 comparison only after the null check.
        return (itemId == null) ? headerType : (itemId != -1 ? itemType : linkType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderRequestStatus currentItem = items.get(position);

        if (holder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) holder).getDateText().setText(currentItem.getDate());
        } else if (holder instanceof StatusViewHolder) {
            StatusViewHolder statusHolder = (StatusViewHolder) holder;
            // Status lines show the time after a bullet character and show the display text
            // separately; only headers use getDate.
            statusHolder.getTimeText().setText("\u2022 " + currentItem.getTime());
            statusHolder.getStatusText().setText(currentItem.getStatusDisplay());
        } else if (holder instanceof LinkViewHolder) {
            ((LinkViewHolder) holder).getLinkText().setText(currentItem.getStatusDisplay());

            // The handler is created on every bind with the current item, so a recycled link
            // holder reports the entry it now shows.
            holder.itemView.setOnClickListener(new ClickHandler(this,holder,currentItem,10));
        }
    }

    private static final void handleItemClick(StatusAdapter adapter, RecyclerView.ViewHolder holder, OrderRequestStatus currentItem, View v) {
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            // The cast holds because this handler is installed only on LinkViewHolder rows. Both
            // the position and the item are passed, so the listener need not look the item up.
            listener.onItemClick(((LinkViewHolder) holder).getAdapterPosition(), currentItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked in the order header, status, link; any type other than 0 or 1 falls through to
        // the link layout.
        if (viewType == headerType) {
            View header = LayoutInflaterUtils.inflate(parent, R.layout.item_status_prescription_header, parent, false);
            return new DateHeaderViewHolder(header);
        } else if (viewType == itemType) {
            View item = LayoutInflaterUtils.inflate(parent, R.layout.item_status_prescription, parent, false);
            return new StatusViewHolder(item);
        } else {
            View link = LayoutInflaterUtils.inflate(parent, R.layout.item_status_prescription_link, parent, false);
            return new LinkViewHolder(link);
        }
    }

    // Entry point used by the click listener class
    public static void dispatchItemClick(StatusAdapter adapter, RecyclerView.ViewHolder holder, OrderRequestStatus currentItem, View v) {
        handleItemClick(adapter, holder, currentItem, v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateText;

        public DateHeaderViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tvDateTime);
        }

        public final TextView getDateText() {
            return dateText;
        }
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        private final TextView linkText;

        public LinkViewHolder(View itemView) {
            super(itemView);

            linkText = itemView.findViewById(R.id.tvLink);
        }

        public final TextView getLinkText() {
            return linkText;
        }
    }

    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        private final TextView statusText;
        private final TextView timeText;

        public StatusViewHolder(View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.tvStatus);
            timeText = itemView.findViewById(R.id.tvTime);
        }

        public final TextView getStatusText() {
            return statusText;
        }

        public final TextView getTimeText() {
            return timeText;
        }
    }
}
