/*
 * A RecyclerView adapter for a single-choice list of market place properties. The adapter owns the
 * item list, and replaceItems swaps its contents. Each row is inflated from
 * item_custom_services_detail and bound through MarketPlaceViewHolder, while selection state lives
 * on the items themselves. invokeItemClick applies single selection by property code and redraws.
 * The info icon passes the row's item to the listener set by setIconClickListener, and
 * getSelectedItem reads back the first selected item.
 */
package marketplace;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;

import binding.SelectableItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.marketplace.PropertiesMarketPlaceDisplay;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import vn.fenmelio.velsaren.view.private_custom_service.customView.SelectableView;

public final class MarketPlaceAdapter extends RecyclerView.Adapter {
    /**
     * Optional; while it is null, info icon clicks do nothing.
     */
    private Function1 iconClickListener;
    /**
     * Owned by the adapter: replaceItems copies entries into it rather than keeping the caller's
     * list. Entries may be null, and each reader in this class skips null ones.
     */
    private final ArrayList<PropertiesMarketPlaceDisplay> items = new ArrayList<>();

    /**
     * Clears even when the new list is null or empty, and notifies in every case, so no stale
     * rows stay shown.
     */
    public final void replaceItems(List<PropertiesMarketPlaceDisplay> newItems) {
        this.items.clear();
        if (newItems != null && !newItems.isEmpty()) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Delegates to the holder, which ignores a null item.
     */
    public void bindItem(MarketPlaceViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public MarketPlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, "parent", R.layout.item_custom_services_detail, parent, false);
        SelectableView selectableView = (SelectableView) ViewBindings.findChildViewById(view, R.id.selectableView);
        // The layout must contain selectableView. Without it, view creation fails at once with a
        // NullPointerException naming the missing resource, rather than failing later at bind.
        if (selectableView == null) {
            String resourceName = view.getResources().getResourceName(R.id.selectableView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SelectableItemBinding binding = new SelectableItemBinding((LinearLayoutCompat) view, selectableView);
        final MarketPlaceViewHolder marketPlaceViewHolder = new MarketPlaceViewHolder(binding);
        // Listeners are attached once per holder at creation, not on each bind, so they must look
        // up the row position when clicked.
        marketPlaceViewHolder.getBinding().rootView.setOnClickListener(new ClickDispatcher(2, this, marketPlaceViewHolder));
        // Handler for the info icon. It reports the row's item, not its position, to the adapter's
        // listener.
        final class OnIconInfoClick extends Lambda implements Function0 {
            OnIconInfoClick() {
                super(0);
            }

            public final void onIconInfoClick() {
                // Position is read at click time, not bind time; a click on a detached holder
                // (position -1) is ignored.
                if (marketPlaceViewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
                PropertiesMarketPlaceDisplay propertiesMarketPlaceDisplay = MarketPlaceAdapter.this.items.get(marketPlaceViewHolder.getAbsoluteAdapterPosition());
                // A row holding a null item reports nothing.
                if (propertiesMarketPlaceDisplay != null) {
                    Function1 function1 = MarketPlaceAdapter.this.iconClickListener;
                    if (function1 != null) {
                        function1.invoke(propertiesMarketPlaceDisplay);
                    }
                }
            }

            @Override
            public Object invoke() {
                onIconInfoClick();
                return Unit.INSTANCE;
            }
        }
        marketPlaceViewHolder.getBinding().selectable.setOnIconInfoClick(new OnIconInfoClick());
        return marketPlaceViewHolder;
    }

    /**
     * The clicked item is read first. Then every non-null item is marked selected exactly when its
     * property code equals the clicked code. Example: codes A, B, A with a click on the third row
     * selects rows one and three and deselects row two. notifyDataSetChanged then rebinds every
     * row so the views show the new state.
     */
    private static final void onCreateViewHolder$lambda$5$lambda$4(MarketPlaceAdapter this$0, MarketPlaceViewHolder vh, View it) {
        if (vh.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        PropertiesMarketPlaceDisplay propertiesMarketPlaceDisplay = this$0.items.get(vh.getAbsoluteAdapterPosition());
        for (PropertiesMarketPlaceDisplay propertiesMarketPlaceDisplay2 : this$0.items) {
            if (propertiesMarketPlaceDisplay2 != null) {
                propertiesMarketPlaceDisplay2.setSelected(Intrinsics.areEqual(propertiesMarketPlaceDisplay2.getMkPropertyCode(), propertiesMarketPlaceDisplay != null ? propertiesMarketPlaceDisplay.getMkPropertyCode() : null));
            }
        }
        this$0.notifyDataSetChanged();
    }

    public final void setIconClickListener(Function1 iconClick) {
        this.iconClickListener = iconClick;
    }

    public static void invokeItemClick(MarketPlaceAdapter adapter, MarketPlaceViewHolder holder, View view) {
        onCreateViewHolder$lambda$5$lambda$4(adapter, holder, view);
    }

    /**
     * The accessors return the private list itself, not a copy, so changes made through it skip
     * any adapter notification.
     */
    public static final ArrayList accessItems(MarketPlaceAdapter adapter) {
        return adapter.items;
    }

    public static final Function1 accessIconClickListener(MarketPlaceAdapter adapter) {
        return adapter.iconClickListener;
    }

    /**
     * Scans in list order, skipping nulls, and returns the first item whose selected flag is set.
     * It returns null when none is selected or the list is empty.
     */
    public final PropertiesMarketPlaceDisplay getSelectedItem() {
        Object obj;
        Iterator<PropertiesMarketPlaceDisplay> it = this.items.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                PropertiesMarketPlaceDisplay propertiesMarketPlaceDisplay = (PropertiesMarketPlaceDisplay) obj;
                if ((propertiesMarketPlaceDisplay != null && propertiesMarketPlaceDisplay.getSelected()) == true) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (PropertiesMarketPlaceDisplay) obj;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from this adapter's onCreateViewHolder.
        bindItem((MarketPlaceViewHolder) viewHolder, i);
    }
}
