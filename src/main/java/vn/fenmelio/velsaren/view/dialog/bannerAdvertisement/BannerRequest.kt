/*
 * Payload that the view model passes to updateGuestBanner. It carries the banner tracking id with
 * button and action type codes.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BannerRequest(
    val welcomeBannerReceiverTrackingId: Int?,
    val buttonType: Int?,
    val actionType: Int?,
    val firstToken: String = "FIRST_TOKEN_PLACEHOLDER",
) : Parcelable
