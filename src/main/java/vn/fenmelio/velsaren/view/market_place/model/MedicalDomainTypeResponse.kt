/*
 * Wraps a list of ItemDomainType entries in one immutable value.
 */
package vn.fenmelio.velsaren.view.market_place.model

data class MedicalDomainTypeResponse(
    val items: List<ItemDomainType>
)
