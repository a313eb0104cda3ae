/*
 * Displays a clinic's working hours as a list with one row per item. load replaces the whole list
 * and redraws every row. onCreateViewHolder builds the row binding by hand and gives it to a
 * WorkingHourViewHolder. That holder formats each row when bindItem passes it the item and its
 * position.
 */
package market.picker;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.Helpers;
import binding.ItemClinicWorkingHourBinding;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicWorkingHourViewItem;

public final class WorkingHourAdapter extends RecyclerView.Adapter {
    private final ArrayList<ClinicWorkingHourViewItem> items;

    public WorkingHourAdapter() {
        this.items = new ArrayList();
    }

    /**
     * The data is copied into the adapter's own list, so later changes to the caller's list show
     * only after another load.
     */
    public final void load(List<ClinicWorkingHourViewItem> data) {
        this.items.clear();
        this.items.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The position is passed on because the holder uses it to shade alternate rows.
     */
    public void bindItem(WorkingHourViewHolder holder, int position) {
        Object item = this.items.get(position);
        holder.bind((ClinicWorkingHourViewItem) item, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WorkingHourViewHolder) holder, position);
    }


    /**
     * The four text views are looked up in order, and the first one missing stops the chain; its
     * id is named in the thrown exception. A layout that lacks any of them therefore fails when
     * the holder is created rather than when a row is bound.
     */
    @Override
    public WorkingHourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout root = (LinearLayout) Helpers.inflateLayout(parent, "parent", R.layout.item_clinic_working_hour, parent, false);
        int id = R.id.tvAfternoonTime;
        TextView tvAfternoonTime = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAfternoonTime != null) {
            id = R.id.tvDay;
            TextView tvDay = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvDay != null) {
                id = R.id.tvMorningTime;
                TextView tvMorningTime = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvMorningTime != null) {
                    id = R.id.tvNotWork;
                    TextView tvNotWork = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvNotWork != null) {
                        // The inflated root fills two slots of the binding, and the holder sets
                        // the selected state on the binding's layout field.
                        ItemClinicWorkingHourBinding binding = new ItemClinicWorkingHourBinding(root, root, tvAfternoonTime, tvDay, tvMorningTime, tvNotWork);
                        final WorkingHourViewHolder viewHolder = new WorkingHourViewHolder(binding);
                        return viewHolder;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

}
