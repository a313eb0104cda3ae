/*
 * Shows one order by running two independent loads for the same order id. An Rx request fetches
 * the order detail, and its result fills the header texts and the product list.
 * TrackingViewModel's trackingStatus fills the status list. Each list has its own RecyclerView
 * with a vertical LinearLayoutManager, and the Rx subscription is added to compositeDisposable
 * from BaseActivity.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api2.ApiProvider
import app.dorvetix.DorveTixDetailRequest
import app.dorvetix.finished.TrackingViewModel
import app.ui.click.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import medical.order.ui.ProductDetailAdapter
import medical.order.ui.TrackingStatusListAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DetailDorveTixProductModel
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemProductDetailDorveTixModel
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.TrackingStatusMedicalProductOrderModel

/**
 * Detail of a marketplace medical product order ("orderId"): its products, amounts and payment
 * (v1/MarketPlaces/orders/{id}) and its status history (v1/MarketPlaces/orders/{id}/status-tracking).
 */
class DetailMedicalProductOrderActivity : BaseActivity() {

    /**
     * Created with the activity, so the RecyclerViews and the load callbacks share the same
     * adapter instances.
     */
    private val productAdapter = ProductDetailAdapter()
    private val trackingAdapter = TrackingStatusListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_medical_product_order)
        // -1 when the intent lacks "orderId"; both loads receive it as is.
        val orderId = intent.getIntExtra("orderId", -1)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rvProduct).apply {
            layoutManager = LinearLayoutManager(this@DetailMedicalProductOrderActivity)
            adapter = productAdapter
        }
        findViewById<RecyclerView>(R.id.rvTracking).apply {
            layoutManager = LinearLayoutManager(this@DetailMedicalProductOrderActivity)
            adapter = trackingAdapter
        }
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // show touches the views. A failure shows its message in an error dialog instead.
        compositeDisposable.add(
            DorveTixDetailRequest(ApiProvider.provideApi(this)).fetchDetail(orderId).toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { showErrorDialog(it.message) })
        )
        val tracking = ViewModelProvider(this)[TrackingViewModel::class.java]
        tracking.trackingStatus.observe(this) {
            @Suppress("UNCHECKED_CAST")
            trackingAdapter.setTrackingOrders(it as ArrayList<TrackingStatusMedicalProductOrderModel>, this)
        }
        tracking.loadTracking(orderId)
    }

    private fun show(detail: DetailDorveTixProductModel) {
        findViewById<TextView>(R.id.tvSupplier).text = detail.supplierName
        findViewById<TextView>(R.id.tvStatus).text = detail.mkOrderStatusDisplay
        findViewById<TextView>(R.id.tvOrderDate).text = detail.orderDateDisplay
        findViewById<TextView>(R.id.tvTotal).text = detail.totalPaymentAmountDisplay
        findViewById<TextView>(R.id.tvPaymentMethod).text = detail.paymentMethodDisplay
        // A null product list is loaded as an empty one, so the adapter always gets a list.
        @Suppress("UNCHECKED_CAST")
        productAdapter.load((detail.products ?: ArrayList()) as ArrayList<ItemProductDetailDorveTixModel>)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: Int?, type: Int, invId: Int?) {
            // A null order id becomes -1, the same value onCreate falls back to; a null invId
            // becomes -1 too.
            context.startActivity(
                Intent(context, DetailMedicalProductOrderActivity::class.java)
                    .putExtra("orderId", orderId ?: -1)
                    .putExtra("type", type)
                    .putExtra("invId", invId ?: -1)
            )
        }
    }
}
