/*
 * Holds one enterprise service entry (image URLs, names, action text, ids and an action flag) as a
 * Parcelable that Android components can pass to each other.
 */
package vn.fenmelio.velsaren.view.custom_services_enterprise.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomService(
    val headerImageURL: String?,
    val promoMixId: Long,
    val screenName: String?,
    val businessName: String?,
    val actionText: String?,
    val serviceScreenId: Int,
    val urlImage: String?,
    val canAction: Boolean,
) : Parcelable
