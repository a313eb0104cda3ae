/*
 * Holds the binding of one tile and fills it on each bind. The item's home icon goes through
 * ViewHelpers.loadImage with a placeholder drawable, and its title goes into the text view. Both
 * fields are set on every bind, so a recycled tile keeps nothing from its previous item.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ItemPromixBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ItemOutStandingService;

public final class OutstandingServiceViewHolder extends RecyclerView.ViewHolder {
    private final ItemPromixBinding binding;

    public OutstandingServiceViewHolder(ItemPromixBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(ItemOutStandingService item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ShapeableImageView imvPromix = this.binding.imvPromix;
        Intrinsics.checkNotNullExpressionValue(imvPromix, "imvPromix");
        ViewHelpers.loadImage(imvPromix, item.getItemUrlIconHome(), R.drawable.ic_placeholder);
        this.binding.tvDes.setText(item.getItemTitle());
    }
}
