/*
 * Wraps a single order request id as the result of a submission.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

data class SubmitPrescriptionResponse(
    val orderRequestId: Int
)
