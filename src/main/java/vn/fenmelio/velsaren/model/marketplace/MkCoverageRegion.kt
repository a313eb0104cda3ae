/*
 * Groups a province's code and name with the districts it contains.
 */
package vn.fenmelio.velsaren.model.marketplace

data class MkCoverageRegion(
    val provinceCode: String,
    val provinceName: String,
    val districts: List<MkRegionDistrict>
)
