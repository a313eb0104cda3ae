/*
 * One activity-result callback class, tagged by an int, routes results back to a static method on
 * PopupBannerAdvertisement. It casts the untyped result to the type that route expects, so the tag
 * must match the contract it was registered with.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

import androidx.activity.result.ActivityResultCallback;

import brivevel.check.ActivityResultData;

public final class BannerResultCallback implements ActivityResultCallback {
    public final int action;
    public final PopupBannerAdvertisement advertisement;

    public BannerResultCallback(PopupBannerAdvertisement popupBannerAdvertisement, int n) {
        this.action = n;
        this.advertisement = popupBannerAdvertisement;
    }

    @Override
    public final void onActivityResult(Object object) {
        int n = this.action;
        PopupBannerAdvertisement popupBannerAdvertisement = this.advertisement;
        // Case 0 falls out of the switch to onDetailRetailResult, and 1 goes to
        // onProviderListResult; both cast to Boolean. Any other tag casts to ActivityResultData,
        // so a non-null result of another type throws ClassCastException.
        switch (n) {
            default:
                PopupBannerAdvertisement.onBriveVelResult(popupBannerAdvertisement, (ActivityResultData) object);
                return;
            case 1:
                PopupBannerAdvertisement.onProviderListResult(popupBannerAdvertisement, (Boolean) object);
                return;
            case 0:
        }
        PopupBannerAdvertisement.onDetailRetailResult(popupBannerAdvertisement, (Boolean) object);
    }
}
