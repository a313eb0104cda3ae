/*
 * Holds an address id, a prescription id and Detail lines, all mutable and nullable.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class EditOrderRequest(
    var customerAddressId: Int? = null,
    var details: List<Detail>? = null,
    var prescriptionId: Int? = null

)
