/*
 * Fills one service card from a DisplayItemCustomService and sets whether the card accepts taps.
 * The root view's enabled state follows getCanAction, and the adapter attaches its click listener
 * to that same root.
 */
package customservice;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemCustomServiceBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.DisplayItemCustomService;

public final class CustomServiceViewHolder extends RecyclerView.ViewHolder {
    private final ItemCustomServiceBinding binding;

    public CustomServiceViewHolder(ItemCustomServiceBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(DisplayItemCustomService item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ItemCustomServiceBinding itemCustomServiceBinding = this.binding;
        ImageView imgService = itemCustomServiceBinding.imgService;
        Intrinsics.checkNotNullExpressionValue(imgService, "imgService");
        ViewHelpers.loadImage(imgService, item.getUrlImage(), R.drawable.ic_placeholder);
        itemCustomServiceBinding.titlePromoMix.setText(item.getTitle());
        String actionText = item.getActionText();
        TextView btnNavigateScreen = itemCustomServiceBinding.btnNavigateScreen;
        btnNavigateScreen.setText(actionText);
        // getColorDisplay is passed to setTextColor(int), so it must be a resolved color value and
        // not a resource id.
        btnNavigateScreen.setTextColor(item.getColorDisplay());
        // The enabled state is set on every bind, so a recycled card never keeps the state of its
        // previous item.
        this.binding.root.setEnabled(item.getCanAction());
    }
}
