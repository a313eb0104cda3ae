/*
 * Looks up one supplier by id through MarketPlaceViewModel and renders it through
 * ObserverDispatcher case 1 whenever suppliersLiveData emits. The companion holds several intent
 * factories that all build the same "id_suppliers" intent. It also holds static forwarders that
 * the Rx and observer dispatchers call.
 */
package vn.fenmelio.velsaren.view.market_place_v2.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.ObserverDispatcher
import binding.ResultDoctorSearchBinding
import marketplace2.MarketPlaceViewModel
import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectDataSuppliersResponse

/**
 * A supplier (doctor) found by the search: its name, intro, rating and services. "id_suppliers" is
 * its user mapping id, as ProviderListContract puts it; the list is loaded for every medical domain.
 */
class ResultDoctorSearchActivity : AppCompatActivity() {

    private lateinit var binding: ResultDoctorSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView then attaches the root.
        binding = ResultDoctorSearchBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        val viewModel = ViewModelProvider(this)[MarketPlaceViewModel::class.java]
        viewModel.suppliersLiveData.observe(this, ObserverDispatcher(1, this, binding))
        // An intent without "id_suppliers" searches for id 0.
        viewModel.searchSuppliers(ArrayList(), "", intent.getIntExtra("id_suppliers", 0))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, idSuppliers: Int): Intent =
            Intent(context, ResultDoctorSearchActivity::class.java).putExtra("id_suppliers", idSuppliers)

        /** This factory under the names its other callers use. */
        @JvmField
        val intentFactory = this
        /**
         * Like supplierIntent and invoke, this only forwards to newIntent, so all these names give
         * the same intent.
         */
        fun createIntent(context: Context, idSuppliers: Int) = newIntent(context, idSuppliers)
        fun supplierIntent(context: Context, idSuppliers: Int) = newIntent(context, idSuppliers)
        operator fun invoke(context: Context, idSuppliers: Int) = newIntent(context, idSuppliers)

        /** One market product of the supplier, as the app search opens it (AppSearchActivity). */
        fun createProductIntent(context: Context, idSuppliers: Int, mkProductId: Int, mkProductName: String?, fromSearch: Boolean = false): Intent =
            newIntent(context, idSuppliers).putExtra("mkProductId", mkProductId)
                .putExtra("mkProductName", mkProductName).putExtra("fromSearch", fromSearch)

        /** ObserverDispatcher case 1: shows the loaded supplier and one row per service. */
        @JvmStatic
        fun onSuppliersChanged(activity: ResultDoctorSearchActivity, binding: ResultDoctorSearchBinding, data: ObjectDataSuppliersResponse) {
            binding.tvSupplierName.text = data.supplierName
            // The short intro is preferred, and the full intro shows when it is null.
            binding.tvSupplierIntro.text = data.supplierShortIntro ?: data.supplierIntro
            // No average rating leaves the text null. A missing total shows as 0, so 4.5 with no
            // total reads "4.5 (0)".
            binding.tvRating.text = data.avgRating?.let { "$it (${data.totalRating ?: 0})" }
            // Old rows are removed first, so a reload does not duplicate services.
            binding.llServices.removeAllViews()
            data.items.forEach { item ->
                binding.llServices.addView(TextView(activity).apply {
                    // Name and price are joined by two spaces; the price falls back to the range
                    // and then to nothing.
                    text = "${item.productName ?: ""}  ${item.priceDisplay ?: item.rangePrice ?: ""}"
                })
            }
        }

        /** ResultConsumer cases 0-7: the Rx callbacks hand the value to their function. */
        @JvmStatic fun invokeCallback0(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        /**
         * Each case index has its own method, and every one only calls the callback with the value
         * and drops its result.
         */
        @JvmStatic fun invokeCallback1(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun invokeCallback2(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun invokeCallback3(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun invokeCallback4(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun invokeCallback5(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun invokeCallback6(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }
        @JvmStatic fun invokeCallback7(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        /** ResultChangeObserver case 0: keeps the search's latest result list and marks it loaded. */
        @JvmStatic
        fun onResultListChanged(loaded: internal.AppConfig, activity: ResultDoctorSearchActivity, results: internal.SearchState<List<*>>, list: List<*>) {
            // Both holders are written in place, so the caller sees the new list and the loaded
            // flag through them.
            results.element = list
            loaded.element = true
        }
    }
}
