/*
 * Describes one vaccine entry; its index, ids and actualDate reappear in ItemsRequest.
 */
package vn.fenmelio.velsaren.view.vaccination.model

data class Items(
    var vaccineId: Int,
    var vaccineDetailId: Int,
    val name: String,
    var index: Int,
    var type: Int,
    var indexLabel: String,
    var actualDate: String,
)
