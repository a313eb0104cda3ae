/*
 * Holds one nullable province code, compared by value as a data class.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class DistrictProvince (val provinceCode : String?)
