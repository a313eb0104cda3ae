/*
 * Bundles either a selected display item with its marketplace detail, or an order detail; every
 * field defaults to null, and each companion factory fills only its own shape.
 */
package vn.fenmelio.velsaren.view.market_place.detail.model

import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace

data class InputPaymentData(
    val itemSelected: PropertiesDisplayMarketPlace? = null,
    val marketDetail: MarketplaceDetail? = null,
    val mkOrderDetail: MkOrderDetail? = null,
) {
    companion object {
        /**
         * Leaves mkOrderDetail null.
         */
        fun comp(
            properties: PropertiesDisplayMarketPlace,
            marketDetail: MarketplaceDetail
        ): InputPaymentData {
            return InputPaymentData(itemSelected = properties, marketDetail = marketDetail)
        }

        /**
         * Leaves itemSelected and marketDetail null.
         */
        fun mkOrder(order: MkOrderDetail): InputPaymentData {
            return InputPaymentData(mkOrderDetail = order)
        }
    }
}
