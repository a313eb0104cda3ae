/*
 * A status reply holding an item list, a shipper name and a tracking link, each of them nullable.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class StatusPrescriptionResponse(
    val items: List<Item>?,
    val shipperName: String?,
    val trackingLink: String?
)
