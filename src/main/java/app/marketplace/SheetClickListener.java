/*
 * Routes clicks on MarketplaceServiceDetailSheet views by constructor index: 0 goes to
 * onCloseClicked, 1 to onBackClicked, and any other value to onUseGuideClicked. onViewCreated uses
 * 0 and 1 for icBack and 2 for tvGuide. Indexes 0 and 1 both dismiss the sheet, and the rest open
 * the use guide.
 */
package app.marketplace;

import android.view.View;

public final class SheetClickListener implements View.OnClickListener {
    public final int index;
    public final MarketplaceServiceDetailSheet owner;

    public SheetClickListener(MarketplaceServiceDetailSheet marketplaceServiceDetailSheet, int index) {
        this.index = index;
        this.owner = marketplaceServiceDetailSheet;
    }

    @Override
    public final void onClick(View view) {
        int visibility = this.index;
        MarketplaceServiceDetailSheet detailSheet = this.owner;
        switch (visibility) {
            case 0:
                MarketplaceServiceDetailSheet.onCloseClicked(detailSheet, view);
                return;
            case 1:
                MarketplaceServiceDetailSheet.onBackClicked(detailSheet, view);
                return;
            default:
                MarketplaceServiceDetailSheet.onUseGuideClicked(detailSheet, view);
                return;
        }
    }
}
