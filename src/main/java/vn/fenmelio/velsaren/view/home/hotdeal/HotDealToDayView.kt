/*
 * Builds its whole layout in code: init adds a header and a horizontal scroller around row, and
 * submit fills row with one card per product. The listeners are ClickRouter and
 * HotDealClickListener objects that hold this view, and the product where needed. They call the
 * companion's static functions, which forward to the private handlers. Each handler starts a
 * screen, or shows a sheet, from the view's context.
 */
package vn.fenmelio.velsaren.view.home.hotdeal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.hotdeal.HotDealClickListener
import app.velsaren.listeners.ClickRouter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.retail.model.Product
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity
import vn.fenmelio.velsaren.view.retail.product.ProductActivity
import vn.fenmelio.velsaren.view.retail.product.ProductInCartDialog

/**
 * Home's "hot deal today" strip: a header with "view all" and a horizontal row of spotlight
 * products; a product's detail link opens its detail screen, the product itself the add-to-cart sheet.
 */
class HotDealToDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Held as a field because submit refills it, while the scroller built in init only wraps it.
     */
    private val row = LinearLayout(context).apply { orientation = HORIZONTAL }

    init {
        orientation = VERTICAL
        val header = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        // A zero width with weight 1 lets the title take all the space to the left of view all.
        header.addView(TextView(context).apply { setText(R.string.hot_deal_today) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            setText(R.string.hot_deal_view_all)
            setOnClickListener(ClickRouter(27, this@HotDealToDayView))
        })
        addView(header)
        addView(HorizontalScrollView(context).apply { addView(row) })
    }

    fun submit(items: List<Product>) {
        // Clears the old cards first, so each submit replaces the strip; an empty list leaves it
        // empty.
        row.removeAllViews()
        // 8 dp converted to pixels and truncated; a density of 2.75 gives 22.
        val pad = (8 * resources.displayMetrics.density).toInt()
        items.forEach { product ->
            val card = LinearLayout(context).apply {
                orientation = VERTICAL
                setPadding(pad, pad, pad, pad)
                // The card's listener carries kind 1 and the price text's carries kind 0. As a
                // clickable child, the price text takes taps on itself instead of passing them to
                // the card.
                setOnClickListener(HotDealClickListener(this@HotDealToDayView, product, 1))
            }
            // Falls back to productName when no display name is set.
            card.addView(TextView(context).apply { text = product.productNameDisplay ?: product.productName })
            card.addView(TextView(context).apply {
                text = product.priceDisplay
                setOnClickListener(HotDealClickListener(this@HotDealToDayView, product, 0))
            })
            row.addView(card)
        }
    }

    private fun onDetailClick(product: Product) {
        DetailProductActivity.start(context, product.id)
    }

    private fun onProductClick(product: Product) {
        // Only a FragmentActivity context has a fragment manager to show the sheet on; with any
        // other context nothing is shown.
        val activity = context as? FragmentActivity ?: return
        ProductInCartDialog.newInstance(product).show(activity.supportFragmentManager, null)
    }

    private fun onViewAllClick() {
        context.startActivity(ProductActivity.newIntent(context, ""))
    }

    companion object {
        /**
         * Static forms, so the Java listeners can reach the private handlers; the clicked view is
         * not used.
         */
        @JvmStatic
        fun onDetailClickStatic(view: HotDealToDayView, product: Product, clicked: View) = view.onDetailClick(product)

        @JvmStatic
        fun onProductClickStatic(view: HotDealToDayView, product: Product, clicked: View) = view.onProductClick(product)

        @JvmStatic
        fun onViewAllClickStatic(view: HotDealToDayView, clicked: View) = view.onViewAllClick()
    }
}
