/*
 * Shows a work-location item's value as the only text of the frame-text row layout, and overwrites
 * the bound text view each time the holder is bound.
 */
package market.picker;

import binding.FrameTextBinding;

import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

public final class CityFrameViewHolder extends WorkLocationViewHolder {
    private final FrameTextBinding binding;

    public CityFrameViewHolder(FrameTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(MkWorkLocationViewItem item) {
        this.binding.text.setText(item.getValue());
    }
}
