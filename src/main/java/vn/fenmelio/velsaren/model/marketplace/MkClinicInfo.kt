/*
 * Holds a clinic's identifier, code, full and short names, and address.
 */
package vn.fenmelio.velsaren.model.marketplace

data class MkClinicInfo(
    val mkClinicId: Long,
    val mkClinicCode: String,
    val mkClinicName: String,
    val shortName: String,
    val fullAddress: String
)
