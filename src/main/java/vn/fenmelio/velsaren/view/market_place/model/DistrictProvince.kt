/*
 * Pairs a district code with a province code, either of which may be null.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class DistrictProvince(
    val districtCode: String?,
    val provinceCode: String?
)
