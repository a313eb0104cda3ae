/*
 * Pairs a prescription id with a customer address id; both are required.
 */
package vn.fenmelio.velsaren.model.request

data class CreatePrescriptionOrderWithId(
    val prescriptionId: Int,
    val customerAddressId: Int,
)
