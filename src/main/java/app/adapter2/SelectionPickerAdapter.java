/*
 * Shows a list of selection items, using the layout item_picker for every row. Each row shows a
 * check image and a name, coloured by the item's selected flag. The PurchaseMode given at
 * construction decides what a tap does. In SINGLE mode, a tap clears the first selected item among
 * the shown ones, selects the tapped item and reports it to the listener. In MULTIPLE mode, a tap
 * flips the flag and redraws that row at once. Selection lives on the SelectionItem objects, so it
 * survives refiltering, and getSelectedItems reads it back.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.enums.PurchaseMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import listener.OnItemSelectedListener;

import ui.TextViewUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

public final class SelectionPickerAdapter extends BaseSelectionAdapter {
    /**
     * Read by onResult on every bind to choose the click behaviour.
     */
    private final PurchaseMode mode;
    private final OnItemSelectedListener onItemSelectedListener;

    public SelectionPickerAdapter(
            Context context,
            List<SelectionItem> listItems,
            PurchaseMode mode,
            OnItemSelectedListener onItemSelectedListener) {
        super(listItems);
        this.mode = mode;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final List<SelectionItem> getSelectedItems() {
        List<SelectionItem> selectedItems = new ArrayList<>();
        // Only the currently filtered items are scanned. For example, with A and B selected and a
        // query that hides B, the result is [A].
        for (SelectionItem item : getFilteredItems()) {
            if (item.getSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    @Override
    public SelectionViewHolder createViewHolder(View v, int viewType) {
        return new SelectionViewHolder(v);
    }

    @Override
    public int getItemLayout(int position, SelectionItem obj) {
        // Every position has the same layout, so there is a single view type.
        return R.layout.item_picker;
    }

    public final PurchaseMode getMode() {
        return mode;
    }

    public final OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    /**
     * An inner class, so it can read the adapter's mode, listener and filtered list.
     */
    public final class SelectionViewHolder extends RecyclerView.ViewHolder implements Callback<SelectionItem> {
        private final ImageView imageView;
        private final TextView textView;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }

        /** Single-mode row click (ClickDispatcher case 20): selects only this item. */
        public static void onItemClick(SelectionItem data, SelectionViewHolder holder, View view) {
            holder.selectOnly(data);
        }

        /** Multiple-mode row click (ClickDispatcher case 21): toggles the item and redraws the rows. */
        public static void onSelectionClick(SelectionPickerAdapter adapter, SelectionItem data, View view) {
            data.setSelected(!data.getSelected());
            adapter.notifyDataSetChanged();
        }

        // Clears the first selected item, selects the given one and reports it
        private void selectOnly(SelectionItem data) {
            SelectionItem previousSelectedItem = null;
            // The scan stops at the first selected item among the shown ones, so only that one is
            // cleared.
            for (SelectionItem item : getFilteredItems()) {
                if (item.getSelected()) {
                    previousSelectedItem = item;
                    break;
                }
            }
            if (previousSelectedItem != null) {
                previousSelectedItem.setSelected(false);
            }
            // Set after the clearing step, so tapping the already selected item leaves it
            // selected.
            data.setSelected(true);
            onItemSelectedListener.onItemSelected(data.getName(), data);
        }

        private void toggleSelection(SelectionItem data) {
            // The flag is flipped first, and the image and colour below follow its new value
            // without the adapter being notified.
            data.setSelected(!data.getSelected());
            if (data.getSelected()) {
                imageView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextColor(textView, itemView.getContext(), R.color.colorAccent);
            } else {
                imageView.setVisibility(View.GONE);
                TextViewUtils.setTextColor(textView, imageView.getContext(), R.color.black);
            }
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public void onResult(SelectionItem data) {
            // Both modes draw the selected look the same way and differ only in the click handler
            // they install.
            switch (getMode()) {
                case SINGLE:
                    if (data.getSelected()) {
                        imageView.setVisibility(View.VISIBLE);
                        TextViewUtils.setTextColor(textView, imageView.getContext(), R.color.colorAccent);
                    } else {
                        imageView.setVisibility(View.GONE);
                        TextViewUtils.setTextColor(textView, imageView.getContext(), R.color.black);
                    }
                    textView.setText(data.getName());
                    // The listener is replaced on every bind, because a recycled holder may now
                    // show a different item.
                    itemView.setOnClickListener(view -> selectOnly(data));
                    break;
                case MULTIPLE:
                    if (data.getSelected()) {
                        imageView.setVisibility(View.VISIBLE);
                        TextViewUtils.setTextColor(textView, imageView.getContext(), R.color.colorAccent);
                    } else {
                        imageView.setVisibility(View.GONE);
                        TextViewUtils.setTextColor(textView, imageView.getContext(), R.color.black);
                    }
                    textView.setText(data.getName());
                    itemView.setOnClickListener(view -> toggleSelection(data));
                    break;
                default:
                    // Reached only for a mode other than SINGLE or MULTIPLE.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
