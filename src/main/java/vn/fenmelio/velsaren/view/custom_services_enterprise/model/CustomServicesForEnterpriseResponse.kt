/*
 * Parcelable response that holds a promo mix name, a banner URL and its list of CustomService
 * entries.
 */
package vn.fenmelio.velsaren.view.custom_services_enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomServicesForEnterpriseResponse(
    val promoMixName: String?,
    val bannerUrl: String?,
    val items: List<CustomService>
) : Parcelable
