/*
 * Draws one specialty cell from a SpecialtyItem: its image or a placeholder, its description, and,
 * when the item is checked, a check icon and an orange border.
 */
package app.brivevel.register;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.specialty.SpecialtyItem;
import app.util.Intrinsics;

import binding.ItemSpecialtyGridBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.core.content.ContextCompat;

import vn.fenmelio.velsaren.ai.R;

public final class SpecialtyViewHolder extends RecyclerView.ViewHolder {
    private final ItemSpecialtyGridBinding binding;

    public SpecialtyViewHolder(ItemSpecialtyGridBinding binding2) {
        super(binding2.root);
        this.binding = binding2;
    }

    public final void bind(SpecialtyItem item) {
        // The id -11 item shows a fixed drawable instead of loading an image.
        if (item.getId() == -11) {
            this.binding.image.setImageResource(R.drawable.ic_brivevel_more);
        } else {
            ShapeableImageView shapeableImageView = this.binding.image;
            Intrinsics.loadImageOrPlaceholder(shapeableImageView, item.getImage(), R.drawable.ic_brivevel_unknow_v2);
        }
        this.binding.text.setText(item.getDescription());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. An unchecked cell keeps the icon's space, so
        // the layout does not shift when it toggles.
        this.binding.icCheck.setVisibility(item.getCheck() ? 0 : 4);
        LinearLayout container = this.binding.containerImage;
        if (item.getCheck()) {
            container.setBackgroundResource(R.drawable.background_orange_boder);
            return;
        }
        // Both branches set the background because holders are reused. Without the reset to
        // transparent, a recycled cell would keep the orange border.
        container.setBackgroundColor(ContextCompat.getColor(this.binding.root.getContext(), R.color.color_transparent));
    }
}
