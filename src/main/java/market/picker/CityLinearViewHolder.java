/*
 * Shows a work-location item's value in the linear-text row layout. Each bind replaces the text
 * view's content, so a recycled holder never keeps an earlier item's value.
 */
package market.picker;

import binding.LinearTextBinding;

import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

public final class CityLinearViewHolder extends WorkLocationViewHolder {
    private final LinearTextBinding binding;

    public CityLinearViewHolder(LinearTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(MkWorkLocationViewItem item) {
        this.binding.text.setText(item.getValue());
    }
}
