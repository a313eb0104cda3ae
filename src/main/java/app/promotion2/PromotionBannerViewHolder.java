/*
 * Binds one ItemPromotion into a banner card. It sizes the image from the configured aspect ratio,
 * loads the banner image with a placeholder, and fills the name and expiry texts. It then sets the
 * card width from itemCount, which the caller passes and which decides between full width and a
 * narrower card.
 */
package app.promotion2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ItemPromotionBannerBinding;

import config.AppConfigHolder;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion;

import kotlin.text.StringsKt;

public final class PromotionBannerViewHolder extends RecyclerView.ViewHolder {
    private final ItemPromotionBannerBinding binding;

    public PromotionBannerViewHolder(ItemPromotionBannerBinding itemPromotionBannerBinding) {
        super(itemPromotionBannerBinding.rootView);
        Intrinsics.checkNotNullParameter(itemPromotionBannerBinding, "binding");
        this.binding = itemPromotionBannerBinding;
    }

    public final void bindBanner(ItemPromotion itemPromotion, int itemCount) {
        Intrinsics.checkNotNullParameter(itemPromotion, "item");
        // Banner height follows the configured aspect ratio
        double ratio = AppConfigHolder.getInstance().getBannerRatio();
        // This is the layout-param width, a pixel size only when the layout fixes one; e.g. 600
        // with ratio 0.5 gives a height of 300.
        int width = this.binding.imvPromix.getLayoutParams().width;
        this.binding.imvPromix.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (width * ratio)));
        this.binding.imvPromix.requestFocus();
        ShapeableImageView shapeableImageView = this.binding.imvPromix;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.imvPromix");
        ViewHelpers.loadImage(shapeableImageView, itemPromotion.getBannerMediaURL(), R.drawable.ic_placeholder);
        this.binding.tvPromoMixName.setText(itemPromotion.getPromoMixName());
        String showExpiredAfterDays = itemPromotion.getShowExpiredAfterDays();
        // Whitespace-only text counts as no expiry, so it shows the no-expiry text instead.
        boolean hasExpiration = showExpiredAfterDays != null && !StringsKt.isBlank(showExpiredAfterDays);
        this.binding.tvExpirationDate.setText(itemPromotion.getShowExpiredAfterDays());
        this.binding.tvNoExpirationDate.setText(itemPromotion.getTimeExpiredDisplay());
        TextView textView = this.binding.tvExpirationDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvExpirationDate");
        // 0 is VISIBLE and 8 is GONE; exactly one of the two expiry texts is shown, though both
        // get their text set.
        textView.setVisibility(hasExpiration ? 0 : 8);
        TextView textView2 = this.binding.tvNoExpirationDate;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoExpirationDate");
        textView2.setVisibility(hasExpiration ^ true ? 0 : 8);
        // With several banners each one takes 80% of the screen width
        if (itemCount <= 1) {
            // -1 is MATCH_PARENT, so a single banner fills its parent.
            this.binding.rootView.getLayoutParams().width = -1;
            return;
        }
        int screenWidth = this.binding.rootView.getContext().getResources().getDisplayMetrics().widthPixels;
        // E.g. a 1080-pixel screen gives 1080 - 216 = 864.
        this.binding.rootView.getLayoutParams().width = screenWidth - ((int) (screenWidth * 0.2d));
    }

    public final ItemPromotionBannerBinding getBinding() {
        return this.binding;
    }
}
