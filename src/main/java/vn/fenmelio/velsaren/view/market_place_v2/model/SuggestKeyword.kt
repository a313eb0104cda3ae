/*
 * Holds one suggested keyword with the code and name of the group it belongs to.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class SuggestKeyword(
    val name: String,
    val groupCode: String,
    val groupName: String,
)
