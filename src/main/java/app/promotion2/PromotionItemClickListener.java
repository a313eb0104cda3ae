/*
 * Forwards clicks on a promotion list row to PromotionAdapter, passing the adapter, the row's
 * holder and the clicked view to one of two static handlers chosen by actionId.
 */
package app.promotion2;

import android.view.View;

public final class PromotionItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final PromotionViewHolder holder;
    public final PromotionAdapter viewModel;

    public PromotionItemClickListener(PromotionAdapter bookingViewModel, PromotionViewHolder promotionViewHolder, int actionId) {
        this.actionId = actionId;
        this.viewModel = bookingViewModel;
        this.holder = promotionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PromotionViewHolder promotionViewHolder = this.holder;
        PromotionAdapter bookingViewModel = this.viewModel;
        switch (i) {
            case 0:
                PromotionAdapter.onItemRowClick(bookingViewModel, promotionViewHolder, view);
                return;
            // actionId 0 goes to the row handler; any other value goes to the button handler, so
            // ids are not checked against a fixed set.
            default:
                PromotionAdapter.onItemButtonClick(bookingViewModel, promotionViewHolder, view);
                return;
        }
    }
}
