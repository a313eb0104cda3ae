/*
 * One click listener class for MarketplaceServiceBottomSheet, where the constructor index picks
 * which static handler receives the owner sheet and the clicked view. Indexes 0 to 9 map in order
 * to close, next step, chat, voice call, cancel, change doctor, rate service, primary action, info
 * and payment. Every other index, negatives included, goes to the cash-button handler. Nothing is
 * checked here, so null handling is left to each handler.
 */
package app.marketplace;

import android.view.View;

public final class ServiceDetailClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each view that needs a different handler needs its own instance.
     */
    public final int index;
    public final MarketplaceServiceBottomSheet owner;

    public ServiceDetailClickListener(MarketplaceServiceBottomSheet marketplaceServiceBottomSheet, int index) {
        this.index = index;
        this.owner = marketplaceServiceBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int visibility = this.index;
        MarketplaceServiceBottomSheet bottomSheet = this.owner;
        switch (visibility) {
            case 0:
                MarketplaceServiceBottomSheet.onCloseClickListener(bottomSheet, view);
                return;
            case 1:
                MarketplaceServiceBottomSheet.onNextStepClickStatic(bottomSheet, view);
                return;
            case 2:
                MarketplaceServiceBottomSheet.onChatClickListener(bottomSheet, view);
                return;
            case 3:
                MarketplaceServiceBottomSheet.onVoiceCallClickStatic(bottomSheet, view);
                return;
            case 4:
                MarketplaceServiceBottomSheet.onCancelClick(bottomSheet, view);
                return;
            case 5:
                MarketplaceServiceBottomSheet.onChangeDoctorClickStatic(bottomSheet, view);
                return;
            case 6:
                MarketplaceServiceBottomSheet.onRateServiceClickStatic(bottomSheet, view);
                return;
            case 7:
                MarketplaceServiceBottomSheet.onPrimaryActionClickStatic(bottomSheet, view);
                return;
            case 8:
                MarketplaceServiceBottomSheet.onInfoClickListener(bottomSheet, view);
                return;
            case 9:
                MarketplaceServiceBottomSheet.onPaymentButtonClickStatic(bottomSheet, view);
                return;
            default:
                MarketplaceServiceBottomSheet.onCashButtonClickStatic(bottomSheet, view);
                return;
        }
    }
}
