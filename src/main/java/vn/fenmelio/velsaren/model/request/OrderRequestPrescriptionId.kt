/*
 * Wraps one required prescription id; the data class generates equals, hashCode and copy.
 */
package vn.fenmelio.velsaren.model.request

data class OrderRequestPrescriptionId(
    val prescriptionId: Int
)
