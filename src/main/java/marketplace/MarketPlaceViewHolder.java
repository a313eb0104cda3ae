/*
 * A view holder that keeps the row binding, whose root view is the holder's item view. bind copies
 * an item's selection mapping onto the selectable view.
 */
package marketplace;

import androidx.recyclerview.widget.RecyclerView;

import binding.SelectableItemBinding;

import vn.fenmelio.velsaren.model.marketplace.PropertiesMarketPlaceDisplay;

public final class MarketPlaceViewHolder extends RecyclerView.ViewHolder {
    private final SelectableItemBinding binding;

    public MarketPlaceViewHolder(SelectableItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public final SelectableItemBinding getBinding() {
        return this.binding;
    }

    public final void bind(PropertiesMarketPlaceDisplay item) {
        // A null item leaves the view untouched, so a recycled row keeps showing its previous
        // selection.
        if (item != null) {
            this.binding.selectable.setViewSelection(item.mappingViewSelection());
        }
    }
}
