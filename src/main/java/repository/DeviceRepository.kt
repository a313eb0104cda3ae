package repository

import api2.ApiService
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.BannerModel

/** Guest banner requests sent with the device's size class and id. */
object DeviceRepository {

    /**
     * The app banner for this device; isTablet is the device size, "Tablet" or "Phone". Version,
     * platform and first token are the values the other v1/Guests callers send.
     */
    suspend fun getBannerModel(api: ApiService, isTablet: String, deviceId: String): BannerModel =
        api.getAppBanners("YOUR_API_KEY", "android", "1.29.6", isTablet, deviceId)
}
