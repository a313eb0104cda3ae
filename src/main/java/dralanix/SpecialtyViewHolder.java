/*
 * Wraps one specialty row binding and fills it from a SpecialtyItem: the image through ViewHelpers
 * with a fallback drawable, the description text, and the check state.
 */
package dralanix;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import binding.SpecialtyItemBinding;

import app.specialty.SpecialtyItem;

import vn.fenmelio.velsaren.ai.R;

public final class SpecialtyViewHolder extends RecyclerView.ViewHolder {
    private final SpecialtyItemBinding binding;

    public SpecialtyViewHolder(SpecialtyItemBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(SpecialtyItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ViewHelpers.loadImage(binding.image, item.getImage(), R.drawable.ic_brivevel_unknow);
        binding.text.setText(item.getDescription());
        // The text's selected state is set from the same flag as the check box, so both always
        // show item.getCheck() after a rebind.
        binding.text.setSelected(item.getCheck());
        binding.icCheck.setChecked(item.getCheck());
    }
}
