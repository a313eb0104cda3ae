/*
 * A page fragment whose product clicks, routed through the static dispatchClick, go to a listener
 * set by the host.
 */
package marketplace.buyproduct

import android.view.View
import androidx.fragment.app.Fragment
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail

/** Buy-product page; a product click hands its key and detail to the listener the host set. */
class BuyProductFragment : Fragment() {

    private var onProductClick: ((String, MarketplaceDetail) -> Unit)? = null

    fun setOnProductClickListener(listener: (String, MarketplaceDetail) -> Unit) {
        onProductClick = listener
    }

    companion object {
        /** app.adapter2.ClickHandler kind 8. */
        @JvmStatic
        fun dispatchClick(fragment: BuyProductFragment, key: String, detail: MarketplaceDetail, view: View) {
            // The clicked view is unused; with no listener set the click is dropped.
            fragment.onProductClick?.invoke(key, detail)
        }
    }
}
