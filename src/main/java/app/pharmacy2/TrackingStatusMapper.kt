/*
 * Flattens a tracking status response into the OrderRequestStatus rows set on orderStatusLive.
 * Each group gives a date-only header followed by that group's rows. When trackingLink is
 * non-empty, a title row and a link row carrying -1 are added at the end. A null items list
 * publishes nothing.
 */
package app.pharmacy2

import android.content.Context
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestStatus
import vn.fenmelio.velsaren.view.pharmacy.model.StatusPrescriptionResponse

class TrackingStatusMapper(
    private val context: Context,
    private val vm: HistoryOrderRequestViewModel
) : Function1<StatusPrescriptionResponse, Unit> {

    fun mapItems(response: StatusPrescriptionResponse) {
        val title = response.trackingLink
        val items = response.items
        if (items != null) {
            // For example, groups of 2 and 0 rows plus a link give 1+2+1+0+2 = 6 rows. An empty
            // link drops the last two.
            val list = ArrayList<OrderRequestStatus>()
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                list.add(OrderRequestStatus(null, item.date, null, null, null, null))
                val details = item.items
                val isEmpty = details == null || details.isEmpty()
                if (!isEmpty) {
                    list.addAll(item.items)
                }
            }
            val isTitleEmpty = title == null || title.length == 0
            if (!isTitleEmpty) {
                list.add(OrderRequestStatus(null, context.getString(R.string.order_tracking), null, null, null, null))
                list.add(OrderRequestStatus(null, null, -1, null, title, null))
            }
            vm.orderStatusLive.setValue(list)
        }
    }

    override fun invoke(p1: StatusPrescriptionResponse) {
        mapItems(p1)
    }
}
