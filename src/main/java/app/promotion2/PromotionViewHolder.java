/*
 * Binds one ItemPromotion into a list row: thumbnail with placeholder, name, object name, an
 * expiry line and an optional action label. The showExpiration flag from the caller can suppress
 * the days-until-expiry text, in which case the row falls back to the formatted expiry time.
 */
package app.promotion2;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemPromotionBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    private final ItemPromotionBinding binding;

    public PromotionViewHolder(ItemPromotionBinding itemPromotionBinding) {
        super(itemPromotionBinding.rootView);
        Intrinsics.checkNotNullParameter(itemPromotionBinding, "binding");
        this.binding = itemPromotionBinding;
    }

    public final void bindItem(ItemPromotion itemPromotion, boolean showExpiration) {
        Intrinsics.checkNotNullParameter(itemPromotion, "item");
        ImageView imageView = this.binding.imvPromotion;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imvPromotion");
        ViewHelpers.loadImage(imageView, itemPromotion.getThumbnailMediaURL(), R.drawable.ic_placeholder);
        this.binding.tvPromoMixName.setText(itemPromotion.getPromoMixName());
        this.binding.tvObjectName.setText(itemPromotion.getObjectName());
        String showExpiredAfterDays = itemPromotion.getShowExpiredAfterDays();
        // Only null or empty hides the days text; unlike the banner holder, a whitespace-only
        // value still counts as present and is shown.
        if ((showExpiredAfterDays == null || showExpiredAfterDays.length() == 0) || !showExpiration) {
            this.binding.tvExpiredAfterDays.setVisibility(8);
            this.binding.tvTimeExpired.setVisibility(0);
        } else {
            this.binding.tvExpiredAfterDays.setText(itemPromotion.getShowExpiredAfterDays());
            this.binding.tvExpiredAfterDays.setVisibility(0);
            this.binding.tvTimeExpired.setVisibility(8);
        }
        // Set after the branch so the fallback text is current whichever view is visible.
        this.binding.tvTimeExpired.setText(itemPromotion.getTimeExpiredDisplay());
        // The action label appears only when the item names a screen; its text comes from
        // getActionEnumName, not from the screen name.
        if (itemPromotion.getScreenName() != null) {
            this.binding.tvAction.setVisibility(0);
            this.binding.tvAction.setText(itemPromotion.getActionEnumName());
            return;
        }
        this.binding.tvAction.setVisibility(8);
    }

    public final ItemPromotionBinding getBinding() {
        return this.binding;
    }
}
