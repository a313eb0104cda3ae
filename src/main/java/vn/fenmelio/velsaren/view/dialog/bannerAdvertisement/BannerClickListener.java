/*
 * One listener class serves several buttons of a PopupBannerAdvertisement. The int given at
 * construction picks which of the popup's static handlers gets each click.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final int action;
    public final PopupBannerAdvertisement advertisement;

    public BannerClickListener(PopupBannerAdvertisement popupBannerAdvertisement, int n) {
        this.action = n;
        this.advertisement = popupBannerAdvertisement;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        PopupBannerAdvertisement popupBannerAdvertisement = this.advertisement;
        // Case 0 is empty and breaks out of the switch, so it reaches onButton1Click below. Case 1
        // goes to onButton2Click. Any other value, for example 2 or -1, goes to onDismissClick.
        switch (n) {
            default:
                PopupBannerAdvertisement.onDismissClick(popupBannerAdvertisement, view);
                return;
            case 1:
                PopupBannerAdvertisement.onButton2Click(popupBannerAdvertisement, view);
                return;
            case 0:
        }
        PopupBannerAdvertisement.onButton1Click(popupBannerAdvertisement, view);
    }
}
