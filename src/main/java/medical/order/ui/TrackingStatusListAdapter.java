/*
 * Shows the tracking groups of orders, each row holding a date and a nested RecyclerView of status
 * entries. setTrackingOrders appends models and stores the context. onBindViewHolder hands each
 * model to TrackingOrderViewHolder.bind, which hides the empty view, sets the date and builds a
 * new TrackingStatusAdapter for the nested list through setupRecyclerView. innerAdapter is shared
 * by all rows and points at the adapter made by the most recent bind. setTrackingOrders must run
 * before any row is bound, because setupRecyclerView needs the stored context.
 */
package medical.order.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemsStatusTrackingOrderBinding;

import app.adapter2.Helpers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemsTrackingStatus;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.TrackingStatusMedicalProductOrderModel;

public final class TrackingStatusListAdapter extends RecyclerView.Adapter {
    /**
     * Appended to by setTrackingOrders and never cleared here, so repeated calls add rows after
     * the existing ones.
     */
    private final ArrayList<TrackingStatusMedicalProductOrderModel> orders = new ArrayList();
    private Context context;
    /**
     * Replaced on each non-null bind; the instance created here is used only if setupRecyclerView
     * runs before any bind.
     */
    private TrackingStatusAdapter innerAdapter = new TrackingStatusAdapter();

    public final void setTrackingOrders(ArrayList<TrackingStatusMedicalProductOrderModel> properties, Context context) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(context, "context");
        this.orders.addAll(properties);
        this.context = context;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((TrackingStatusListAdapter.TrackingOrderViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    public void bindItem(TrackingOrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(orders.get(position));
    }

    @Override
    public TrackingOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = Helpers.inflateLayout(parent, "parent", R.layout.items_status_tracking_order, parent, false);
        // id of the first required child view that is missing
        int missingId = R.id.rcv_item_tracking_detail;
        // Children are checked in the order rcv_item_tracking_detail, tv_empty, txt_date_status,
        // and missingId is set ahead of each lookup, so the exception names the first absent one.
        // For example, a missing tv_empty is reported after the list was found.
        RecyclerView rcvItemTrackingDetail = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_item_tracking_detail);
        if (rcvItemTrackingDetail != null) {
            missingId = R.id.tv_empty;
            ConstraintLayout tvEmpty = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tv_empty);
            if (tvEmpty != null) {
                missingId = R.id.txt_date_status;
                TextView txtDateStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date_status);
                if (txtDateStatus != null) {
                    // The root must be a ConstraintLayout for this cast.
                    ItemsStatusTrackingOrderBinding binding = new ItemsStatusTrackingOrderBinding((ConstraintLayout) view,
                            rcvItemTrackingDetail, tvEmpty, txtDateStatus);
                    return new TrackingOrderViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final void setupRecyclerView(RecyclerView rcv) {
        Context
                currentContext = this.context;
        // Throws UninitializedPropertyAccessException when setTrackingOrders has not yet stored a
        // context; the throw after it is not reached.
        if (currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        // A vertical, non-reversed LinearLayoutManager lists the statuses from top to bottom.
        rcv.setLayoutManager(new LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false));
        rcv.setAdapter(this.innerAdapter);
        // Turns off nested scrolling for the inner list, so it does not dispatch nested scroll
        // events to the outer one.
        rcv.setNestedScrollingEnabled(false);
    }

    /**
     * Returns whichever TrackingStatusAdapter the most recent bind installed.
     */
    public static final TrackingStatusAdapter getInnerAdapter(TrackingStatusListAdapter adapter) {
        return adapter.innerAdapter;
    }

    public static final void setupInnerRecycler(TrackingStatusListAdapter adapter, RecyclerView rcv) {
        adapter.setupRecyclerView(rcv);
    }

    public final class TrackingOrderViewHolder extends RecyclerView.ViewHolder {
        private final ItemsStatusTrackingOrderBinding binding;

        public TrackingOrderViewHolder(ItemsStatusTrackingOrderBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(TrackingStatusMedicalProductOrderModel model) {
            ItemsStatusTrackingOrderBinding
                    itemBinding = this.binding;
            if (model != null) {
                View
                        emptyView = itemBinding.tvEmpty;
                Intrinsics.checkNotNullExpressionValue(emptyView, "tvEmpty");
                // The empty view is hidden on each non-null bind, because a recycled holder may
                // have shown it for a null model.
                emptyView.setVisibility(View.GONE);
                itemBinding.txtDateStatus.setText(model.getDate());
                RecyclerView
                        detailList = itemBinding.rcvItemTrackingDetail;
                Intrinsics.checkNotNullExpressionValue(detailList, "rcvItemTrackingDetail");
                // Set up again on every bind, so a recycled row always gets its own fresh
                // innerAdapter and a fresh layout manager.
                TrackingStatusListAdapter.this.innerAdapter = new TrackingStatusAdapter();
                TrackingStatusListAdapter.this.setupRecyclerView(detailList);
                ArrayList<ItemsTrackingStatus>
                        items = model.getItems();
                // Reads the adapter created just above, so load reaches this row's nested list.
                TrackingStatusListAdapter.getInnerAdapter(TrackingStatusListAdapter.this).load(items);
            } else {
                // A null model only reveals the empty view; the date text and the nested list keep
                // whatever the holder showed before.
                View
                        emptyView = itemBinding.tvEmpty;
                Intrinsics.checkNotNullExpressionValue(emptyView, "tvEmpty");
                emptyView.setVisibility(View.VISIBLE);
            }

        }

    }
}
