/*
 * Common base for the work-location row holders, so that either subclass can be bound through the
 * same bind call with an item.
 */
package market.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

public abstract class WorkLocationViewHolder extends RecyclerView.ViewHolder {
    public WorkLocationViewHolder(View view) {
        super(view);
    }

    public abstract void bind(MkWorkLocationViewItem mkWorkLocationViewItem);
}
