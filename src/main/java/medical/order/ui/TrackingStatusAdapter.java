/*
 * Shows a list of tracking status entries, each with a time and a status label. load replaces the
 * held entries in reversed order before a full refresh. onCreateViewHolder inflates the row and
 * checks its required children, and onBindViewHolder passes the entry at each position to
 * TrackingStatusViewHolder.bind. TrackingStatusListAdapter creates one of these for each order row
 * it binds.
 */
package medical.order.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemsDetailStatusTrackingBinding;

import kotlin.collections.CollectionsKt;

import app.adapter2.Helpers;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemsTrackingStatus;

public final class TrackingStatusAdapter extends RecyclerView.Adapter {
    /**
     * Holds the entries in display order, that is, already reversed.
     */
    private final ArrayList<ItemsTrackingStatus> statuses = new ArrayList();

    public final void load(ArrayList<ItemsTrackingStatus> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        // Clearing first makes each load a replace rather than an append.
        this.statuses.clear();
        // Lists of two or more entries go through CollectionsKt.reversed first. Empty or
        // single-entry lists are added as given.
        if (properties.size() > 1) {
            // Example: [placed, shipped, delivered] becomes [delivered, shipped, placed], so the
            // last entry given is shown first.
            this.statuses.addAll((Collection) CollectionsKt.reversed(properties));
        } else {
            this.statuses.addAll(properties);

        }
        // Every row is refreshed, since any of them may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TrackingStatusViewHolder.
        this.bindItem((TrackingStatusViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.statuses.size();
    }

    public void bindItem(TrackingStatusViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.statuses.get(position));
    }

    @Override
    public TrackingStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = Helpers.inflateLayout(parent, "parent", R.layout.items_detail_status_tracking, parent, false);
        // id of the first required child view that is missing
        int missingId = R.id.cardView3;
        // Children are checked in the order cardView3, txt_status, txt_time_status, and missingId
        // is set before each lookup, so the exception names the first absent one. cardView3 must
        // exist but is not kept in the binding.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.cardView3) != null) {
            missingId = R.id.txt_status;
            TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txt_status);
            if (txtStatus != null) {
                missingId = R.id.txt_time_status;
                TextView txtTimeStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txt_time_status);
                if (txtTimeStatus != null) {
                    // The root must be a ConstraintLayout for this cast.
                    ItemsDetailStatusTrackingBinding binding = new ItemsDetailStatusTrackingBinding((ConstraintLayout) view,
                            txtStatus, txtTimeStatus);
                    return new TrackingStatusViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class TrackingStatusViewHolder extends RecyclerView.ViewHolder {
        private final ItemsDetailStatusTrackingBinding binding;

        public TrackingStatusViewHolder(ItemsDetailStatusTrackingBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ItemsTrackingStatus item) {
            ItemsDetailStatusTrackingBinding itemBinding = this.binding;
            // A null entry blanks both text fields.
            itemBinding.txtTimeStatus.setText(item != null ? item.getTime() : null);
            itemBinding.txtStatus.setText(item != null ? item.getStatusDisplay() : null);
        }

    }
}
