/*
 * Shows the services of a home section. The intent's item id picks a tab, and the view model loads
 * the section's items as tabs and, for the picked one, its services into a list shared with
 * ProductSessionAdapter. Tapping a tab rebuilds every tab and reloads. Tapping a service builds
 * screen metadata and hands it to ScreenNameNavigator with three launchers, whose results return
 * through OutstandingServiceResultListener to the companion handlers. The empty notice doubles as
 * a retry for the picked item.
 */
package vn.fenmelio.velsaren.view.outstanding_service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.ScreenNameNavigator
import app.outstanding.OutstandingServiceClickListener
import app.outstanding.OutstandingServiceResultListener
import app.outstanding.OutstandingServiceViewModel
import app.outstanding.ProductSessionAdapter
import app.result.SuccessResult
import app.ui.click.BaseActivity
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import listener.OnItemClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.GuestsSectionProductResponse
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.model.SectionProductDetail
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.DetailRetailContract
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract

/**
 * Outstanding services of the home tab: the items of the home section as tabs
 * (getGuestSectionDetails) and, for the chosen item, its services (getSectionProducts); a service
 * opens its screen through ScreenNameNavigator.
 */
class OutstandingServiceActivity : BaseActivity() {

    private lateinit var viewModel: OutstandingServiceViewModel
    /**
     * Nullable and set in onCreate; the companion handlers reach it through ?., so a result that
     * arrives with no navigator does nothing.
     */
    private var navigator: ScreenNameNavigator? = null
    /**
     * Shared by reference with productAdapter; the observer refills it in place.
     */
    private val products = ArrayList<SectionProductDetail>()
    private lateinit var productAdapter: ProductSessionAdapter
    /**
     * -1 means no item is picked, and loadProducts then requests nothing. It is also the value
     * when the intent carries no item id.
     */
    private var selectedItemId = -1

    // Registered at construction, as the result API requires.
    private val briveVelLauncher =
        registerForActivityResult(NavigatorContract()) { OutstandingServiceResultListener(this, 0).onActivityResult(it) }
    /**
     * Each result builds a new OutstandingServiceResultListener, 0 for the navigator contract and
     * 1 for the provider list; the retail launcher's result is dropped.
     */
    private val providerLauncher =
        registerForActivityResult(ProviderListContract()) { OutstandingServiceResultListener(this, 1).onActivityResult(it) }
    private val retailLauncher = registerForActivityResult(DetailRetailContract()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outstanding_service)
        navigator = ScreenNameNavigator(this)
        selectedItemId = intent.getIntExtra(EXTRA_ITEM_ID, -1)
        viewModel = ViewModelProvider(this)[OutstandingServiceViewModel::class.java]
        // Set before the loads below are requested.
        viewModel.isTablet = resources.getBoolean(R.bool.isTablet)

        findViewById<View>(R.id.btnBack).setOnClickListener(OutstandingServiceClickListener(this, 0))
        findViewById<View>(R.id.tvEmpty).setOnClickListener(OutstandingServiceClickListener(this, 1))
        productAdapter = ProductSessionAdapter(this, products)
        productAdapter.setItemClickListener(OnItemClickListener<SectionProductDetail> { _, item -> openProduct(item) })
        findViewById<RecyclerView>(R.id.rvProduct).apply {
            layoutManager = LinearLayoutManager(this@OutstandingServiceActivity)
            adapter = productAdapter
        }

        viewModel.categoryLiveData.observe(this) { state ->
            if (state is SuccessResult) showCategories()
        }
        // Any state that is not a success with a response clears the list, so a failure leaves the
        // empty notice showing. A success with two details shows two rows and hides the notice.
        viewModel.productDetailLiveData.observe(this) { state ->
            products.clear()
            ((state as? SuccessResult)?.value as? GuestsSectionProductResponse)?.let { products.addAll(it.details) }
            productAdapter.notifyDataSetChanged()
            findViewById<View>(R.id.tvEmpty).visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        }
        // Tabs and services load side by side; with an item id from the intent, its services are
        // requested before the tabs arrive.
        viewModel.getSessionCategory()
        loadProducts()
    }

    /** One tab per section item; the chosen one is highlighted and its services are loaded. */
    private fun showCategories() {
        val tabs = findViewById<LinearLayout>(R.id.categoryTabs)
        tabs.removeAllViews()
        for (category in viewModel.categories) {
            val tab = layoutInflater.inflate(R.layout.item_outstanding_tab, tabs, false) as TextView
            tab.text = category.categoryName
            // A tab is highlighted only when its id equals selectedItemId. With id 5 from the
            // intent, the tab with id 5 is highlighted; tapping the tab with id 7 sets 7, rebuilds
            // the row with 7 highlighted and loads 7's services.
            tab.isSelected = category.id == selectedItemId
            tab.setOnClickListener {
                selectedItemId = category.id
                showCategories()
                loadProducts()
            }
            tabs.addView(tab)
        }
    }

    private fun loadProducts() {
        if (selectedItemId != -1) viewModel.getSessionProductDetail("", selectedItemId)
    }

    private fun openProduct(item: SectionProductDetail) {
        // A missing keyword becomes an empty string.
        val screen = ScreenMetaData.caseHealthAdvice(item.screenName, item.serviceScreenId, item.screenKeyword?.name ?: "")
        navigator?.handleScreen(
            screen,
            briveVelLauncher = briveVelLauncher,
            providerLauncher = providerLauncher,
            retailLauncher = retailLauncher
        )
    }

    companion object {
        private const val EXTRA_ITEM_ID = "screenHomeSectionItemId"

        fun start(activity: Activity, screenHomeSectionItemId: Int) {
            activity.startActivity(
                Intent(activity, OutstandingServiceActivity::class.java).putExtra(EXTRA_ITEM_ID, screenHomeSectionItemId)
            )
        }

        /** Back. */
        @JvmStatic
        fun onPrimaryClick(activity: OutstandingServiceActivity, view: View) {
            activity.finish()
        }

        /** The empty notice retries the chosen item's services. */
        @JvmStatic
        fun onSecondaryClick(activity: OutstandingServiceActivity, view: View) {
            activity.loadProducts()
        }

        @JvmStatic
        fun onLaunchResult(activity: OutstandingServiceActivity, result: ActivityResultData) {
            activity.navigator?.navigateBriveVel(result)
        }

        /** Only a true result opens the private doctor screen. */
        @JvmStatic
        fun onPermissionResult(activity: OutstandingServiceActivity, result: Boolean) {
            // A false result is dropped, and a true one is passed on.
            if (result) activity.navigator?.openDorviNor(result)
        }
    }

    /** Bridges for the merged Rx consumer (ServiceResultConsumer cases 10 and 11). */
    object Callbacks {
        @JvmStatic
        fun invokeCallbackC(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun invokeCallbackB(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }
    }
}
