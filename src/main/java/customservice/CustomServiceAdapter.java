/*
 * Lists DisplayItemCustomService entries as service cards and passes the tapped item to an
 * optional callback. setItems copies a new list in and redraws all rows. onCreateViewHolder
 * inflates the card, builds its binding and attaches one click listener per holder.
 * dispatchItemClick routes a tap into handleItemClick, which resolves the holder's current
 * position to an item before calling back.
 */
package customservice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ItemCustomServiceBinding;

import common.ViewGroupUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.search.IndexedClickListener;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.DisplayItemCustomService;

public final class CustomServiceAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItemClickCallback is called; taps before then do nothing.
     */
    private Function1 itemClickCallback;
    /**
     * The adapter's own backing list, which is only cleared and refilled and never replaced, so it
     * is never null.
     */
    private ArrayList<DisplayItemCustomService> items = new ArrayList<>();

    public final void setItems(List<DisplayItemCustomService> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        // Every row is rebound without animations, because no diff is computed.
        notifyDataSetChanged();
    }

    public void bindItem(CustomServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        holder.bind((DisplayItemCustomService) item);
    }

    public final void setItemClickCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.itemClickCallback = callback;
    }

    @Override
    public CustomServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewGroupUtils.inflateWithCheck(parent, "parent", R.layout.item_custom_services, parent, false);
        // missingId is moved to each view before its lookup, so the exception names the first
        // child the layout lacks.
        int missingId = R.id.btnNavigateScreen;
        TextView btnNavigateScreen = (TextView) ViewBindings.findChildViewById(view, R.id.btnNavigateScreen);
        if (btnNavigateScreen != null) {
            missingId = R.id.imgService;
            ImageView imgService = (ImageView) ViewBindings.findChildViewById(view, R.id.imgService);
            if (imgService != null) {
                missingId = R.id.titlePromoMix;
                TextView titlePromoMix = (TextView) ViewBindings.findChildViewById(view, R.id.titlePromoMix);
                if (titlePromoMix != null) {
                    ItemCustomServiceBinding viewBinding = new ItemCustomServiceBinding((LinearLayoutCompat) view, btnNavigateScreen, imgService, titlePromoMix);
                    CustomServiceViewHolder newItem = new CustomServiceViewHolder(viewBinding);
                    // The listener is set once at creation and the item is looked up at tap time,
                    // so it stays right after setItems.
                    newItem.itemView.setOnClickListener(new IndexedClickListener(16, this, newItem));
                    return newItem;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private static final void handleItemClick(CustomServiceAdapter customServiceAdapter, CustomServiceViewHolder customServiceViewHolder, View view) {
        Function1 callback = customServiceAdapter.itemClickCallback;
        if (callback != null) {
            int position = customServiceViewHolder.getAbsoluteAdapterPosition();
            // Taps on a holder that has no current position, such as one being removed, are
            // dropped rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: after setItems with three services, a tap on the holder at position 1 sends
            // the second service to the callback.
            Object obj = customServiceAdapter.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "data[vh.absoluteAdapterPosition]");
            callback.invoke(obj);
        }
    }

    public static void dispatchItemClick(CustomServiceAdapter adapter, CustomServiceViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CustomServiceViewHolder) holder, position);
    }
}
