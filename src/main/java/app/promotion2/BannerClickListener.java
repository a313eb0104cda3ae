/*
 * Forwards clicks on a promotion banner to PromotionAdapter, passing the adapter, the banner
 * holder and the clicked view to one of two static handlers chosen by actionId.
 */
package app.promotion2;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final int actionId;
    public final PromotionBannerViewHolder holder;
    public final PromotionAdapter viewModel;

    public BannerClickListener(PromotionAdapter bookingViewModel, PromotionBannerViewHolder promotionBannerViewHolder, int actionId) {
        this.actionId = actionId;
        this.viewModel = bookingViewModel;
        this.holder = promotionBannerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PromotionBannerViewHolder promotionBannerViewHolder = this.holder;
        PromotionAdapter bookingViewModel = this.viewModel;
        switch (i) {
            case 0:
                PromotionAdapter.onBannerRowClick(bookingViewModel, promotionBannerViewHolder, view);
                return;
            // actionId 0 goes to the row handler; every other value, not only 1, goes to the
            // button handler.
            default:
                PromotionAdapter.onBannerButtonClick(bookingViewModel, promotionBannerViewHolder, view);
                return;
        }
    }
}
