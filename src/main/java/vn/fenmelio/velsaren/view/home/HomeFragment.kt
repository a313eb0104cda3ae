/*
 * The fragment is the home tab: it inflates the home layout, asks the activity-scoped
 * HealthRecordViewModel for home data, and binds banners, menus, product categories, services,
 * vouchers and health advice into their lists as LiveData results arrive. Feature taps go through
 * handleFunctionClick, the adapters' listeners and navigator. When AppUtils.isTokenEmpty() is
 * true, a tap opens the login screen, records pendingSource and places a login-success
 * subscription in loginWait, so the action resumes once login succeeds. The medical record PIN
 * flow runs PinViewModel.fetchPinInfo, then the pinInfo observer, then a create, forget, update or
 * input PIN screen, and ends in medicalRecordLauncher. onViewCreated also starts, after a short
 * delay, a background thread that runs a series of device checks and hands build fields to a
 * native call on the first hit.
 */
package vn.fenmelio.velsaren.view.home

import app.adapter.HealthAdviceAdapter
import app.adapter.OutstandingServiceAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import badge.BadgeHelper
import app.ui.click.BaseFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.event.UserPreferences as AppPreferences
import app.event.EventBus2
import app.event.EventLoginSuccess
import app.event.EventShowDialogPin
import app.event.ChangeBottomNavVisibility as GuideVisibilityEvent
import app.event.EventPinNotification as PinSuccessEvent
import common.PinVerifiedEvent
import app.event.AppUtils
import app.event.UserPreferences
import databinding.HomeBinding
import decoration.SpacingItemDecoration as SpaceItemDecoration
import ext.isConnected
import extensions.preventDoubleClick
import app.attrs.ToastUtils.showToast
import app.home.HomeScreenData
import app.home.ScreenNameNavigator
import app.home.SearchHintAnimator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import kotlinx.coroutines.launch
import app.medicalrecord.MedicalRecordContract
import app.adapter2.HomeMenuAdapter as ItemListAdapter
import brivevel.check.NavigatorContract
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import decoration.GridItemDecoration
import recycler.StartSnapHelper
import state.ResultState
import app.enums.AppScreen
import app.enums.FeatureEntry as PinFeature
import app.viewmodel.HealthRecordViewModel
import app.promotion2.PromotionAdapter
import app.promotion2.ClickSource as PromotionClickCase
import app.promotion2.PromotionClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import vn.fenmelio.velsaren.model.Action
import vn.fenmelio.velsaren.model.VelsaRenFunction
import vn.fenmelio.velsaren.model.ItemOutStandingService
import vn.fenmelio.velsaren.model.MenuItemNewHome
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.model.TopBanner
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity
import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.DetailRetailContract
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.PopupBannerAdvertisement
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract
import vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity
import vn.fenmelio.velsaren.view.login.LoginActivity
import vn.fenmelio.velsaren.view.medicalrecord.DependentMedicalRecordActivity
import vn.fenmelio.velsaren.view.outstanding_service.OutstandingServiceActivity
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity
import vn.fenmelio.velsaren.view.pin.ForgetPinActivity
import vn.fenmelio.velsaren.view.pin.PinInfo
import vn.fenmelio.velsaren.view.pin.PinInputDialog
import vn.fenmelio.velsaren.view.pin.PinViewModel
import vn.fenmelio.velsaren.view.pin.RemindCreatePINDialog
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity
import vn.fenmelio.velsaren.view.promotion.DetailPromotionActivity
import vn.fenmelio.velsaren.view.promotion.MainPromotionActivity
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion
import vn.fenmelio.velsaren.view.recommend_consultant.RecommendHealthConsultantActivity
import vn.fenmelio.velsaren.view.recommend_consultant.detail.DetailPathologicalActivity
import vn.fenmelio.velsaren.view.retail.model.Product
import vn.fenmelio.velsaren.view.retail.product.ProductActivity
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity
import vn.fenmelio.velsaren.widget.MyScrollBar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import com.raldenia.rxb.RxBNative
import security.RootCheckData
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Scanner
import kotlinx.coroutines.delay

