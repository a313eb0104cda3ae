/*
 * Routes clicks from a property row to the adapter. Action 0 handles a tap on the whole row and
 * any other action handles a tap on the info icon; both find the row through the given holder when
 * the tap happens.
 */
package market.picker;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PropertyOptionAdapter adapter;
    public final PropertyOptionAdapter.PropertyViewHolder holder;
    public final int action;

    public ItemClickListener(PropertyOptionAdapter adapter, PropertyOptionAdapter.PropertyViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PropertyOptionAdapter.onRowClicked(adapter, holder, view);
                break;
            default:
                PropertyOptionAdapter.onInfoClicked(adapter, holder, view);
                break;
        }
    }
}
