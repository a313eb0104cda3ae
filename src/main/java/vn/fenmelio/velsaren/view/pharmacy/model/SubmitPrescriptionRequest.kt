/*
 * Pairs a prescription id with an address id for a submission.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class SubmitPrescriptionRequest(
    val prescriptionId: Int,
    val addressId: Int
)
