/*
 * Loads one enterprise's custom service list by id and shows its title, banner and cards. Every
 * answer arrives through viewModel.result, which ends both the first loading overlay and any pull
 * to refresh. A tapped card is matched by position to the view model's raw service list to get the
 * screen id that ScreenNameNavigator opens. The two result launchers hand the navigator's later
 * answers back through CustomServicesListener to the companion handlers.
 */
package vn.fenmelio.velsaren.view.custom_services_enterprise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.ScreenNameNavigator
import app.result.SuccessResult
import app.services.CustomServicesForEnterpriseViewModel
import app.services.CustomServicesListener
import app.ui.click.BaseActivity
import app.util.ViewHelpers
import app.velsaren.listeners.ClickRouter
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import customservice.CustomServiceAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.CustomServicesForEnterpriseUi
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.DisplayItemCustomService
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

/**
 * Custom services an enterprise offers (company banner landing page, "id" = the promo mix): its
 * name, banner and service cards (getPromoMixBusinessList); a card that can be actioned opens its
 * screen through ScreenNameNavigator; pulling down loads the list again.
 */
class CustomServicesForEnterpriseActivity : BaseActivity() {

    private lateinit var viewModel: CustomServicesForEnterpriseViewModel
    private var navigator: ScreenNameNavigator? = null
    private val serviceAdapter = CustomServiceAdapter()
    /**
     * The list last given to the adapter; openService uses positions in it to pick the raw
     * service.
     */
    private var shownItems: List<DisplayItemCustomService> = emptyList()

    // Registered at construction, as the result API requires.
    private val briveVelLauncher =
        registerForActivityResult(NavigatorContract()) { CustomServicesListener(this, 0).onActivityResult(it) }
    /**
     * Case 1 leads to onProviderResult, just as case 0 above leads to onBriveVelResult.
     */
    private val providerLauncher =
        registerForActivityResult(ProviderListContract()) { CustomServicesListener(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_services_enterprise)
        // Set before any card can be tapped; the handlers call it with ?. and do nothing while it
        // is null.
        navigator = ScreenNameNavigator(this)
        viewModel = ViewModelProvider(this)[CustomServicesForEnterpriseViewModel::class.java]

        findViewById<View>(R.id.btnBack).setOnClickListener(ClickRouter(6, this))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(CustomServicesListener(this, 0))
        serviceAdapter.setItemClickCallback { item -> openService(item as DisplayItemCustomService) }
        findViewById<RecyclerView>(R.id.rvService).apply {
            layoutManager = LinearLayoutManager(this@CustomServicesForEnterpriseActivity)
            adapter = serviceAdapter
        }
        // Runs for failures too: the overlay and the refresh spinner stop either way.
        viewModel.result.observe(this) { state ->
            hideLoading()
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // Anything other than a SuccessResult holding the UI model gives null. The list then
            // empties, the title clears, the banner falls back to the placeholder and tvEmpty
            // shows.
            val ui = (state as? SuccessResult)?.value as? CustomServicesForEnterpriseUi
            shownItems = ui?.serviceItems ?: emptyList()
            serviceAdapter.setItems(shownItems)
            findViewById<TextView>(R.id.tvTitle).text = ui?.customServiceName
            ViewHelpers.loadImage(findViewById<ImageView>(R.id.imgBanner), ui?.customServiceBackgroundUrl, R.drawable.ic_placeholder)
            findViewById<View>(R.id.tvEmpty).visibility = if (shownItems.isEmpty()) View.VISIBLE else View.GONE
        }
        // The overlay is shown only for the first load; refreshes rely on the swipe spinner.
        showLoading()
        loadServices()
    }

    private fun loadServices() {
        // A missing id extra becomes -1, widened to Long; the tablet flag comes from the isTablet
        // bool resource.
        viewModel.fetchCustomService(intent.getIntExtra("id", -1).toLong(), resources.getBoolean(R.bool.isTablet))
    }

    /** A grey card (canAction false) does nothing; the raw service at the same place gives the screen id. */
    private fun openService(item: DisplayItemCustomService) {
        // canAction false stops here, before any lookup.
        if (!item.canAction) return
        // indexOf finds the card's position by equality, so equal cards map to the first one; the
        // third card, for example, reads customServices at index 2. A card not in shownItems gives
        // -1, and like an index past the raw list that returns null and opens nothing.
        val service = viewModel.customServices?.getOrNull(shownItems.indexOf(item)) ?: return
        // screenName picks the target screen and the raw service's serviceScreenId the item within
        // it. Both launchers are passed so the navigator can start whichever one that screen uses.
        navigator?.handleScreen(
            ScreenMetaData.caseBannerBusiness(ServiceScreen.fromKey(item.screenName), service.serviceScreenId),
            briveVelLauncher = briveVelLauncher,
            providerLauncher = providerLauncher
        )
    }

    companion object {
        /** ClickRouter case 6: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: CustomServicesForEnterpriseActivity, view: View) = activity.finish()

        @JvmStatic
        fun newIntent(context: Context, id: Int): Intent =
            Intent(context, CustomServicesForEnterpriseActivity::class.java).putExtra("id", id)

        /** CustomServicesListener.b: the pull to refresh loads the services again. */
        @JvmStatic
        @JvmName("setupObserver\$lambda\$31")
        fun onRefresh(activity: CustomServicesForEnterpriseActivity) = activity.loadServices()

        /** CustomServicesListener 0: the instant-call check's answer. */
        @JvmStatic
        @JvmName("setupListener\$lambda\$24")
        fun onBriveVelResult(activity: CustomServicesForEnterpriseActivity, result: ActivityResultData) =
            activity.navigator?.navigateBriveVel(result)

        /** CustomServicesListener 1: the provider list's answer; only true opens the private doctor screen. */
        @JvmStatic
        @JvmName("setupObserver\$lambda\$30")
        fun onProviderResult(activity: CustomServicesForEnterpriseActivity, result: Boolean) {
            // A false answer does nothing.
            if (result) activity.navigator?.openDorviNor(result)
        }
    }
}
