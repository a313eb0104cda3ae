package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entry of the activities history: an order of some business type, its status, price and rating. */
@Parcelize
data class ActivitiesHistory(
    val orderId: Int,
    val businessTypeCode: String?,
    val businessTypeName: String?,
    val productName: String?,
    val medicalDomainName: String?,
    val description: String?,
    val statusName: String?,
    val orderStatus: String?,
    val paymentAmountDisplay: String?,
    val detailEmpty: String?,
    val rating: Float?,
    val canRating: Boolean?,
    val canReorderCallInstants: Boolean,
    val ratingObjectId: Int? = null,
    val invId: Int? = null
) : Parcelable
