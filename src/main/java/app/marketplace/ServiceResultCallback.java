/*
 * An activity result callback for MarketplaceServiceBottomSheet. Index 0 casts the result to
 * Integer for the reorder handler, and any other index casts it to CallBackPaymentData for the
 * payment handler. A result of the wrong type throws ClassCastException at the cast, so each
 * instance must be registered with a contract that produces the matching type.
 */
package app.marketplace;

import androidx.activity.result.ActivityResultCallback;

import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;

public final class ServiceResultCallback implements ActivityResultCallback {
    public final int index;
    public final MarketplaceServiceBottomSheet owner;

    public ServiceResultCallback(MarketplaceServiceBottomSheet marketplaceServiceBottomSheet, int index) {
        this.index = index;
        this.owner = marketplaceServiceBottomSheet;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int visibility = this.index;
        MarketplaceServiceBottomSheet bottomSheet = this.owner;
        switch (visibility) {
            case 0:
                MarketplaceServiceBottomSheet.onReorderResultListener(bottomSheet, (Integer) obj);
                return;
            default:
                MarketplaceServiceBottomSheet.onPaymentResultListener(bottomSheet, (CallBackPaymentData) obj);
                return;
        }
    }
}
