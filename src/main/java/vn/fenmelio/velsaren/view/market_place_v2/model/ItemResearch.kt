/*
 * Groups a list of MkProduct entries with one Supplier, compared by value.
 */
package vn.fenmelio.velsaren.view.market_place_v2.model

data class ItemResearch (
    val mkProducts: List<MkProduct>,
    val supplier: Supplier
        )
