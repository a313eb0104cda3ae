/*
 * Lists ItemOutStandingService entries as image tiles and reports taps by position. setItems
 * replaces the whole backing list and redraws every row. onCreateViewHolder inflates the tile and
 * attaches a click listener built from the adapter and the holder. dispatchItemClick routes a tap
 * into handleItemClick, which forwards the holder's position to the optional listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ItemPromixBinding;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ItemOutStandingService;

public final class OutstandingServiceAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the data: setItems copies into it, so later changes to the
     * caller's list do not show until setItems is called again.
     */
    private final ArrayList<ItemOutStandingService> items = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called, and taps before that are ignored.
     */
    private Function1 onItemClick;

    public void bindItem(OutstandingServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        holder.bind((ItemOutStandingService) item);
    }

    @Override
    public OutstandingServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promix, parent, false);
        // i tracks the view being looked up, so the exception at the end names the first missing
        // child.
        int i = R.id.imvPromix;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.imvPromix);
        if (shapeableImageView != null) {
            i = R.id.tvDes;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDes);
            if (textView != null) {
                ItemPromixBinding itemPromixBinding = new ItemPromixBinding((LinearLayout) inflate, shapeableImageView, textView);
                OutstandingServiceViewHolder newItem = new OutstandingServiceViewHolder(itemPromixBinding);
                // The listener is attached once per holder at creation rather than on every bind;
                // the position is read at tap time, so it stays correct after the list changes.
                newItem.itemView.setOnClickListener(new CategoryClickListener(3, this, newItem));
                return newItem;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void setItems(List<ItemOutStandingService> payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.items.clear();
        this.items.addAll(payload);
        // The whole list is redrawn without item animations, because no diff is computed.
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(Function1<? super Integer, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClick = listener;
    }

    private static final void handleItemClick(OutstandingServiceAdapter outstandingServiceAdapter, OutstandingServiceViewHolder outstandingServiceViewHolder, View view) {
        Function1 function1 = outstandingServiceAdapter.onItemClick;
        if (function1 != null) {
            // The position is forwarded as is, including RecyclerView.NO_POSITION (-1) when the
            // holder has no current position.
            function1.invoke(Integer.valueOf(outstandingServiceViewHolder.getAbsoluteAdapterPosition()));
        }
    }

    public static void dispatchItemClick(OutstandingServiceAdapter adapter, OutstandingServiceViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OutstandingServiceViewHolder) holder, position);
    }
}
