/*
 * Builds payment list items on the Default dispatcher, then submits a copy of them to the
 * activity's adapter.
 */
package app.payment5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity

internal class MethodListLoader(
    private val activity: MethodPaymentAvailableActivity,
    private val list: List<Any>
) {

    suspend fun load() {
        val listItem = withContext(Dispatchers.Default) {
            BuildPaymentItemsAction(activity, list, null).invokeSuspend(Unit) as List<*>
        }
        val adapter = activity.adapter
        // Wrapping the items in a new ArrayList gives the adapter a separate list instance.
        adapter.submitList(ArrayList(listItem))
    }
}
