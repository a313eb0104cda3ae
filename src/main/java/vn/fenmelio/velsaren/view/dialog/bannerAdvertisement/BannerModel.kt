/*
 * Banner data (image URL, a presence flag, two optional buttons and a tracking id) made Parcelable
 * so it can be passed through Bundles.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BannerModel(
    val bannerUrl: String?,
    val hasBanner: Boolean,
    val button1: ButtonObj?,
    val button2: ButtonObj?,
    val welcomeBannerReceiverTrackingId: Int?
) : Parcelable
