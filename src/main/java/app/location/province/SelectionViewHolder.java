/*
 * Holds one row of the location list. bind sets the name, text color and check icon from the
 * item's selected flag, and installs a click listener built with index 12 that carries this holder
 * and the item. handleClick forwards the holder's adapter position and the item to the
 * OnItemClickListener.
 */
package app.location.province;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.LocationItemBinding;

import kotlin.jvm.internal.Intrinsics;

import listener.OnItemClickListener;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.model.SelectionItem;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    private final LocationItemBinding binding;
    private int normalColor;
    private int selectedColor;
    /**
     * Null when the binding-only constructor is used, and clicks then do nothing.
     */
    private OnItemClickListener listener;

    /**
     * getAdapterPosition can return NO_POSITION (-1) while the row is being removed; the province
     * dialog's listener does not use the index.
     */
    private static final void handleClick(SelectionViewHolder holder, SelectionItem location, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(location, "$location");
        OnItemClickListener itemListener = holder.listener;
        if (itemListener != null) {
            itemListener.onItemClick(holder.getAdapterPosition(), location);
        }

    }

    public final void bind(SelectionItem location) {
        Intrinsics.checkNotNullParameter(location, "location");
        int textColor = 0;
        int iconVisibility = 0;
        LocationItemBinding itemBinding = this.binding;
        int color;
        // A selected item gets the selected color and a visible check (0, VISIBLE). Otherwise the
        // normal color is used and the check is INVISIBLE (4), which keeps its space so the text
        // does not shift.
        if (location.getSelected()) {
            color = this.selectedColor;
            iconVisibility = 0;
            textColor = color;
        } else {
            color = this.normalColor;
            iconVisibility = 4;
            textColor = color;
        }

        itemBinding.locationText.setText(location.getName());
        itemBinding.locationText.setTextColor(textColor);
        itemBinding.checkIcon.setVisibility(iconVisibility);
        // A new listener on every bind, because recycled holders show different items.
        itemBinding.rootView.setOnClickListener(new CategoryClickListener(12, this, location));
    }

    /**
     * With this constructor alone, both colors stay 0 and no listener is set.
     */
    public SelectionViewHolder(LocationItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public SelectionViewHolder(ViewGroup parent, int normalColor, int selectedColor, OnItemClickListener listener) {
        this(LocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.listener = listener;
    }

    public static void dispatchClick(SelectionViewHolder holder, SelectionItem item, View view) {
        handleClick(holder, item, view);
    }

}
