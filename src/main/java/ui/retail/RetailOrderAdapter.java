/*
 * RecyclerView adapter for retail order rows. load replaces the whole list and redraws it.
 * bindItem picks each row's background by its place in the list, binds the item and attaches a
 * ClickDispatcher carrying the row position. A tap reaches handleItemClick, then
 * dispatchItemClick, which forwards that position to the listener if one is set.
 */
package ui.retail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;

public final class RetailOrderAdapter extends RecyclerView.Adapter {

    private final ArrayList<RetailOrderViewItem> items = new ArrayList();

    private OnItemClickListener listener;

    private static final void dispatchItemClick(RetailOrderAdapter this$0,
int position, View it) {
        // With no listener set, taps are ignored; the position is the one captured when the row
        // was bound.
        OnItemClickListener clickListener = this$0.listener;
        if (clickListener != null) {
            clickListener.onItemClick(position, null);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder.
        bindItem((RetailOrderViewHolder) holder, position);
    }

    @Override
    public RetailOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RetailOrderViewHolder(parent);
    }

    public final OnItemClickListener getListener() {
        return listener;
    }

    public final void setListener(OnItemClickListener l) {
        listener = l;
    }

    public final void load(List<RetailOrderViewItem> list) {
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list show only after another load; the list must be non-null.
        ArrayList<RetailOrderViewItem> itemList = items;
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    // Entry point used by the click listener attached in bindItem.
    public static void handleItemClick(RetailOrderAdapter adapter, int position, View view) {
        dispatchItemClick(adapter, position, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(RetailOrderViewHolder holder, int position) {
        int bgRes = R.drawable.bg_corner_none;
        // The single-item check comes first, so a lone row gets bg_search rather than only top
        // corners; with three items, positions 0, 1 and 2 get bg_corner_top, bg_corner_none and
        // bg_corner_bottom.
        if (items.size() == 1) {
            bgRes = R.drawable.bg_search;
        } else if (position == 0) {
            bgRes = R.drawable.bg_corner_top;
        } else if (position == items.size() - 1) {
            bgRes = R.drawable.bg_corner_bottom;
        }

        Object item = items.get(position);
        holder.bind((RetailOrderViewItem) item, bgRes);
        holder.getBinding().rootView.setOnClickListener(new ClickDispatcher(position, 7, this));
    }
}
