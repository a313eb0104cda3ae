/*
 * Clinic record in which only mkClinicId is non-null, so every text field needs a null check.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class MkClinic(
    val fullAddress: String?,
    val mkClinicCode: String?,
    val mkClinicId: Int,
    val mkClinicName: String?,
    val provinceCode: String?,
    val shortName: String?
)
