/*
 * Loads one product by id through ProductViewModel and shows it when the detail result arrives.
 * bind keeps the product for the add-to-cart dialog and fills the name, price, HTML description,
 * main photo, thumbnail strip and info table. The cart badge is refreshed on resume and after each
 * add, both from AppGlobals.pendingEvents. The screen stays open after an add; the result just
 * tells the caller to reload.
 */
package vn.fenmelio.velsaren.view.retail.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.AppGlobals
import app.result.ErrorResult
import app.result.SuccessResult
import app.retail.ProductInfoAdapter
import app.retail.ProductThumbnailAdapter
import app.retail.ProductViewModel
import app.ui.click.BaseActivity
import app.util.ViewHelpers
import cart.viewmodel.AddProductDialogFragment
import listener.OnItemClickListener
import t7.DateUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.retail.model.Photo
import vn.fenmelio.velsaren.view.retail.model.Product

/**
 * One retail product: its photo, name, price and description, loaded by id (the "product_id"
 * extra, or the id of the "product" a banner passes). Its photos also show in a strip
 * (ProductThumbnailAdapter): a tapped one becomes the big photo. Its brand, origin and SKU show in
 * a table (ProductInfoAdapter). "Add to cart" puts it in the shared cart
 * (AppGlobals.pendingEvents) and the screen then answers RESULT_OK with "loading_Detail".
 */
class DetailProductActivity : BaseActivity() {
    /**
     * Lazy, so the ViewModel is first created in onCreate, after the activity is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ProductViewModel::class.java] }
    /**
     * Null until a successful load, so addToCart does nothing before the product has arrived.
     */
    private var product: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_product)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnAddToCart).setOnClickListener { addToCart() }
        val loading = findViewById<View>(R.id.loadingBar)
        viewModel.loading.observe(this) { loading.visibility = if (it == true) View.VISIBLE else View.GONE }
        // Any result hides the spinner; other states leave the screen as it is.
        viewModel.detailLiveData.observe(this) {
            loading.visibility = View.GONE
            when (it) {
                is SuccessResult -> bind(it.value as Product)
                is ErrorResult -> showErrorDialog(it.message)
                else -> {}
            }
        }
        // A product passed as a parcel wins; otherwise "product_id" is used, and -1 is sent when
        // neither extra is present.
        val id = intent.getParcelableExtra<Product>(KEY_PRODUCT)?.id ?: intent.getIntExtra(KEY_PRODUCT_ID, -1)
        viewModel.fetchDetailProduct(id)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on resume because the cart may have changed on another screen.
        DateUtils.updateCartBadge(findViewById(R.id.tvCount), AppGlobals.pendingEvents)
    }

    private fun bind(item: Product) {
        product = item
        // Falls back to the raw name or a formatted price when no display text is given.
        findViewById<TextView>(R.id.tvName).text = item.productNameDisplay ?: item.productName
        findViewById<TextView>(R.id.tvPrice).text = item.priceDisplay ?: DateUtils.formatVnd(item.price)
        findViewById<TextView>(R.id.tvDescription).text =
            HtmlCompat.fromHtml(item.productDescription ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The photo with priority 1 is the main one, as in the add-to-cart dialog.
        val photos = item.urls
        // The first photo with priority 1 is used, else the first photo. An empty list gives null
        // and the placeholder.
        val photo = photos.firstOrNull { it.priority == 1 } ?: photos.firstOrNull()
        showPhoto(photo)
        findViewById<RecyclerView>(R.id.rvThumbnail).apply {
            layoutManager = LinearLayoutManager(this@DetailProductActivity, RecyclerView.HORIZONTAL, false)
            adapter = ProductThumbnailAdapter(this@DetailProductActivity, photos).also { strip ->
                if (photo != null) strip.setSelectedPosition(photos.indexOf(photo))
                strip.setListener(OnItemClickListener<Photo> { _, tapped -> showPhoto(tapped) })
            }
        }
        findViewById<RecyclerView>(R.id.rvInfo).apply {
            layoutManager = LinearLayoutManager(this@DetailProductActivity)
            // The table is built from the whole product, so it follows each new bind.
            adapter = ProductInfoAdapter(this@DetailProductActivity, item)
        }
    }

    private fun showPhoto(photo: Photo?) {
        // A null photo or URL shows the placeholder.
        ViewHelpers.loadImage(findViewById<ImageView>(R.id.ivProduct), photo?.url, R.drawable.ic_placeholder)
    }

    private fun addToCart() {
        val item = product ?: return
        AddProductDialogFragment.factory.newInstance(item).also {
            it.setOnAddListener(object : Function0<Unit> {
                override fun invoke() {
                    // Set on every add without finishing, so the caller learns of the change once
                    // the user leaves.
                    setResult(Activity.RESULT_OK, Intent().putExtra("loading_Detail", true))
                    DateUtils.updateCartBadge(findViewById(R.id.tvCount), AppGlobals.pendingEvents)
                }
            })
        }.show(supportFragmentManager, null)
    }

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_PRODUCT = "product"

        /** The same companion under the name some Java callers read it by. */
        @JvmField
        val companion = this

        @JvmStatic
        fun createIntent(context: Context, productId: Int?): Intent =
            Intent(context, DetailProductActivity::class.java).putExtra(KEY_PRODUCT_ID, productId ?: -1)

        @JvmStatic
        fun newIntent(context: Context, productId: Int): Intent = createIntent(context, productId)

        @JvmStatic
        fun start(context: Context, productId: Int?) {
            context.startActivity(createIntent(context, productId))
        }
    }
}
