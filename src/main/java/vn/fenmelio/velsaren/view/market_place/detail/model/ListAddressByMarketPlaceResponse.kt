/*
 * Response wrapper listing clinic address items, each carrying its own selection flag.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

data class ListAddressByMarketPlaceResponse(
    val items: List<ItemAddressClinic>
)
