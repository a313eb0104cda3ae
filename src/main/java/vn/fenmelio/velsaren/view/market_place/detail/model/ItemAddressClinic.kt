/*
 * Pairs a clinic with its working-time rows; isSelected is mutable and starts false.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class ItemAddressClinic(
    val mkClinic: MkClinic,
    val mkClinicWorkingTimes: List<MkClinicWorkingTime>,
    var isSelected: Boolean = false
)
