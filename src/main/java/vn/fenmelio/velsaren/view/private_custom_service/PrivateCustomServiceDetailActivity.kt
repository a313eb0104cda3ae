/*
 * Shows one marketplace product and sells a chosen form of it. onCreate binds the list and the buy
 * button, then asks the view model for the detail; that result either fills the screen and enables
 * buying or shows the no-data message. A buy looks up the chosen row's property and launches the
 * payment contract, whose answer returns through ActionDispatcher 25 to handleActivityResult. The
 * adapter's selection and the view model's loaded detail are the shared state that onBuyClicked
 * reads.
 */
package vn.fenmelio.velsaren.view.private_custom_service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.ActionDispatcher
import app.enums.EntryPoint
import app.marketplace2.MarketPlaceViewModel
import app.marketplace2.PaymentResultContract
import app.result.SuccessResult
import marketplace.MarketPlaceAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData

/**
 * Detail of a private custom service (a marketplace product, "DETAIL_MKPRODUCT"): the product loads by its id, its
 * forms (properties) are listed for one to be chosen (MarketPlaceAdapter, the default one chosen first), and buying
 * opens the marketplace payment for the chosen form; a paid service is then activated from MainActivity.
 */
class PrivateCustomServiceDetailActivity : AppCompatActivity() {

    /**
     * Created with the activity; it keeps the chosen row that onBuyClicked reads.
     */
    private val adapter = MarketPlaceAdapter()

    /**
     * Created on first use, which is the observe call in onCreate, after the activity is attached.
     */
    private val viewModel: MarketPlaceViewModel by lazy {
        ViewModelProvider(this)[MarketPlaceViewModel::class.java]
    }

    /**
     * Registered as a property so that it happens before the activity starts, which
     * registerForActivityResult requires.
     */
    private val paymentLauncher = registerForActivityResult(PaymentResultContract(), ActionDispatcher(25, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_custom_service_detail)
        val list = findViewById<RecyclerView>(R.id.rcvProperties)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val buy = findViewById<Button>(R.id.btnBuy)
        buy.setOnClickListener { onBuyClicked() }
        // The spinner is hidden on any result, whether it succeeded or not.
        viewModel.detailResultLive.observe(this) { result ->
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            if (result is SuccessResult) {
                bindDetail(result.data as MarketplaceDetail)
                buy.isEnabled = true
            } else {
                // EmptyResult, NetworkErrorResult or ErrorResult: nothing to show or buy.
                findViewById<TextView>(R.id.tvError).apply {
                    visibility = View.VISIBLE
                    setText(R.string.no_data)
                }
            }
        }
        // A missing extra gives -1, and the Long is narrowed to Int, so 4294967297 would arrive as
        // 1.
        viewModel.fetchDetail(intent.getLongExtra("id", -1).toInt())
    }

    private fun bindDetail(detail: MarketplaceDetail) {
        findViewById<TextView>(R.id.tvProductName).text = detail.mkProductName
        findViewById<TextView>(R.id.tvSupplierName).text = detail.supplierName
        findViewById<TextView>(R.id.tvRangePrice).text = detail.rangePrice
        findViewById<TextView>(R.id.tvDescription).text = detail.productDescription
        adapter.replaceItems(detail.mappingDisplayList())
    }

    /** The chosen form goes to the payment; with none chosen nothing happens. */
    private fun onBuyClicked() {
        // Each lookup that fails ends the click silently: no detail has loaded yet, no row is
        // chosen, or no property has that code.
        val detail = viewModel.marketplaceDetail ?: return
        val chosen = adapter.selectedItem ?: return
        val property = viewModel.findPropertyByCode(chosen.mkPropertyCode) ?: return
        paymentLauncher.launch(InputPaymentData.comp(property, detail))
    }

    companion object {
        /** IndexedCallback entry point: hands the loaded value to its callback. */
        @JvmStatic fun forwardServiceDetailResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        /** The payment's answer (app.appointment.ActionDispatcher 25): a paid service is activated from MainActivity. */
        @JvmStatic
        fun handleActivityResult(activity: PrivateCustomServiceDetailActivity, data: CallBackPaymentData) {
            // An invId of -1 starts nothing.
            if (data.invId != -1) MainActivity.start(activity, data.invId, EntryPoint.ActiveFromServicesHandler)
        }

        /**
         * The id goes in as a Long to match getLongExtra; an Int extra under "id" would not be
         * read and would give -1.
         */
        @JvmStatic
        fun newIntent(context: Context, id: Long): Intent =
            Intent(context, PrivateCustomServiceDetailActivity::class.java).putExtra("id", id)
    }
}
