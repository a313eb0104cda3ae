/*
 * Holds an index, two vaccine ids and an actualDate string; only actualDate is read-only.
 */
package vn.fenmelio.velsaren.view.vaccination.model

data class ItemsRequest(
    var index: Int,
    var vaccineId: Int,
    var vaccineDetailId: Int,
    val actualDate: String
)
