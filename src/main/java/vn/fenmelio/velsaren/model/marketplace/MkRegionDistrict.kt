/*
 * Holds one district's code and name inside a coverage region's district list.
 */
package vn.fenmelio.velsaren.model.marketplace

data class MkRegionDistrict(
    val districtCode: String,
    val districtName: String
)
