/*
 * Parcelable page of order history: paging index and size, counts, and entries that may be null.
 */
package vn.fenmelio.velsaren.view.market_place.order_history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryModel (

	val countNewService : Int?,
	val pageIndex : Int?,
	val pageSize : Int?,
	val count : Int?,
	val items : ArrayList<ItemsOrderHistoryModel?>
) : Parcelable