class HomeFragment : BaseFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and nulled in onDestroyView,
     * so binding is only usable between those two calls.
     */
    private var _binding: HomeBinding? = null
    /**
     * Throws if read while _binding is null, for example from a callback that completes after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated from the hosting activity; every use goes through ?. so calls made
     * before that point are skipped.
     */
    private var navigator: ScreenNameNavigator? = null

    /**
     * Animates hint keywords in edtSearch. onResume starts it, onPause stops it, and bindMenuData
     * supplies its keywords and selected screen.
     */
    private var searchHelper: SearchHintAnimator? = null

    /**
     * Click positions from this adapter index mainViewModel.mainFunctions, so both must hold the
     * same order.
     */
    private val categoryAdapter = ItemListAdapter()

    /**
     * Click positions from this adapter index mainViewModel.categories.
     */
    private val healthProductAdapterList = ItemListAdapter()

    /**
     * Shown as a two-column grid; click positions index mainViewModel.outstandingServices.
     */
    private val outstandingServiceAdapter = OutstandingServiceAdapter()

    /**
     * Makes sure fetchPopupBanner is requested at most once per fragment instance; bindHomeData or
     * dismissGuide sets it, whichever runs first with a token.
     */
    private var promoLoaded = false

    // Action to resume once the user has logged in
    private var pendingSource = ""
    /**
     * Receives data.healthAdvice in bindHomeData; a tap on an item opens
     * DetailPathologicalActivity for that item.
     */
    private val promotionAdapter = HealthAdviceAdapter(false)
    /**
     * The last top banner bound by bindMenuData; while it is null, taps on btnFindOut and
     * tvAppName do nothing.
     */
    private var topBanner: TopBanner? = null
    /**
     * Set by the PinSuccessEvent subscription when the action is HEALTH_RECORD; onResume consumes
     * it by opening the dependent medical record screen, then clears it.
     */
    private var pendingHealthRecord = false
    /**
     * Created in onCreate. onDestroyView clears it, which disposes the subscriptions of that view
     * and leaves the set reusable; onDestroy disposes it.
     */
    private var localDisposable: CompositeDisposable? = null
    // The login wait of the latest tap that opened the login screen: a new one replaces it, the view's end ends it.
    private val loginWait = SerialDisposable()
    /**
     * Snapshot of otherContent's children taken in each onCreateView; these views are made visible
     * together when the veil is lifted.
     */
    private val guideViews = ArrayList<View>()

    companion object {
        private const val SOURCE_HEALTH_RECORD = "cvMedicalRecord"
        private const val SOURCE_PHARMACY_DELIVERY = "PharmacyDelivery"
        // Initial value of selectedMemberId; it is passed as the member id to the medical record
        // screens while selectedMemberId keeps this value.
        private const val LOGIN_MEMBER_ID = -1

        // Result handlers reached through AppointmentCallbacks (modes 0 to 2) and RunnableDispatcher.
        /** A BriveVel check result, handled as briveVelLauncher's result. */
        @JvmStatic
        fun `navigationListener$lambda$2`(fragment: HomeFragment, result: brivevel.check.ActivityResultData) {
            fragment.navigator?.navigateBriveVel(result)
        }

        /** A login result: true resumes the pending action as the login success event does. */
        @JvmStatic
        fun `loginListener$lambda$8`(fragment: HomeFragment, loggedIn: Boolean) {
            // Passes EventLoginSuccess(0) to onLoginSuccess, which acts only when pendingSource is
            // "message"; other pending sources are ignored on this path.
            if (loggedIn) fragment.onLoginSuccess(EventLoginSuccess(0))
        }

        /** A PIN verify result: true goes on as the PIN dialog's onSuccessVerify. */
        @JvmStatic
        fun `verifyListener$lambda$1`(fragment: HomeFragment, verified: Boolean) {
            // A failed verification ends here, with no event and no launch.
            if (!verified) return
            EventBus2.onNext(PinVerifiedEvent(true))
            // Uses the same event and launch as showPinInputDialog's onSuccessVerify, so both
            // routes open the medical record the same way.
            fragment.medicalRecordLauncher.launch(app.medicalrecord.MedicalRecordInput(fragment.selectedMemberId, null, false))
        }

        /** The delayed start of the root check posted in onViewCreated. */
        @JvmStatic
        fun runDelayedTask(context: Context) {
            // Does the same work as the postDelayed body in onViewCreated, here with the context
            // given by the caller.
            RootDetectionThread(context).start()
        }
    }

    /**
     * Each value is matched against EventShowDialogPin.status in addObserver; a status with no
     * matching value falls through and does nothing.
     */
    enum class NavigationTarget(val value: Int) {
        PIN(0),
        PRODUCT_FRAGMENT(1),
        SERVICE_FRAGMENT(2),
        HOME(3),
        HISTORY(4),
        WALLET_FRAGMENT(5),
        PROFILE_FRAGMENT(6),
        NOTIFICATION(7),
        PRIVATE_DOCTOR(8)
    }

    /**
     * The adapter for the top voucher list. It is created in setupRecyclerViews and is null before
     * that, so the voucher observer's submitList is skipped until then.
     */
    private var healthProductAdapter: PromotionAdapter? = null

    /**
     * Scoped to the activity, so its cachedUserId and loaded data outlive a recreated fragment
     * view; onCreateView relies on this to skip the loading veil.
     */
    private val mainViewModel: HealthRecordViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HealthRecordViewModel::class.java)
    }

    /**
     * Scoped to this fragment. Its LiveData is observed once in onCreate with the fragment as
     * owner.
     */
    private val pinViewModel: PinViewModel by lazy {
        ViewModelProvider(this).get(PinViewModel::class.java)
    }

    /**
     * Result launchers must be registered while the fragment is constructed, which is why they are
     * property initializers; this one ignores its result.
     */
    private val medicalRecordLauncher = registerForActivityResult(
        MedicalRecordContract()
    ) {
    }

    private val briveVelLauncher = registerForActivityResult(
        NavigatorContract()
    ) {
        // The BriveVel check result is handed to navigator, and is dropped if navigator has not
        // been created yet.
        navigator?.navigateBriveVel(it)
    }
    private val retailLauncher = registerForActivityResult(
        DetailRetailContract()
    ) {
        if (it) {
            // A true result opens the product fragment only while a NavController is available;
            // getNavController returns null once the fragment is detached or removing.
            val navController = getNavController()
            if (navController != null) {
                navigator?.openProductFragment(it, navController)
            }
        }
    }

    private val providerLauncher = registerForActivityResult(
        ProviderListContract()
    ) {
        if (it) {
            // A false result is ignored; a true result opens DorviNor through navigator.
            navigator?.openDorviNor(it)
        }
    }

    /**
     * The member whose medical record is opened, both after PIN verification and in onResume.
     */
    private var selectedMemberId: Int = LOGIN_MEMBER_ID

    /**
     * Checks run in order: no network shows an error dialog and stops, an inactive function is
     * ignored, a null code returns, and any other code is dispatched by its exact string; codes
     * that are not listed fall into the empty else.
     */
    private fun handleFunctionClick(function: VelsaRenFunction) {
        if (!requireActivity().isConnected)
            return this.showErrorDialog(getString(R.string.no_network_connection))
        if (!function.isActive) return
        when (function.code ?: return) {
            "Vaccination" -> VaccinationActivity.start(requireContext())
            "MedicalRecord" -> {
                // Set before the login check, so a login-success event arriving later can tell
                // that this tap is the one waiting.
                pendingSource = SOURCE_HEALTH_RECORD
                // true means no token is stored, so login has to happen before the PIN fetch.
                val isLogin = AppUtils.isTokenEmpty()
                if (isLogin) {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            LoginActivity::class.java
                        )
                    )
                } else {
                    // With a token, the PIN info is fetched at once; the pinInfo observer in
                    // observeViewModel then picks the next screen.
                    if (requireActivity().isConnected)
                        pinViewModel.fetchPinInfo()
                    else
                        this.showErrorDialog(getString(R.string.no_network_connection))
                }
                if (isLogin)
                    // SerialDisposable.set disposes the previous login wait, so only the latest
                    // tap that needed login can resume.
                    loginWait.set(EventBus2.observe(EventLoginSuccess::class.java)
                        .subscribe({
                            // isAdded guards the resumed PIN fetch; the wait ends with the view,
                            // so the event no longer reaches a removed fragment.
                            if (isAdded && pendingSource == SOURCE_HEALTH_RECORD) {
                                // The resumed fetch goes through the same pinInfo observer as the
                                // direct path above.
                                lifecycleScope.launch { pinViewModel.fetchPinInfo() }
                            }
                        }, {}))
            }
            "MKOrderCallInstant" -> {
                // Without a token, this code opens the BriveVel registration screen and records no
                // login wait, so nothing resumes afterwards.
                if (AppUtils.isTokenEmpty())
                    startActivity(
                        Intent(
                            requireContext(),
                            RegisterBriveVelActivity::class.java
                        )
                    )
                else
                    briveVelLauncher.launch(Unit)
            }
            "HomeCare" -> HomeCareActivity.start(requireContext())
            "Appoinment" -> SearchHospitalActivity.start(this)

            "ServiceOrder" ->
                getNavController()?.navigate(R.id.action_homeFragment_to_getSampleFragment)

            "OrderRequestRetail" ->  startActivity(
                ProductActivity.newIntent(
                    requireContext(),
                    "",
                )
            )
            "PharmacyDelivery" -> {
                // Recorded so the subscription below can check that pharmacy delivery is still the
                // pending action when login succeeds.
                pendingSource = SOURCE_PHARMACY_DELIVERY
                val isLogin = AppUtils.isTokenEmpty()
                if (isLogin) {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            LoginActivity::class.java
                        )
                    )
                }
                // With a token, the order screen opens at once; without one, the login screen is
                // already starting and the order screen waits for the login event.
                if (isLogin.not()) {
                    startActivity(
                        Intent(
                            requireContext(),
                            OrderMedicineActivity::class.java
                        )
                    )
                } else {
                    loginWait.set(EventBus2.observe(EventLoginSuccess::class.java)
                        .subscribe({
                            // isAdded keeps requireContext from throwing if the event arrives
                            // after the fragment has left its activity.
                            if (isAdded && pendingSource == SOURCE_PHARMACY_DELIVERY) {
                                lifecycleScope.launch {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            OrderMedicineActivity::class.java
                                        )
                                    )
                                }
                            }
                        }, {}))
                }
            }
            "ClinicCovid19" -> {
                startActivity(
                    Intent(
                        requireContext(),
                        RenmeRixActivity::class.java
                    )
                )
            }
            "DorviNorService" -> {
                // Unlike the other branches, this code repeats the network check before opening
                // the DorviNor screen.
                if (!requireActivity().isConnected)
                    return this.showErrorDialog(getString(R.string.no_network_connection))
                startActivity(
                    Intent(
                        requireContext(),
                        DorviNorActivity::class.java
                    )
                )
            }
            else -> {}
        }

    }

    /**
     * Reports this fragment to BaseFragment's tracking as the home tab.
     */
    override fun trackingAction(): AppScreen {
        return AppScreen.TAB_HOME
    }

    /**
     * localDisposable and the PIN observers are set up here, once per fragment instance, not for
     * each view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localDisposable = CompositeDisposable()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and binds it in one step.
        _binding = HomeBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))
        // Cleared first, so a recreated view does not keep the children of the previous one.
        guideViews.clear()
        guideViews.addAll(binding.otherContent.children.toList())
        // If the shared view model already holds data for the current customer, the veil is
        // dropped and the content is shown at once, without waiting for a new homeState success.
        if (mainViewModel.cachedUserId == UserPreferences.getCustomerId()) {
            binding.veilLayout.visibility = View.GONE
            for (guideView in guideViews) {
                guideView.visibility = View.VISIBLE
            }
        }
        // Set before loadHomeData, so the load can use the device class.
        mainViewModel.isTablet = resources.getBoolean(R.bool.isTablet)
        mainViewModel.loadHomeData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view's end only clears the local set, so the PIN subscription of a recreated view is
        // kept; the fragment's end disposes it.
        localDisposable?.dispose()
    }

    override fun onDestroyView() {
        // Clears the binding and ends this view's subscriptions; loginWait.set(null) disposes any
        // pending login wait, so a login after the view is gone resumes nothing.
        super.onDestroyView()
        _binding = null
        localDisposable?.clear()
        loginWait.set(null)
    }

    override fun onPause() {
        super.onPause()
        // Stops the hint animation while the fragment is not in the foreground; onResume restarts
        // it.
        searchHelper?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment refreshes the unread summary, the notification count and the
        // top vouchers.
        mainViewModel.fetchUnreadSummary()

        // Opens the medical record that a PIN success event requested while this fragment was not
        // resumed, and then clears the request so it opens only once.
        if (pendingHealthRecord) {
            DependentMedicalRecordActivity.open(requireContext(), selectedMemberId)
            pendingHealthRecord = false
        }
        // Posts the same bottom-nav visibility event that dismissGuide and the guide-seen path
        // send.
        EventBus2.onNext(GuideVisibilityEvent(false))
        searchHelper?.animate(lifecycleScope)
        mainViewModel.loadNotificationCount()
        mainViewModel.loadTopVouchers()
    }


    /**
     * Suppresses the unchecked-result lint for the subscriptions made here and in the methods this
     * one calls.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The application context is captured so the delayed thread does not hold the fragment's
        // activity.
        val applicationContext = requireContext().applicationContext
        navigator = ScreenNameNavigator(requireActivity() as AppCompatActivity)
        searchHelper = SearchHintAnimator(binding.edtSearch)

        AppPreferences.init(requireContext())
        // A missing key or missing prefs reads as false, so a first launch shows the guide.
        val isGuideSeen = AppPreferences.prefs?.getBoolean("guilde_first_time_home", false) ?: false

        // The flag is written as soon as the guide is shown, not when it is dismissed, so it
        // appears on only one view creation.
        if (!isGuideSeen) {
            binding.rlGuildeLine.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE
            binding.appbar.visibility = View.GONE
            AppPreferences.init(requireContext())
            AppPreferences.prefs?.edit { putBoolean("guilde_first_time_home", true) }
        } else {
            binding.rlGuildeLine.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            binding.appbar.visibility = View.VISIBLE
            EventBus2.onNext(GuideVisibilityEvent(false))
        }

        // initViews has an empty body, so this call has no effect.
        initViews()
        addObserver()
        // The delay is the current millisecond count modulo 1000, which is always 0 to 999 ms; a
        // clock reading ending in 234567 gives 567 ms.
        val deLay = System.currentTimeMillis() % 1000
        // Handler() with no arguments binds to the looper of the current thread, which is the main
        // thread here, so the thread is started from the main thread after the delay.
        Handler().postDelayed({
            RootDetectionThread(applicationContext).start()
        }, deLay)

        // This subscription lives in localDisposable, so onDestroyView clears it, and each view
        // creation subscribes again.
        localDisposable?.add(
            EventBus2.observe(PinSuccessEvent::class.java)
                .subscribe { event ->
                    EventBus2.onNext(PinVerifiedEvent(true))
                    // Only HEALTH_RECORD sets the flag; any other action resets it to false.
                    pendingHealthRecord = event.action == PinFeature.HEALTH_RECORD
                }
        )

        binding.notiPanel.setOnClickListener {
            // Records the tap before navigating; if no NavController is available, the navigation
            // is skipped but the tracking still happens.
            screenTracker.trackAction(
                Action(actionType = "Button", actionName = "Home Notification Button")
            )
            getNavController()?.navigate(R.id.notificationActivity)
        }

        // The view passed in is used to look up the two scroll bars, which are not taken from the
        // binding.
        setupRecyclerViews(v)

        binding.rlMessage.setOnClickListener {
            screenTracker.trackAction(
                Action(actionType = "Button", actionName = "Home Chat Button")
            )
            // Same login-then-resume pattern as handleFunctionClick, with pendingSource "message".
            val isLogin = AppUtils.isTokenEmpty()
            if (isLogin) {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    )
                )
            } else {
                startActivity(Intent(requireContext(), ConversationActivity::class.java))
            }
            if (isLogin) {
                pendingSource = "message"
                // The wait checks only pendingSource, not isAdded, before starting the
                // conversation screen.
                loginWait.set(EventBus2.observe(EventLoginSuccess::class.java)
                    .subscribe({
                        // This subscription replaces the previous login wait and ends with the
                        // view; it only acts while pendingSource is still "message".
                        if (pendingSource == "message") {
                            startActivity(Intent(requireContext(), ConversationActivity::class.java))
                        }
                    }, {}))
            }
        }

        binding.rlGuildeLine.setOnClickListener {
            // Marks the guide as seen, shows the content, and may request the popup banner.
            dismissGuide()
        }

        binding.btnFindOut.setOnClickListener {
            // preventDoubleClick is applied to the view before the banner screen opens.
            it.preventDoubleClick()
            if (topBanner != null) {

                // topBanner is checked on the line above, so the !! only fails if it is set to
                // null between the two reads.
                openBannerScreen(topBanner!!)


            }
        }

        binding.tvAppName.setOnClickListener {
            // Uses the same banner action as btnFindOut.
            it.preventDoubleClick()
            if (topBanner != null) {
                openBannerScreen(topBanner!!)
            }
        }

        binding.searchBox.setOnClickListener {
            screenTracker.trackAction(Action(actionType = "AppSearch", actionName = "Tìm kiếm"))
            val intent = Intent(requireContext(), AppSearchSuggestionActivity::class.java)
            // Passes the hint text currently shown, so the search screen can start from it; a null
            // searchHelper passes null.
            intent.putExtra("pre_input", searchHelper?.currentText)
            startActivity(intent)
        }

        binding.txtWatchAll.setOnClickListener {
            // Hands over the view model's current health advice list as it stands at the moment of
            // the tap.
            startActivity(
                RecommendHealthConsultantActivity.newIntent(
                    requireContext(),
                    mainViewModel.healthAdvices
                )
            )
        }
        // Runs last, after the carousel view exists in the binding.
        loadRemoteConfig()
    }

    private fun initViews() {}

    /**
     * Returns null instead of calling findNavController on a fragment that is detached, removing
     * or not added; each caller uses ?. and skips the navigation.
     */
    public fun getNavController(): NavController? {
        if (isDetached || isRemoving || !isAdded) {
            return null
        } else {

            return findNavController()
        }
    }

    private fun handleItemClickOutstanding(item: ItemOutStandingService) {

        OutstandingServiceActivity.start(requireActivity(), item.screenHomeSectionItemId)

    }

    /**
     * First targets the Chrome package. If that throws ActivityNotFoundException, the package is
     * cleared and the intent is retried with any app that handles the URI; a failure on the retry
     * is not caught.
     */
    private fun openInChrome(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
            // NEW_TASK starts the browser in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


            setPackage("com.android.chrome")
        }

        try {
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {

            intent.setPackage(null)
            startActivity(intent)
        }
    }

    private fun seeAllPromotions() {
        // Records the see-all tap, then applies the same login check as every other promotion-list
        // entry.
        screenTracker.trackAction(Action(actionType = "CustomerPromoSeeAll", actionName = "Xem tất cả"))
        openPromotionList()
    }

    private fun openPromotionList() {
        // With a token, the promotion list opens now; without one, login opens and the list waits
        // for the login event.
        val isLogin = AppUtils.isTokenEmpty()
        if (isLogin) {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    LoginActivity::class.java
                )
            )
        } else {
            startActivity(Intent(requireContext(), MainPromotionActivity::class.java))
        }
        if (isLogin) {
            // Recorded so the wait below opens the list only if no later tap has replaced the
            // pending source.
            pendingSource = "promotionLinkClicked"
            loginWait.set(
                EventBus2.observe(EventLoginSuccess::class.java)
                    .subscribe({
                        if (pendingSource == "promotionLinkClicked") {
                            // The wait has no isAdded check, so requireContext throws if the event
                            // arrives after the fragment has detached.
                            lifecycleScope.launch {
                                startActivity(Intent(requireContext(), MainPromotionActivity::class.java))
                            }
                        }
                    }, {})
            )
        }
    }

    private fun bindMenuData(menuItem: MenuItemNewHome) {
        // A null recommends list becomes an empty keyword list.
        searchHelper?.setKeywords(menuItem.recommends.orEmpty())
        // Without a top banner, the method returns before any colours are set, and topBanner keeps
        // its previous value.
        val top = menuItem.topBanner ?: return
        searchHelper?.selectedScreen = top.screenName

        // Any parse failure, including a null or malformed colour, falls back to white.
        val colorInt = try {
            android.graphics.Color.parseColor(top.color)
        } catch (e: Exception) {
            android.graphics.Color.WHITE
        }

        binding.tvAppName.setTextColor(colorInt)
        binding.tvAppName.text = top.title

        binding.tvFindOut.setTextColor(colorInt)
        binding.tvFindOut.text = top.subTitle
        // The open-link image is always hidden here.
        binding.imgOpenLink.isVisible = false

        // Stored so that the tvAppName and btnFindOut taps can open this banner.
        topBanner = top

        // The button shows only when the subtitle has visible text; null, "" and "  " hide it.
        binding.btnFindOut.isVisible = !top.subTitle.isNullOrBlank()

        // The gradient needs exactly three comma-separated colours that parse; any other count, or
        // a malformed colour, leaves the background unchanged.
        top.bgV2Color?.split(",")?.takeIf { it.size == 3 && it.all { c -> runCatching { android.graphics.Color.parseColor(c) }.isSuccess } }?.let {
            // For "#FF0000,#00FF00,#0000FF", c0 is red, c1 green and c2 blue, drawn from top to
            // bottom.
            val c0 = android.graphics.Color.parseColor(it[0])
            val c1 = android.graphics.Color.parseColor(it[1])
            val c2 = android.graphics.Color.parseColor(it[2])
            binding.homeScrollView.background = GradientDrawable().apply {
                // setColors with offsets needs API 29. There, c0 sits at the top, c1 at 18% and c2
                // from halfway down, so the lower half is plain c2; older versions spread the
                // three colours evenly over the height.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setColors(intArrayOf(c0, c1, c2), floatArrayOf(0.0f, 0.18f, 0.5f))
                } else {
                    colors = intArrayOf(c0, c1, c2)
                }
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
            }
        }

    }

    private fun setupRecyclerViews(view: View) {

        binding.rclMainMenu.apply {
            // Snaps scrolling so that an item's start lines up with the list's start.
            StartSnapHelper().attachToRecyclerView(this)
            // Disables splitting touches between children, so a second finger cannot start a tap
            // on another item during a gesture.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            // This list uses a 24 spacing decoration, while the product category list uses 16.
            addItemDecoration(SpaceItemDecoration(requireContext(), 24, 0))
            adapter = categoryAdapter

            // Looked up from the view passed in; the listener keeps the scroll bar in step with
            // the menu's scroll position.
            val scrollBar = view.findViewById<MyScrollBar>(R.id.scrollbar)
            addOnScrollListener(ScrollBarSyncListener(scrollBar))
        }

        binding.rvProductForHealth.apply {
            StartSnapHelper().attachToRecyclerView(this)
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            addItemDecoration(SpaceItemDecoration(requireContext(), 16, 0))
            adapter = healthProductAdapterList


            val scrollBar = view.findViewById<MyScrollBar>(R.id.scrollbar2)
            // Uses a different listener class from the main menu's scroll bar.
            addOnScrollListener(ScrollBarSyncListenerAlt(scrollBar))
        }

        binding.rvPromotion.apply {
            setMotionEventSplittingEnabled(false)
            // Two columns; GridItemDecoration supplies the spacing.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(GridItemDecoration(requireContext()))
            adapter = outstandingServiceAdapter
        }

        binding.rvTopPromotionVoucher.apply {
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            // Created here, so healthProductAdapter stays null until setupRecyclerViews has run.
            healthProductAdapter = PromotionAdapter(requireContext(),true,true)
            adapter = healthProductAdapter
        }

        binding.rcvRecommendHealthConsultant.apply {
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = promotionAdapter
        }

        promotionAdapter.onItemClick { item ->
            startActivity(DetailPathologicalActivity.newIntent(requireContext(), item))
        }

        // getOrNull ignores positions outside mainFunctions; a valid tap is tracked with the
        // function's title and then dispatched.
        categoryAdapter.setListener { position ->
            val function = mainViewModel.mainFunctions.getOrNull(position)
            if (function != null) {
                screenTracker.trackAction(Action(actionType = "Feature", actionName = function.title))
                handleFunctionClick(function)
            }
        }

        healthProductAdapter?.setOnItemPromotionClickListener(object : PromotionClickListener {
            override fun onItemClick(caseClick: PromotionClickCase, promotion: ItemPromotion?) {
                // A promotion with no promoMixId, or a null promotion, opens the detail screen
                // with -1.
                DetailPromotionActivity.start(requireActivity(), promotion?.promoMixId ?: -1)
            }
        })

        // Positions outside categories are ignored; a valid tap opens ProductActivity filtered to
        // that category's id.
        healthProductAdapterList.setListener { position ->
            val category = mainViewModel.categories.getOrNull(position)
            if (category != null) {
                screenTracker.trackAction(
                    Action(
                        actionType = "HealthCareProductCategory",
                        actionId = category.id,
                        actionName = category.categoryName
                    )
                )
                startActivity(
                    ProductActivity.newIntent(
                        requireContext(),
                        "",
                        categoryId = category.id,
                    )
                )
            }
        }

        binding.viewAllProduct.setOnClickListener {
            screenTracker.trackAction(
                Action(actionType = "HealthCareProductCategory", actionName = "Xem tất cả")
            )
            // Tracked first, then guarded with preventDoubleClick, then the unfiltered product
            // list opens.
            it.preventDoubleClick()
            startActivity(
                ProductActivity.newIntent(
                    requireContext(),
                    "",
                )
            )
        }

        // A valid position is tracked with the service's screen id and title, then goes through
        // the login check in openOutstandingServiceOf.
        outstandingServiceAdapter.setOnItemClickListener { position ->
            val service = mainViewModel.outstandingServices.getOrNull(position)
            if (service != null) {
                screenTracker.trackAction(
                    Action(
                        actionType = "CustomerPromo",
                        actionId = service.serviceScreenId,
                        actionName = service.itemTitle
                    )
                )
                openOutstandingServiceOf(service)
            }
        }

        binding.viewAllPromotion.setOnClickListener {
            // The see-all action also tracks the tap and checks login.
            it.preventDoubleClick()
            seeAllPromotions()
        }

    }

    /**
     * Only called when adsBanners is not empty; bindHomeData hides the carousel otherwise.
     */
    private fun showImageBanner(items: List<CarouselItem>) {
        val carousel: ImageCarousel = binding.imageBanner

        carousel.visibility = View.VISIBLE
        // Observe lifecycle for proper cleanup
        viewLifecycleOwner.lifecycle.addObserver(carousel)
        carousel.setData(items)
        // With a single item, the indicator, autoplay and looping are all switched off.
        val hasMultiSlide = items.size > 1

        carousel.showIndicator = hasMultiSlide
        carousel.autoPlay = hasMultiSlide
        carousel.infiniteCarousel = hasMultiSlide

        // Both dimensions are read in pixels for the current screen.
        val initialHeight = resources.getDimension(R.dimen._152sdp)
        val adjustOffset = resources.getDimension(R.dimen._6sdp)


        // Shrinks only a single-slide carousel already measured at about its initial height,
        // within 5 px. Before the first layout, measuredHeight is 0, so nothing changes; after one
        // shrink the measured height is lower by the 6sdp offset, which stops a later call from
        // shrinking again whenever that offset is 5 px or more.
        if (!hasMultiSlide && abs(carousel.measuredHeight - initialHeight) < 5) {
            carousel.layoutParams = carousel.layoutParams.apply {
                height -= adjustOffset.toInt()
            }
        }

        // Each slide is a campaign banner: a tap opens the banner's screen (BannerCarouselAdapter).
        carousel.carouselListener = BannerCarouselAdapter(this)

    }

    /**
     * 0 or below hides the badge; 7 shows "7"; 150 shows "99+".
     */
    private fun updateUnreadBadge(count: Int) {
        if (count > 0) {
            binding.tvMessageUnred.visibility = View.VISIBLE
            binding.tvMessageUnred.text = if (count > 99) "99+" else count.toString()
        } else {
            binding.tvMessageUnred.visibility = View.GONE
        }
    }

    /**
     * Uses the fragment, not viewLifecycleOwner, as owner because it runs in onCreate before any
     * view exists; dialogs go to childFragmentManager.
     */
    private fun observeViewModel() {
        val vm = pinViewModel

        // Shows loading for every loading emission; the error and pinInfo observers each hide it.
        vm.loading.observe(this) { showLoading() }

        vm.error.observe(this) { error ->
            hideLoading()
            // The toast is skipped when the fragment has no activity.
            activity?.let { act -> showToast(act, error.message) }
        }

        vm.pinInfo.observe(this) { info ->
            hideLoading()
            // Branches in order: no PIN opens the create reminder, status -1 opens forget PIN, a
            // required change opens update PIN, and anything else opens the input dialog. A null
            // hasPin is not false, so it falls into the else branch.
            if (info.hasPin == false) {
                val createPINDialog = RemindCreatePINDialog().apply {
                    // The listener is given this fragment, so it can reach back into it.
                    setListener(PinReminderListener(this@HomeFragment))
                }
                createPINDialog.show(childFragmentManager, null)
            } else {
                if (info.status == -1) {
                    ForgetPinActivity.open(requireContext(), false)
                } else if (info.requiredChangePin == true) {
                    // The update screen is told the PIN is for the health record; success there
                    // can come back as a PinSuccessEvent with that action.
                    UpdatePinActivity.open(requireContext(), info, PinFeature.HEALTH_RECORD, true)
                } else {
                    showPinInputDialog(info)
                }
            }
        }
    }

    /**
     * A new dialog is built for each PinInfo and shown on the child fragment manager.
     */
    private fun showPinInputDialog(info: PinInfo) {
        PinInputDialog.newInstance(info).apply {
            setListener(object : PinInputDialog.PinInputDialogListener {
                override fun onSuccessVerify() {
                    EventBus2.onNext(PinVerifiedEvent(true))
                    // After verification, the verified event goes out first, then the medical
                    // record screen opens for selectedMemberId.
                    medicalRecordLauncher.launch(app.medicalrecord.MedicalRecordInput(selectedMemberId, null, false))
                }

                // A failed verification does nothing here.
                override fun onFailVerify() {}
            })
            show(this@HomeFragment.childFragmentManager, null)
        }
    }

    private fun bindHomeData(data: HomeScreenData) {
        // An empty banner list hides the carousel instead of showing an empty one.
        val isEmpty = data.adsBanners.isEmpty()
        if (isEmpty.not()) {
            showImageBanner(data.adsBanners)
        } else {
            binding.imageBanner.isGone = true
        }
        val menuItem = data.menu
        bindMenuData(menuItem)
        // The popup banner is requested only with a token, only if it was not requested before,
        // and only while the guide is hidden; if the guide is still showing, dismissGuide makes
        // the request later.
        if (AppUtils.hasToken() && !promoLoaded && binding.rlGuildeLine.visibility == View.GONE) {
            promoLoaded = true
            mainViewModel.fetchPopupBanner(resources.getBoolean(R.bool.isTablet))
        }
        // Each adapter receives its list from the same HomeScreenData, which keeps click positions
        // in line with the view model lists read by the listeners.
        categoryAdapter.setItems(data.mainMenu)
        healthProductAdapterList.setItems(data.healthProductCategories)
        promotionAdapter.submitList(data.healthAdvice)
        outstandingServiceAdapter.setItems(data.outStandingServices)

        // An empty spotlight list hides both hot-deal containers.
        binding.containerHotDealView.isGone = data.spotlightProducts.isEmpty()
        binding.hotDealTodayContainer.isGone = data.spotlightProducts.isEmpty()

        // Copied into a new ArrayList before submit.
        var items = arrayListOf<Product>()
        items.addAll(data.spotlightProducts)

        binding.containerHotDealView.submit(items)

        // The second scroll bar appears only with more than four categories: 5 shows it, 4 hides
        // it.
        view?.findViewById<MyScrollBar>(R.id.scrollbar2)?.isVisible =
            data.healthProductCategories.size > 4
        // Remote Config completes asynchronously. The callback runs only on a successful fetch and
        // only while the fragment is visible; otherwise the consultant section keeps its current
        // visibility.
        fetchRemoteConfig { showHealthRecord ->
            binding.recommendHealthConsultant.isVisible =
                showHealthRecord && data.healthAdvice.isNotEmpty()
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with each view, and onViewCreated adds them
     * again for the next one.
     */
    @SuppressLint("CheckResult")
    fun addObserver() {
        mainViewModel.menuNoti.observe(viewLifecycleOwner) { notification ->
            (activity as MainActivity?)?.setBadgeCount(notification.first)
            updateUnreadBadge(notification.second)
        }

        mainViewModel.promotionNotification.observe(viewLifecycleOwner) { promotion ->
            val totalUnReadNotification = promotion.totalUnReadNumberNotification
            // The badge value is capped at 99: 250 sets 99, 0 sets 0.
            if (totalUnReadNotification != 0) {
                BadgeHelper.set(
                    if (totalUnReadNotification > 99) 99 else totalUnReadNotification,
                    requireContext()
                )
            } else {
                BadgeHelper.set(0, requireContext())

            }

            // Non-zero counts show the label, 120 shows "99+", and 0 hides it.
            val totalUnRead = promotion.totalUnReadNumber
            if (totalUnRead != 0) {
                binding.tvNotiUnRead.visibility = View.VISIBLE
                if (totalUnRead > 99) {
                    binding.tvNotiUnRead.text = "99+"
                } else {
                    binding.tvNotiUnRead.text = totalUnRead.toString()
                }
            } else {
                binding.tvNotiUnRead.visibility = View.GONE
            }
        }

        // Added to compositeDisposable rather than localDisposable, so onDestroyView's clear of
        // localDisposable does not end it.
        compositeDisposable.add(
            EventBus2.observe(EventShowDialogPin::class.java)
                .subscribe({
                    // status holds a NavigationTarget value; PIN starts the same pinInfo flow as
                    // the medical record tap.
                    when (it.status) {
                        NavigationTarget.PIN.value -> {
                            pinViewModel.fetchPinInfo()
                        }

                        NavigationTarget.PRODUCT_FRAGMENT.value -> {
                            lifecycleScope.launch {

                                getNavController()?.navigate(R.id.pharmacyFragment)
                            }
                        }

                        NavigationTarget.SERVICE_FRAGMENT.value -> {
                            lifecycleScope.launch {

                                getNavController()?.navigate(R.id.examinationFragment2)
                            }
                        }

                        NavigationTarget.HOME.value -> {
                            getNavController()?.navigate(R.id.homeFragment)
                        }

                        NavigationTarget.HISTORY.value -> {
                            getNavController()?.navigate(R.id.activitiesHistory)
                        }

                        NavigationTarget.WALLET_FRAGMENT.value -> {

                            getNavController()?.navigate(R.id.walletFragment)
                        }

                        NavigationTarget.PROFILE_FRAGMENT.value -> {

                            getNavController()?.navigate(R.id.userProfileFragment)
                        }

                        NavigationTarget.NOTIFICATION.value -> {
                            getNavController()?.navigate(R.id.notificationActivity)
                        }

                        NavigationTarget.PRIVATE_DOCTOR.value -> {
                            lifecycleScope.launch {

                                getNavController()?.navigate(R.id.dorviNorFragment)
                            }
                        }

                    }
                }, {})
        )



        // A successful popup banner result is shown only if it has a banner and a token is still
        // stored when the result arrives.
        mainViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.SUCCESS -> {

                    val data = state.data
                    if (data.hasBanner) {
                        val bannerDialog = PopupBannerAdvertisement.newInstance(
                            data
                        )
                        if (AppUtils.hasToken()) {
                            bannerDialog.show(childFragmentManager, null)
                        }
                    }
                }

                else -> {}
            }
        }

        mainViewModel.homeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.ERROR -> {
                    // An error shows the state's message as a toast, and the veil stays.
                    activity?.let { act -> showToast(act, state.message) }
                }

                is ResultState.SUCCESS -> {
                    // Data is bound first; the veil is then lifted and the guide views shown.
                    bindHomeData(state.data)
                    lifecycleScope.launch {
                        binding.veilLayout.isVisible = false
                        guideViews.forEach { it.isVisible = true }
                    }
                }

                else -> {}
            }
        }

        mainViewModel.voucherList.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Empty and no-network results hide the voucher header and list.
                ResultState.EMPTY, ResultState.NO_NETWORK -> {
                    binding.voucherTopListHeader.isVisible = false
                    binding.rvTopPromotionVoucher.isVisible = false
                }

                is ResultState.ERROR -> {
                    binding.voucherTopListHeader.isVisible = false
                    binding.rvTopPromotionVoucher.isVisible = false
                    // On error, the list is hidden and the error code is shown as text.
                    activity?.let { act -> showToast(act, state.code.toString()) }
                }

                is ResultState.SUCCESS -> {
                    // Success shows the vouchers only if the remote flag is on, and the list is
                    // submitted only when that fetch completes while the fragment is visible.
                    fetchRemoteConfig { isEnabled ->
                        binding.voucherTopListHeader.isVisible = isEnabled
                        binding.rvTopPromotionVoucher.isVisible = isEnabled
                        healthProductAdapter?.submitList(state.data)
                    }
                }

                else -> {}
            }
        }

    }


    /**
     * Returns without doing anything when no NavController is available.
     */
    private fun openBannerScreen(item: TopBanner) {
        (getNavController() ?: return).let {
            // The three launchers are handed over so that results from the banner's target screens
            // come back through them.
            navigator?.handleScreen(
                ScreenMetaData.caseHomeTopBanner(
                    item.screenName,
                    item.isKeyword,
                    item.recommendContent,
                    item.serviceScreenId
                ),
                briveVelLauncher = briveVelLauncher,
                providerLauncher = providerLauncher,
                retailLauncher = retailLauncher,
                navController = it,
                callBackDataScreen = { _, _ -> }
            )
        }

    }


    private fun dismissGuide() {
        // Writes the same seen flag as the first-time path in onViewCreated, then shows the
        // content and appbar.
        AppPreferences.init(requireContext())
        AppPreferences.prefs?.edit { putBoolean("guilde_first_time_home", true) }
        binding.rlGuildeLine.visibility = View.GONE

        binding.contentContainer.isVisible = true

        binding.appbar.visibility = View.VISIBLE
        EventBus2.onNext(GuideVisibilityEvent(false))
        // Makes the popup banner request that bindHomeData skipped while the guide was visible.
        if (AppUtils.hasToken() && !promoLoaded) {
            promoLoaded = true
            mainViewModel.fetchPopupBanner(resources.getBoolean(R.bool.isTablet))
        }
    }

    private fun loadRemoteConfig() {
        // Captured before the asynchronous fetch, so the callback sets the delay on this view.
        val imageBanner = binding.imageBanner

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetch() .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Skipped when the fragment is leaving or detached when the fetch completes.
                if (isRemoving || isDetached)
                    return@addOnCompleteListener
                val slideSeconds = remoteConfig.getLong("timeToSlideBanner")
                // Seconds become milliseconds: 5 gives 5000.
                imageBanner.autoPlayDelay = TimeUnit.SECONDS.toMillis(slideSeconds).toInt()
            }
        }
    }

    /**
     * Each call makes its own fetch; the callback gets the showHealthRecord flag only on success
     * and only while the fragment is visible.
     */
    private fun fetchRemoteConfig(callback: (Boolean) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetch().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val showHealthRecord = remoteConfig.getBoolean("showHealthRecord")
                if (isVisible) {
                    callback.invoke(showHealthRecord)
                }
            }
        }
    }

    private fun openOutstandingServiceOf(service: ItemOutStandingService) {
        // Without a token, login opens and the service waits for the login event; with one, the
        // service screen opens at once.
        val isLogin = AppUtils.isTokenEmpty()
        if (isLogin) {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    LoginActivity::class.java
                )
            )
        } else {
            handleItemClickOutstanding(service)
        }
        if (isLogin) {
            // Recorded so the wait below runs only if no later tap has replaced it.
            pendingSource = "bottombaner"
            // Like the message and function ones, this subscription replaces the previous login
            // wait and ends with the view.
            loginWait.set(
                EventBus2.observe(EventLoginSuccess::class.java)
                    .subscribe({
                        if (pendingSource == "bottombaner") {
                            lifecycleScope.launch {

                                handleItemClickOutstanding(service)
                            }
                        }
                    }, {})
            )
        }
    }

    private suspend fun openOutstandingServiceAfterDelay(outStandingService: ItemOutStandingService) {
        delay(500)
        openOutstandingServiceOf(outStandingService)
    }

    private suspend fun openOrderMedicineAfterDelay() {
        delay(500)
        startActivity(
            Intent(requireContext(), OrderMedicineActivity::class.java)
        )
    }

    private suspend fun refreshPinInfoAfterDelay() {
        delay(500)
        pinViewModel.getPinInfo()
    }

    /**
     * Waits 3000 ms, hides loading, and opens the conversation screen only if the fragment is
     * still added.
     */
    private suspend fun openChatAfterDelay() {
        delay(3000)
        hideLoading()
        if (isAdded) {
            val intent = Intent(requireContext(), ConversationActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Indexes 0 to 7 map to the eight policy links; any other index, which is 8 in the calls
     * below, sends email.
     */
    private open class ClickDispatcher(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> HeaderVisibilityCallback.onTermsClick(fragment, view)
                1 -> HeaderVisibilityCallback.onInspectionClick(fragment, view)
                2 -> HeaderVisibilityCallback.onShippingClick(fragment, view)
                3 -> HeaderVisibilityCallback.onOperationClick(fragment, view)
                4 -> HeaderVisibilityCallback.onProductInfoClick(fragment, view)
                5 -> HeaderVisibilityCallback.onPrivacyClick(fragment, view)
                6 -> HeaderVisibilityCallback.onPaymentClick(fragment, view)
                7 -> HeaderVisibilityCallback.onReturnClick(fragment, view)
                else -> HeaderVisibilityCallback.onEmailClick(fragment, view)
            }
        }
    }

    /**
     * Invoked with a Boolean. true hides the promotion, advice, consultant and spotlight sections,
     * shows the policy container and wires its links; false restores the promotion header and
     * consultant section from the screen data.
     */
    private class HeaderVisibilityCallback(
        private val binding: HomeBinding,
        private val screenData: HomeScreenData,
        private val fragment: HomeFragment
    ) : Function1<Boolean, Unit> {
        override fun invoke(open: Boolean) { applyHeaderState(open) }

        private fun applyHeaderState(open: Boolean) {
            if (open) {
                binding.promotionHeader.visibility = View.GONE
                binding.promotionContent.visibility = View.GONE
                binding.recommendHealthConsultant.visibility = View.GONE
                binding.healthAdviceHeader.visibility = View.GONE
                binding.healthAdviceContent.visibility = View.GONE
                binding.consultantContent.visibility = View.GONE
                binding.spotlightHeader.visibility = View.GONE
                binding.policyContainer.visibility = View.VISIBLE

                // The terms and inspection links add underline to their existing paint flags; the
                // other links below set their flags to underline alone.
                binding.termsText.paintFlags = binding.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.termsText.setOnClickListener(ClickDispatcher(fragment, 0))
                binding.inspectionText.paintFlags = binding.inspectionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.inspectionText.setOnClickListener(ClickDispatcher(fragment, 1))
                binding.shippingText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.shippingText.setOnClickListener(ClickDispatcher(fragment, 2))
                binding.operationText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.operationText.setOnClickListener(ClickDispatcher(fragment, 3))
                binding.productInfoText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.productInfoText.setOnClickListener(ClickDispatcher(fragment, 4))
                binding.privacyText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.privacyText.setOnClickListener(ClickDispatcher(fragment, 5))
                binding.paymentText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.paymentText.setOnClickListener(ClickDispatcher(fragment, 6))
                binding.returnText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.returnText.setOnClickListener(ClickDispatcher(fragment, 7))
                binding.emailText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding.emailText.setOnClickListener(ClickDispatcher(fragment, 8))
            } else {
                // Each of the two sections is shown only when its list in the screen data is not
                // empty.
                binding.promotionHeader.visibility = if (screenData.getOutStandingServices().isEmpty()) View.GONE else View.VISIBLE
                binding.recommendHealthConsultant.visibility = if (screenData.getHealthAdvice().isEmpty()) View.GONE else View.VISIBLE
            }
        }

        companion object {
            /**
             * Each handler passes the fragment on, and the private method it calls opens a fixed
             * page through openInChrome.
             */
            fun onTermsClick(fragment: HomeFragment, view: View) {
                openTermsOfUse(fragment, view)
            }

            fun onInspectionClick(fragment: HomeFragment, view: View) {
                openInspectionPolicy(fragment, view)
            }

            fun onShippingClick(fragment: HomeFragment, view: View) {
                openShippingPolicy(fragment, view)
            }

            fun onOperationClick(fragment: HomeFragment, view: View) {
                openOperationPolicy(fragment, view)
            }

            fun onProductInfoClick(fragment: HomeFragment, view: View) {
                openProductInfo(fragment, view)
            }

            fun onPrivacyClick(fragment: HomeFragment, view: View) {
                openPrivacyPolicy(fragment, view)
            }

            fun onPaymentClick(fragment: HomeFragment, view: View) {
                openPaymentPolicy(fragment, view)
            }

            fun onReturnClick(fragment: HomeFragment, view: View) {
                openReturnPolicy(fragment, view)
            }

            fun onEmailClick(fragment: HomeFragment, view: View) {
                sendEmail(fragment, view)
            }

            private fun openPrivacyPolicy(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/chinh-sach-bao-mat")
            }

            private fun openReturnPolicy(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/chinh-sach-doi-tra-hang-va-hoan-tien")
            }

            private fun openOperationPolicy(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/chinh-sach-hoat-dong-va-quy-dinh-chung-tai-app")
            }

            private fun openInspectionPolicy(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/chinh-sach-kiem-hang")
            }

            private fun openShippingPolicy(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/chinh-sach-van-chuyen")
            }

            private fun openPaymentPolicy(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/quy-dinh-va-hinh-thuc-thanh-toan")
            }

            private fun openProductInfo(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/thong-tin-san-pham")
            }

            private fun openTermsOfUse(fragment: HomeFragment, view: View) {
                fragment.openInChrome("https://portal.example/thong-tin-ve-dieu-kien-giao-dich-chung")
            }

            private fun sendEmail(fragment: HomeFragment, view: View) {
                // Plain-text send intent with a fixed recipient, shown through a chooser so the
                // user picks the mail app.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@portal.example"))
                fragment.startActivity(Intent.createChooser(intent, "Send Email"))
            }
        }
    }

    private object IgnoreErrorLambdaOne : Function1<Throwable, Unit> { override fun invoke(e: Throwable) {} }
    private object IgnoreErrorLambdaTwo : Function1<Throwable, Unit> { override fun invoke(e: Throwable) {} }
    private object IgnoreErrorLambdaThree : Function1<Throwable, Unit> { override fun invoke(e: Throwable) {} }

    /**
     * Runs on its own thread because the checks query packages, read files and start processes.
     * The props array is passed on only if shouldReport finds a hit.
     */
    class RootDetectionThread(private val context: Context) : Thread() {
        override fun run() {

            // The manufacturer, model, device and hardware build fields, plus a fixed string.
            val props = arrayOf(
                Build.MANUFACTURER,
                Build.MODEL,
                Build.DEVICE,
                Build.HARDWARE,
                "production"
            )

            if(shouldReport()){
                RxBNative().k(props)
            }
        }

        /**
         * The checks run in order and stop at the first that returns true, so later ones,
         * including the process-spawning and native checks, run only when earlier ones find
         * nothing.
         */
        private fun shouldReport() : Boolean {
            val pm = context.packageManager
            // Listed packages installed
            if (isAnyInstalled(pm, packageNames())) return true
            if (isAnyInstalled(pm, appNames())) return true
            // Binary present in one of the search paths
            if (binaryFilePresent()) return true
            // System properties with flagged values
            if (flaggedPropertySet()) return true
            // Writable mount on a listed device
            if (writableMount()) return true
            // Build tags
            if (Build.TAGS?.contains(String(byteArrayOf(116, 101, 115, 116, 45, 107, 101, 121, 115))) == true) return true
            // Binary resolvable through "which"
            if (binaryOnPath()) return true
            // Native check, only when the native library is loaded
            if (nativeRootDetected()) return true
            // Marker file in one of the search paths
            if (markerFilePresent()) return true
            return false
        }

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed. The
         * loop checks every name even after a hit and returns true if any was found; an empty
         * array returns false.
         */
        private fun isAnyInstalled(pm: PackageManager, names: Array<String>): Boolean {
            var found = false
            for (n in names) {
                try {
                    pm.getPackageInfo(n, 0)
                    found = true
                } catch (e: PackageManager.NameNotFoundException) {
                    // not installed
                }
            }
            return found
        }

        private fun packageNames(): Array<String> {
            // Decodes the stored byte arrays into strings on first use and caches them in
            // RootCheckData, so later calls reuse the same array.
            if (RootCheckData.packageNames == null) {
                val data = RootCheckData.packageNamesBytes
                val array = Array(data.size) { i -> String(data[i]) }
                RootCheckData.packageNames = array
            }
            return RootCheckData.packageNames!!
        }

        private fun appNames(): Array<String> {
            // Same lazy decode-and-cache as packageNames, for the app name list.
            if (RootCheckData.appNames == null) {
                val data = RootCheckData.appNamesBytes
                val array = Array(data.size) { i -> String(data[i]) }
                RootCheckData.appNames = array
            }
            return RootCheckData.appNames!!
        }

        private fun binaryPaths(): Array<String> {
            // Same lazy decode-and-cache; writableMount compares device fields against this list.
            if (RootCheckData.binaryPaths == null) {
                val data = RootCheckData.binaryPathBytes
                val array = Array(data.size) { i -> String(data[i]) }
                RootCheckData.binaryPaths = array
            }
            return RootCheckData.binaryPaths!!
        }

        private fun binaryFilePresent(): Boolean {
            val binary = RootCheckData.binaryName
            // True if the binary name exists as a file under any search path.
            return RootCheckData.searchPaths().any { File(it, binary).exists() }
        }

        private fun flaggedPropertySet(): Boolean {
            // Each entry pairs a decoded property key with the value that counts as a hit.
            val expected = mapOf(
                String(byteArrayOf(114, 111, 46, 100, 101, 98, 117, 103, 103, 97, 98, 108, 101)) to "1",
                String(byteArrayOf(114, 111, 46, 115, 101, 99, 117, 114, 101)) to "0"
            )
            val command = String(byteArrayOf(103, 101, 116, 112, 114, 111, 112))
            // A failed command or empty output gives null, which counts as no hit.
            val lines = commandLines(command) ?: return false
            // A line counts only if it contains both the key and the value in brackets; for value
            // "1", the line must contain the key and "[1]".
            return expected.any { (key, value) ->
                lines.any { line -> line.contains(key) && line.contains("[$value]") }
            }
        }

        private fun writableMount(): Boolean {
            val cmd = String(byteArrayOf(109, 111, 117, 110, 116))
            val lines = commandLines(cmd) ?: return false
            // Above API 23, the output format differs: device at field 2 and options at field 5 in
            // parentheses; on older versions, device at field 1 and options at field 3.
            val newer = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M
            for (line in lines) {
                val parts = line.split(" ")
                // Lines with too few space-separated fields are skipped instead of indexed.
                if (if (newer) parts.size < 6 else parts.size < 4) continue
                val device: String
                val accessProps: String
                if (newer) {
                    device = parts[2]
                    accessProps = parts[5]
                } else {
                    device = parts[1]
                    accessProps = parts[3]
                }
                // Only devices that match a binaryPaths entry, ignoring case, are examined.
                if (binaryPaths().any { device.equals(it, ignoreCase = true) }) {
                    var props = accessProps
                    if (newer) props = props.replace("(", "").replace(")", "")
                    // With options "(rw,relatime)" on newer versions, the parentheses are
                    // stripped, then "rw" matches and the method returns true.
                    if (props.split(",").any { it.equals("rw", ignoreCase = true) }) return true
                }
            }
            return false
        }

        private fun commandLines(command: String): List<String>? {
            return try {
                val stream = Runtime.getRuntime().exec(command).inputStream ?: return null
                // The \A delimiter reads the whole output as one token, which is then split into
                // lines; empty output throws NoSuchElementException and returns null.
                Scanner(stream).useDelimiter("\\A").next().split("\n")
            } catch (e: IOException) {
                null
            } catch (e: NoSuchElementException) {
                null
            }
        }

        private fun binaryOnPath(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("which", RootCheckData.binaryName))
                // True when the command prints at least one line.
                val found = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                found
            } catch (t: Throwable) {
                // Any failure, including a failed start, counts as not found.
                false
            } finally {
                // The process is destroyed whether or not the read succeeded.
                process?.destroy()
            }
        }

        private fun nativeRootDetected(): Boolean {
            // Returns false at once when the native library is not loaded.
            if (!RxBNative.loaded) return false
            val paths = RootCheckData.searchPaths()
            // Each path is joined to the binary name by plain concatenation, unlike the File(dir,
            // name) used in binaryFilePresent.
            val array = Array(paths.size) { i -> paths[i] + RootCheckData.binaryName }
            val rbn = RxBNative()
            // A native link failure during the calls counts as no hit.
            return try {
                rbn.s(false)
                rbn.c(array) > 0
            } catch (e: UnsatisfiedLinkError) {
                false
            }
        }

        private fun markerFilePresent(): Boolean {
            val name = String(byteArrayOf(109, 97, 103, 105, 115, 107))
            // True if the decoded file name exists under any search path.
            return RootCheckData.searchPaths().any { File(it, name).exists() }
        }
    }

    // Runs the pending "message" action once the event arrives.
    private fun onLoginSuccess(event: EventLoginSuccess) {
        // Only the "message" source opens chat here; openChatAfterDelay waits and then opens it
        // only if the fragment is still added.
        if (pendingSource == "message") {
            lifecycleScope.launch { openChatAfterDelay() }
        }
    }

    private suspend fun openPromotionAfterDelay() {
            // Waits 500 ms, then opens the promotion list.
            delay(500L)
            startActivity(Intent(requireContext(), MainPromotionActivity::class.java))
        }
}
