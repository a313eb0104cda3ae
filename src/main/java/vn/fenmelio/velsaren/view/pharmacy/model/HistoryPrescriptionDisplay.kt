/*
 * Text for one history row; only isMoreItem is mutable, and it starts as false.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class HistoryPrescriptionDisplay(
    val title: String?,
    val subtitle : String?,
    val dateDisplay: String?,
    var isMoreItem : Boolean = false
)
