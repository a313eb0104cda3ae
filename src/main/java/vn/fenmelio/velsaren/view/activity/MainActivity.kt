/*
 * Hosts the app's main screen: a bottom navigation bar bound to a NavController, plus routing of
 * launch and re-delivered intents (notifications, deep links, promotions, order-success events,
 * entry-point extras) to tabs, dialogs or other activities. onCreate inflates the binding and
 * handles the launch intent, then calls initView to obtain the NavController. Every navigate call
 * goes through navController with a null-safe call, so navigation reached before initView does
 * nothing. RxBus subscriptions made in onCreate, onStart and onResume feed retail info, pin
 * notifications, medical-record events and bar visibility into shared fields and the bar. A
 * remotely fetched review flag hides the DorviNor tab and sends two tabs to other destinations,
 * and companion factories build CLEAR_TOP and SINGLE_TOP intents that an existing instance
 * receives in onNewIntent.
 */
package vn.fenmelio.velsaren.view.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.click.BaseActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.yariksoffice.lingver.Lingver
import config.ReviewBctConfig
import app.event.AppGlobals
import app.event.ChangeBottomNavVisibility
import core.EventCheckMedicalRecordUnRead
import app.event.EventHasMedicalRecordUnRead
import app.event.EventOrderSuccess
import app.event.EventPinNotification
import app.event.EventReceiveMCDetail
import app.event.EventTranferRetail
import core.RxBus
import app.event.UserPreferences
import app.event.AppUtils.dateTimeFormat
import app.event.AppUtils.hasToken
import databinding.ActivityMainBinding
import app.ui.dialog.BookingSuccessDialog
import app.ui.dialog.NotifyDialog
import app.enums.EntryPoint
import app.enums.FeatureEntry
import homecare.ActionDialogFragment
import homecare.HomeCareDialogFragment
import homecare.HomeCareDialogMessage
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.deeplink.AppUpdateController
import app.deeplink.BadgeCounter
import badge.CountBadge
import app.deeplink.BottomIconHandler
import app.deeplink.CallPermissionChecker
import app.deeplink.DynamicLinkHandler
import app.deeplink.NotificationPermissionHelper
import app.listeners2.PromotionViewModel
import org.json.JSONObject
import app.prescription3.PrescriptionFlow
import dorvinor.DorviNorViewModel
import app.home.ScreenNameNavigator
import util.ActivityUtils
import app.viewmodel.HealthRecordViewModel
import app.viewmodel.OrderViewModel
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.fcm.VelsaRenFMS
import vn.fenmelio.velsaren.model.CheckHasMedicalRecordUnReadResponse
import vn.fenmelio.velsaren.model.ItemMedicalRecordUnRead
import vn.fenmelio.velsaren.model.MakeReadMedicalRecordRequest
import vn.fenmelio.velsaren.model.NotificationData
import vn.fenmelio.velsaren.model.PromotionDetailPerson
import vn.fenmelio.velsaren.model.TrackingNotificationReadStateBody
import vn.fenmelio.velsaren.model.response.DoctorInfoResponse
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity
import vn.fenmelio.velsaren.view.notification.NotificationNavigator
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity
import vn.fenmelio.velsaren.view.pin.ForgetPinActivity
import vn.fenmelio.velsaren.view.pin.PinViewModel
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity

class MainActivity : BaseActivity() {

    /**
     * Set from the "Notification" extra in handleNotificationIntent and read only there.
     */
    private var hasNotificationIntent = false
    /**
     * Latest EventTranferRetail seen on RxBus; onNewIntent ordinals 8 and 9 read its
     * orderRequestId, which is null if no event has arrived yet.
     */
    private var customerInfo: EventTranferRetail? = null
    /**
     * Created in onCreate around the DorviNor tab badge; until then setBadgeCount does nothing.
     */
    private var badgeHelper: BadgeCounter? = null
    /**
     * Assigned in initView; while null, every navigate call in this class is skipped.
     */
    private var navController: NavController? = null
    /**
     * Created in initActivityResultHelper; onActivityResult forwards results to it and onStop
     * unregisters its install listener.
     */
    private var activityResultHelper: AppUpdateController? = null
    /**
     * Last item handed to onBottomNavItemSelected; the notification handler re-checks it after
     * navigating to DorviNor, and it is null if no tab was selected yet.
     */
    var selectedMenuItem: MenuItem? = null
        private set
    /**
     * Measured bottom bar height, kept only when positive; it survives recreation through
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private var bottomHeight = 0
    lateinit var binding: ActivityMainBinding
    /**
     * Current unread-record dialog; its visibility keeps showMedicalRecordUnreadDialog from
     * stacking a second one.
     */
    var medicalRecordDialog: NotifyDialog? = null
        private set
    /**
     * First item of the last unread response; makeReadMedicalRecord takes its ids and falls back
     * to -1 when it is null.
     */
    private var unreadMedicalRecord: ItemMedicalRecordUnRead? = null

    /**
     * Created lazily on first access and scoped to this activity, so repeated accesses return the
     * same instance.
     */
    private val mainViewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    private val pharmacyViewModel: DorviNorViewModel by lazy {
        ViewModelProvider(this)[DorviNorViewModel::class.java]
    }

    private val medicalRecordViewModel: HealthRecordViewModel by lazy {
        ViewModelProvider(this)[HealthRecordViewModel::class.java]
    }

    /**
     * Only used once, in onCreate, to run checkAndShowNotificationDialog.
     */
    private val tabRouter = NotificationPermissionHelper()
    private val deepLinkHandler = DynamicLinkHandler()
    /**
     * Built with this activity at construction; onResume calls checkCallPermission on every
     * resume.
     */
    private val permissionRequester = CallPermissionChecker(this)
    private val screenNavigator = ScreenNameNavigator(this)

    /**
     * Registered while the activity is being constructed, which registerForActivityResult requires
     * before the activity starts; the result callback is empty, so results are ignored. It is
     * handed to screenNavigator for deep-link screens.
     */
    private val providerListLauncher =
        registerForActivityResult(ProviderListContract()) {}

    /**
     * Shows the wallet tab only when the application's mediator setting reports value one at the
     * index of "WalletPaymentDeposit"; a null setting hides it. The observer follows this
     * activity's lifecycle and reruns on each new setting.
     */
    private fun observeWalletMenu() {
        with((application as VelsaRenApplication)) {
            mediator.observe(this@MainActivity) { menuSetting ->
                binding.navBottom.menu.findItem(R.id.walletFragment).isVisible =
                    menuSetting?.isObjectValueOne(menuSetting.displayNames.indexOf("WalletPaymentDeposit")) ?: false
            }
        }
    }

    /**
     * Shows BookingSuccessDialog for the event; both callbacks select the history tab, make the
     * bar visible and navigate to activitiesHistory, and onDetail also passes serviceType and
     * orderId in a bundle. The keyboard is hidden after showing.
     */
    private fun showSampleTakingDialog(orderEvent: EventOrderSuccess) {
        // Use the factory to create and show the dialog
        val bookingSuccessDialog = BookingSuccessDialog.factory.newInstance(orderEvent)
        bookingSuccessDialog.setListener(object : BookingSuccessDialog.Callback {
            override fun onClose() {
                binding.navBottom.selectedItemId = R.id.activitiesHistory
                binding.navBottom.visibility = View.VISIBLE
                navController?.navigate(
                    R.id.activitiesHistory,
                    null,
                    null
                )
            }

            override fun onDetail(event: EventOrderSuccess?) {
                val bundle = Bundle()
                bundle.putString("serviceType", event?.serviceType)
                bundle.putString("orderId", event?.orderId)
                binding.navBottom.selectedItemId = R.id.activitiesHistory
                binding.navBottom.visibility = View.VISIBLE
                navController?.navigate(
                    R.id.activitiesHistory,
                    bundle,
                    null
                )
            }
        })
        bookingSuccessDialog.show(supportFragmentManager, null)
        ActivityUtils.hideKeyboard(this)
    }

    /**
     * Opens the history tab with a bundle whose key depends on the service type; launchWhenCreated
     * defers the body until the lifecycle reaches CREATED.
     */
    private fun showTabActivitiesHistory(orderEvent: EventOrderSuccess) {
        lifecycleScope.launchWhenCreated {
            val bundle = Bundle()
            bundle.putString("serviceType", orderEvent.serviceType)
            // "SampleTaking" stores the id under "orderId", "Appointment" stores the same id under
            // "appointmentCode", and any other type passes only serviceType.
            when (orderEvent.serviceType) {
                "SampleTaking" -> bundle.putString("orderId", orderEvent.orderId)
                "Appointment" -> bundle.putString("appointmentCode", orderEvent.orderId)
            }
            binding.navBottom.selectedItemId = R.id.activitiesHistory
            binding.navBottom.visibility = View.VISIBLE
            navController?.navigate(
                R.id.activitiesHistory,
                bundle,
                null
            )
        }
    }

    /**
     * Requests pin info and may redirect to a pin screen; since resetPin or true is true for
     * either extra value, the branch runs when AppGlobals.requirePinCheck equals true.
     */
    private fun checkResetPin() {
        val resetPin = intent.getBooleanExtra("resetPIN", false)
        "ResetPin: $resetPin"
        if (AppGlobals.requirePinCheck == (resetPin or true)) {
            AppGlobals.isPinChecked = true
            val mPinViewModel: PinViewModel = ViewModelProvider(this).get(PinViewModel::class.java)
            mPinViewModel.loading.observe(this) {}
            mPinViewModel.error.observe(this) {}
            // Status -1 opens ForgetPinActivity; otherwise requiredChangePin true opens
            // UpdatePinActivity with FeatureEntry.NONE; any other info only leaves isPinChecked
            // set.
            mPinViewModel.pinInfo.observe(this) { pinInfo ->
                AppGlobals.isPinChecked = true
                if (pinInfo.status == -1)
                    ForgetPinActivity.open(
                        this,
                        false
                    )
                else if (pinInfo.requiredChangePin == true)
                    UpdatePinActivity.open(
                        this,
                        pinInfo,
                        FeatureEntry.NONE,
                        true
                    )
            }
            // Issued after the observers are attached so the result reaches the pinInfo observer.
            mPinViewModel.getPinInfo()
        }
    }

    /**
     * Source is "System" when the is_background preference is true or mPrefs is null, otherwise
     * "InApp". A read state is tracked only when the "notiCenterId" extra is present (not -1),
     * stamped with the current time formatted by dateTimeFormat.
     */
    private fun handleNotificationCenter() {
        val source = if ((mPrefs?.getBoolean("is_background", false) ?: true)) {
            "System"
        } else {
            "InApp"
        }
        val notiCenterId = intent.getIntExtra("notiCenterId", -1)
        if (notiCenterId != -1) {
            val readTime = dateTimeFormat.format(Calendar.getInstance().time)
            val body = TrackingNotificationReadStateBody(notiCenterId, "Read", source, readTime)
            VelsaRenFMS.trackNotificationReadState(this, body)
        }
    }

    /**
     * Creates the update controller and starts its check at once; the instance is kept so
     * onActivityResult and onStop can reach it.
     */
    private fun initActivityResultHelper() {
        activityResultHelper = AppUpdateController(this).apply {
            checkForUpdate()
        }
    }

    /**
     * Passes the confirm data to updateUserInfo when needConfirm is true. A pending prescription
     * with a positive id is shown only when a token exists, then cleared from userInfo so it shows
     * once; without a token it stays for a later call.
     */
    private fun checkPrescriptionAndConfirm() {
        if (AppGlobals.userInfo?.needConfirm == true)
            updateUserInfo(AppGlobals.userInfo?.confirm)
        AppGlobals.userInfo?.prescription?.let {
            if (hasToken() && it.prescriptionId > 0) {
                PrescriptionFlow(this, flowablePin).showPrescription(it)
                AppGlobals.userInfo?.prescription = null
            }
        }
    }

    /**
     * Once onCreate has installed the item-selected listener, assigning selectedItemId also runs
     * onBottomNavItemSelected, which navigates to homeFragment a second time.
     */
    private fun focusHomeTab() {
        navController?.navigate(R.id.homeFragment, null, null)
        binding.navBottom.selectedItemId = R.id.homeFragment
    }

    /**
     * Loading and error are observed with empty bodies. Order results continue booking in
     * PharmacyBookingActivity while still pending, otherwise open DetailPrescriptionActivity;
     * doctor info opens doctor search.
     */
    private fun addObserver() {
        mainViewModel.loading.observe(this) { }
        mainViewModel.error.observe(this) { }
        mainViewModel.orderRequest.observe(
            this
        ) { t: OrderRequest ->
            if (t.status == "AppPending") {
                PharmacyBookingActivity.start(
                    this,
                    t,
                    t.customerAddressId, true
                )
            } else {
                DetailPrescriptionActivity.start(
                    this,
                    t
                )
            }
        }
        // Unlike the plain order observer, "PaymentProcessing" also counts as unfinished here and
        // reopens booking.
        mainViewModel.pharmacyOrderRequest.observe(this) { t: OrderRequest ->
            if (t.status == "AppPending" || t.status == "PaymentProcessing") {
                PharmacyBookingActivity.start(
                    this,
                    t,
                    t.customerAddressId, true
                )
            } else {
                DetailPrescriptionActivity.start(
                    this,
                    t
                )
            }
        }
        // Fed by loadDoctorInfo from handleDeepLinkData; a null supplierUserMappingId is passed as
        // 0.
        pharmacyViewModel.doctorInfo
            .observe(this) { t: DoctorInfoResponse ->
                startActivity(
                    ResultDoctorSearchActivity.newIntent(
                        this,
                        t.supplierUserMappingId ?: 0
                    ).apply {
                        // Location extras are fixed values, not taken from the doctor info.
                        putExtra("selectedLocationName", "Hồ Chí Minh")
                        putExtra("provinceCode", "79")
                    })
            }
    }

    /**
     * Marks the stored record read, using -1 when none is stored, and opens
     * ExaminationSessionActivity right away with customer and record ids (-1 when missing).
     * EventHasMedicalRecordUnRead(true) is published 300 ms later, after the open call; the delay
     * runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    private fun makeReadMedicalRecord() {
        val request =
            MakeReadMedicalRecordRequest(unreadMedicalRecord?.medicalRecordId ?: -1)
        medicalRecordViewModel.markMedicalRecordsRead(request)
        lifecycleScope.launch {
            delay(300L)
            RxBus.publish(EventHasMedicalRecordUnRead(true))
        }

        ExaminationSessionActivity.open(
            this,
            unreadMedicalRecord?.customerId?.toLong() ?: -1L,
            medicalRecordId = unreadMedicalRecord?.medicalRecordId?.toLong() ?: -1L
        )
    }

    /**
     * Runs only when the "Notification" extra is true and delegates decoding to
     * NotificationNavigator, mapping three types to actions and ignoring the rest. checkResetPin
     * runs either way, but onCreate calls this method only when a token exists.
     */
    private fun handleNotificationIntent() {
        hasNotificationIntent = intent.getBooleanExtra("Notification", false)
        if (hasNotificationIntent) {
            NotificationNavigator(this).handle(flowablePin) { type, data ->
                when (type) {
                    "CubeAudioMissingCustomerToCustomer" -> {
                        // navController is still null when onCreate reaches this path before
                        // initView, so a synchronous call here does not navigate.
                        navController?.navigate(
                            R.id.dorviNorFragment,
                            null,
                            null
                        )
                        (selectedMenuItem)?.isChecked = true
                        Unit
                    }

                    "orderRequestId" -> {
                        // The loaded order arrives through the orderRequest LiveData; LiveData
                        // hands its latest value to observers attached later, so addObserver in
                        // onCreate still receives it.
                        mainViewModel.loadOrder(data?.intId)
                    }

                    "OrderRequest_Pharmacy" -> {
                        // Skipped when data or its orderCode is null; the result goes to the
                        // pharmacyOrderRequest observer.
                        data?.orderCode?.let { mainViewModel.loadPharmacyOrder(it) }
                    }

                    else -> Unit
                }
            }
        }
        // check reset pin
        checkResetPin()
    }

    /**
     * Reads the "event" extra; a missing event or a service type other than the two handled does
     * nothing.
     */
    private fun handleEventIntent(intent: Intent) {
        val event = intent.getParcelableExtra<EventOrderSuccess>("event")
        event?.let {
            when (it.serviceType) {
                "SampleTaking" -> {
                    // Sample orders flagged by customerName "hasCurrentAppointment" or clinicName
                    // "GroupHealthCheck" go straight to the history tab instead of the booking
                    // dialog.
                    if (it.customerName == "hasCurrentAppointment" || it.clinicName == "GroupHealthCheck") {
                        showTabActivitiesHistory(it)
                    } else {
                        showSampleTakingDialog(it)
                    }
                }

                "Appointment" -> {
                    showTabActivitiesHistory(it)
                }
            }
        }
    }

    /**
     * Passes the invoice id by setting it as the default of an "invId" argument on the DorviNor
     * graph node, since navigate is called with null arguments. Example: extra invId 42 makes the
     * default 42, and a missing extra makes it -1. The argument stays on the node, so later
     * navigations to that destination see the same default until it is replaced.
     */
    private fun showDorviNorWithInvoice(intent: Intent) {
        val dorviNorFragment =
            navController?.graph
                ?.findNode(R.id.dorviNorFragment)
        val inv = intent.getIntExtra("invId", -1)
        if (dorviNorFragment != null) {
            val invId = NavArgument.Builder()
                .setType(NavType.IntType)
                .setDefaultValue(inv)
                .build()
            dorviNorFragment.addArgument("invId", invId)
        }
        navController?.navigate(
            R.id.dorviNorFragment,
            null,
            null
        )
        binding.navBottom.selectedItemId = R.id.dorviNorFragment
        binding.navBottom.visibility = View.VISIBLE
    }

    /**
     * Navigates first, then selecting the item also runs the listener, which navigates to the same
     * destination again.
     */
    private fun showDorviNorTab() {
        navController?.navigate(R.id.dorviNorFragment, null, null)
        binding.navBottom.selectedItemId = R.id.dorviNorFragment
    }

    /**
     * Secondary tabs return to home by selecting it; on the home destination, matched by its
     * display name string, an exit confirmation is shown; anywhere else the default back handling
     * runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val destination: String? =
            navController?.currentBackStackEntry?.destination?.displayName
        if (arrayOf(
                R.id.dorviNorFragment,
                R.id.walletFragment,
                R.id.userProfileFragment
            ).contains(binding.navBottom.selectedItemId)
        ) {
            // The selection runs onBottomNavItemSelected, which performs the navigation to
            // homeFragment.
            binding.navBottom.selectedItemId = R.id.homeFragment
        } else if (destination == "vn.fenmelio.velsaren.ai:id/homeFragment") {
            val alertDialog =
                AlertDialog.Builder(this@MainActivity)
            alertDialog.setTitle(getString(R.string.Are_you_sure_to_Exit))
            alertDialog.setMessage(getString(R.string.exit_message))
            alertDialog.setPositiveButton(
                getString(R.string.exit)
            ) { dialog, which -> onExitConfirmed(dialog, which) }
            alertDialog.setNegativeButton(
                getString(R.string.no)
            ) { dialog, which -> onDialogNoop(dialog, which) }
            // Positive closes the task's activities through onExitConfirmed; negative uses
            // onDialogNoop, so the dialog just closes.
            alertDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Both arguments are ignored; finishAffinity finishes this activity and those below it in the
     * task with the same affinity.
     */
    private fun onExitConfirmed(dialog: DialogInterface?, which: Int) {
        finishAffinity()
    }

    /**
     * When the "noti_promotion_show" extra holds an id, its detail is loaded and
     * DetailPromotionActivity opens only for notificationTypeId 1.
     */
    private fun handlePromotionIntent() {
        val id = intent.getIntExtra("noti_promotion_show", -1)
        if (id != -1) {
            val vm = ViewModelProvider(this).get(PromotionViewModel::class.java)
            vm.promotionDetailLiveData
                .observe(this) { detail: PromotionDetailPerson ->
                    if (detail.notificationTypeId == 1)
                        DetailPromotionActivity.open(
                            this,
                            id,
                            detail.displayType,
                            null
                        )
                }
            vm.loadPromotionDetail(id)
        }
        // Runs on every onCreate, with or without a promotion id or token.
        handleNotificationCenter()
    }

    /**
     * A data URI with a non-blank last path segment loads doctor info by that segment, so a path
     * ending in /abc passes "abc"; the result is handled by the doctorInfo observer.
     */
    private fun handleDeepLinkData() {
        with(intent) {
            val data = data
            val action = scheme

            if (data != null) {
                val path = data.lastPathSegment
                if (!path.isNullOrBlank()) pharmacyViewModel.loadDoctorInfo(data.lastPathSegment ?: "")
            }
        }
    }

    /**
     * Selecting the item runs the listener's navigation, then this navigates to the same
     * destination again.
     */
    fun focusDorviNor(){
        binding.navBottom.selectedItemId = R.id.dorviNorFragment
        navController?.navigate(R.id.dorviNorFragment, null, null)
    }

    /**
     * Returns early while a dialog is visible. A null response or null totalUnRead becomes -1, so
     * no dialog shows; a positive count shows one only while the "show_mewdicalrecord_unread"
     * preference is false. The action dismisses the dialog and asks flowablePin for the pin before
     * marking the record read; with flowablePin null nothing follows. Cancel does nothing.
     */
    fun showMedicalRecordUnreadDialog(response: CheckHasMedicalRecordUnReadResponse?) {
        if (medicalRecordDialog?.isVisible == true) return
        val hasmedicalrecord: Int? = response?.totalUnRead ?: -1
        if (hasmedicalrecord != null && hasmedicalrecord > 0) {
            UserPreferences.init(this)
            if (!(UserPreferences.prefs?.getBoolean("show_mewdicalrecord_unread", false) ?: false)) {
                unreadMedicalRecord = response?.items?.get(0)
                UserPreferences.init(this)
                // Called before the dialog is shown, so concurrent checks see the flag already
                // set.
                UserPreferences.setMedicalRecordUnread(true)
                medicalRecordDialog = NotifyDialog.newInstance(
                    unreadMedicalRecord?.title ?: "",
                    unreadMedicalRecord?.subTitle ?: "",
                    unreadMedicalRecord?.buttonText ?: ""
                )
                medicalRecordDialog?.setActionListener {
                    medicalRecordDialog?.dismiss()
                    flowablePin?.request {
                        makeReadMedicalRecord()
                    }
                }
                medicalRecordDialog?.setCancelListener(
                    {}
                )
                medicalRecordDialog?.show(supportFragmentManager, "hasmedicalrecord")
            }

        }
    }

    /**
     * Must run after setContentView so nav_host_fragment exists; null itemIconTintList makes the
     * bar draw icons with their own selector colors instead of a tint.
     */
    fun initView() {
        val controller = findNavController(R.id.nav_host_fragment)
        navController = controller

        with(binding.navBottom) {
            setupWithNavController(controller)
            itemIconTintList = null
        }
    }

    /**
     * Update results are forwarded after the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Intent handlers run before initView, and onCreate never reads "focusHome" or "event"; those
     * extras are read only in onNewIntent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnTouchHideKeyboard(false)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Notification routing needs a token; deep-link and promotion handling run without one.
        if (hasToken())
            handleNotificationIntent()
        handleDeepLinkData()
        handlePromotionIntent()

        initView()
        // Keeps the latest retail event for the ordinal 8 and 9 branches of onNewIntent.
        addSubscription(
            RxBus
                .listen(
                    EventTranferRetail::class.java
                )
                .subscribe { retailEvent ->
                    customerInfo = retailEvent
                }
        )
        // Pin events carrying an invId other than -1 open DorviNor with that invoice after a 200
        // ms delay, using the same graph-argument default as showDorviNorWithInvoice.
        addSubscription(
            RxBus
                .listen(
                    EventPinNotification::class.java
                )
                .subscribe { pinEvent ->
                    if (pinEvent.invId != -1) {
                        lifecycleScope.launch {
                            delay(200L)
                            val dorviNorFragment =
                                navController?.graph
                                    ?.findNode(R.id.dorviNorFragment)
                            if (dorviNorFragment != null) {
                                val invArgument = NavArgument.Builder()
                                    .setType(NavType.IntType)
                                    .setDefaultValue(pinEvent.invId)
                                    .build()
                                dorviNorFragment.addArgument(
                                    "invId",
                                    invArgument
                                )
                            }
                            navController?.navigate(
                                R.id.dorviNorFragment,
                                null,
                                null
                            )
                            binding.navBottom.selectedItemId =
                                R.id.dorviNorFragment
                        }
                    }
                }
        )
        // Captured by reference by both the review callback and the item-selected listener; it
        // stays false until the fetch succeeds, so taps before then use the normal destinations.
        var isReviewBCT = false
        // A true flag hides DorviNor and turns the wallet item into notifications and the history
        // item into the cart, matching the alternate destinations in onBottomNavItemSelected.
        getFirebaseReviewBCT { isReview ->
            binding.navBottom.menu.findItem(R.id.dorviNorFragment).isVisible = !isReview
            if (isReview) {
                val walletItem = binding.navBottom.menu.findItem(R.id.walletFragment)
                walletItem.setIcon(R.drawable.ic_noti_bottom_selector)
                walletItem.setTitle(R.string.notification)
                val historyItem = binding.navBottom.menu.findItem(R.id.activitiesHistory)
                historyItem.setIcon(R.drawable.ic_shopping_cart_bottom_selector)
                historyItem.setTitle(R.string.cart_empty)
            }
            isReviewBCT = isReview
        }
        with(binding.navBottom) {
            // post defers the read until the bar has been laid out; a zero height is ignored by
            // setBottomHeight.
            post { setBottomHeight(binding.navBottom.height) }
            // Badge on the private doctor tab
            val badge = CountBadge(getOrCreateBadge(R.id.dorviNorFragment))
            badgeHelper = BadgeCounter(this@MainActivity, badge)
        }
        observeWalletMenu()
        checkPrescriptionAndConfirm()

        // Replaces the listener that setupWithNavController installed in initView, so tab taps go
        // through onBottomNavItemSelected.
        with(binding.navBottom) {
            setOnItemSelectedListener { it ->
                onBottomNavItemSelected(
                    this@MainActivity,
                    isReviewBCT,
                    it
                )
            }
        }
        tabRouter.checkAndShowNotificationDialog(this)
        initActivityResultHelper()
        addObserver()

        val bottomIconHandler = BottomIconHandler(this@MainActivity, binding.navBottom)
        bottomIconHandler.applyTheme()

        // Deep-link screens are opened by screenNavigator, which receives the provider list
        // launcher.
        deepLinkHandler.handleIntent(intent) {
            screenNavigator.handleScreen(
                it,
                providerLauncher = providerListLauncher
            )
        }

        // Marks whichever record is stored in unreadMedicalRecord, or -1 when none is.
        compositeDisposable.add(
            RxBus
                .listen(EventReceiveMCDetail::class.java)
                .subscribe {
                    makeReadMedicalRecord()
                }
        )

        // Crashlytics gets the full name, or the customer id as text when the name is null.
        if (hasToken()) {
            UserPreferences.init(this)
            val userId = UserPreferences.getFullname() ?: UserPreferences.getCustomerId().toString()
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }
    }

    /**
     * Stores the item, marks it checked and navigates; with the review flag the wallet tab opens
     * notificationActivity and the history tab opens shoppingCardProductFragment, both setting
     * isReviewUser. Returning false means the bar does not mark the item itself, so each branch
     * sets isChecked.
     */
    private fun onBottomNavItemSelected(
        activity: MainActivity,
        isReviewBCT: Boolean,
        menuItem: MenuItem
    ): Boolean {
        activity.selectedMenuItem = menuItem
        when (menuItem.itemId) {
            R.id.homeFragment -> {
                menuItem.isChecked = true
                activity.navController?.navigate(R.id.homeFragment, null, null)
            }

            R.id.dorviNorFragment -> {
                activity.navController?.navigate(R.id.dorviNorFragment, null, null)
                activity.selectedMenuItem?.isChecked = true
            }

            R.id.walletFragment -> {
                menuItem.isChecked = true
                if (isReviewBCT) {
                    AppGlobals.isReviewUser = true
                    activity.navController
                        ?.navigate(R.id.notificationActivity, null, null)
                } else {
                    activity.navController
                        ?.navigate(R.id.walletFragment, null, null)
                }
            }

            R.id.activitiesHistory -> {
                menuItem.isChecked = true
                if (isReviewBCT) {
                    AppGlobals.isReviewUser = true
                    activity.navController?.navigate(
                        R.id.shoppingCardProductFragment,
                        null,
                        null
                    )
                } else {
                    activity.navController?.navigate(R.id.activitiesHistory, null, null)
                }
            }

            R.id.userProfileFragment -> {
                menuItem.isChecked = true
                activity.navController?.navigate(
                    R.id.userProfileFragment,
                    null,
                    null
                )
            }
        }
        return false
    }

    /**
     * Handles an intent delivered to the existing instance; "from" is switched on the EntryPoint
     * ordinal, so reordering the enum's constants changes which branch runs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        handleEventIntent(intent)
        val from = intent.getSerializableExtra("from") as EntryPoint?
        if (from != null) {
            when (from.ordinal) {
                // Ordinals 0 through 6 all open DorviNor with the "invId" extra.
                0, 1, 2, 3, 4, 5, 6 -> showDorviNorWithInvoice(intent)
                // Opens order history detail with the "inv" and "orderId" extras, each -1 when
                // absent.
                7 -> {
                    binding.navBottom.selectedItemId = R.id.activitiesHistory
                    val inv = intent.getIntExtra("inv", -1)
                    val intExtra = intent.getIntExtra("orderId", -1)
                    val intent1 = Intent(this, OrderHistoryActivity::class.java)
                    intent1.putExtra("case", "detail")
                    intent1.putExtra("inv", inv)
                    intent1.putExtra("orderId", intExtra)
                    startActivity(intent1)
                }
                // Uses the order id from the last retail event, null if none has been received.
                8, 9 -> {
                    binding.navBottom.selectedItemId = R.id.activitiesHistory
                    RetailOrderDetailActivity.open(this, customerInfo?.orderRequestId)
                }
                // Shows the thank-you dialog only when the "service" extra is present. On
                // selection, "Cash" or "Transfer" navigate to history with the invId bundle; any
                // other method selects history and opens AllActivitiesHistoryActivity.
                10 -> {
                    val service = intent.getStringExtra("service")
                    val invoiceId = intent.getIntExtra("invId", -1)
                    val paymentMethod = intent.getStringExtra("paymentMethod") ?: ""
                    service?.let {
                        val message = HomeCareDialogMessage(null, null, null, it, null, invoiceId)
                        HomeCareDialogFragment.factory.create(
                            ActionDialogFragment.DialogType.THANK,
                            message
                        )
                            .also {
                                it.show(supportFragmentManager, null)
                                it.setListener(object : HomeCareDialogFragment.SelectionListener {
                                    override fun onSelected(invId: Int) {
                                        if (paymentMethod == "Cash" || paymentMethod == "Transfer") {
                                            val b = Bundle()
                                            b.putInt("invId", invId)
                                            navController
                                                ?.navigate(
                                                    R.id.activitiesHistory,
                                                    b,
                                                    null
                                                )
                                        } else {
                                            binding.navBottom.selectedItemId =
                                                R.id.activitiesHistory
                                            AllActivitiesHistoryActivity.open(
                                                this@MainActivity,
                                                invId
                                            )
                                        }
                                    }
                                })
                            }
                    }

                }
                11 -> showDorviNorTab()
                // Waits until STARTED, opens DorviNor with the invoice, then, only if
                // "isClickCallCenter" is true, opens the dialer after one second; ACTION_DIAL
                // fills in the number without placing the call.
                12 -> {
                    lifecycleScope.launchWhenStarted {
                        showDorviNorWithInvoice(intent)
                        if (!intent.getBooleanExtra("isClickCallCenter", false)) return@launchWhenStarted
                        delay(1000L)
                        startActivity(
                            Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:19000000")
                            )
                        )
                    }
                }
            }
        }
        // Checked after the "from" branch; a true flag ends on the home tab.
        if (intent.getBooleanExtra("focusHome", false)) {
            focusHomeTab()
        }
    }

    /**
     * A missing key gives 0, which setBottomHeight ignores, keeping the current value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setBottomHeight(savedInstanceState.getInt("bottom_height"))
    }

    override fun onResume() {
        super.onResume()

        // The locale is applied once per set flag. The stored JSON supplies language, country and
        // variant, so {"language":"en","country":"US","variant":""} gives Locale("en","US",""); a
        // blank or missing value falls back to Locale("vi").
        if (AppGlobals.needApplyLocale) {
            val localePrefs = getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)
            val lingver = Lingver.getInstance()

            val savedLocale = localePrefs.getString("language_key", null)
            val locale = if (savedLocale.isNullOrBlank()) {
                Locale("vi")
            } else {
                JSONObject(localePrefs.getString("language_key", null)!!).let { json ->
                    Locale(
                        json.getString("language"),
                        json.getString("country"),
                        json.getString("variant")
                    )
                }
            }
            lingver.setLocale(this, locale)

            AppGlobals.needApplyLocale = false
        }
        // The flag is cleared before the stored notification is read, so the dialog shows once per
        // update; "my_notifi" is parsed by Gson into NotificationData.
        if (mPrefs?.getBoolean("just_update", false) == true) {
            mPrefs?.edit()?.putBoolean("just_update", false)?.apply()
            val notifJson =
                mPrefs?.getString("my_notifi", null)
            if (notifJson != null) {
                val notifData: NotificationData =
                    Gson().fromJson(notifJson, NotificationData::class.java)
                showAppointmentDialog(this, notifData)
            }
        }

        permissionRequester.checkCallPermission()
        // Order data reloads on every resume while a token exists.
        if (hasToken())
            mainViewModel.loadData()
        with((application as VelsaRenApplication)) {
            // Reconnect is scheduled only when the application reports isReady.
            if (isReady) scheduleReconnect(1000L)
        }
        // Unread-record events open the dialog through showMedicalRecordUnreadDialog; errors go to
        // an empty handler.
        compositeDisposable
            .add(
                RxBus
                    .listen(
                        EventCheckMedicalRecordUnRead::class.java
                    )
                    .subscribe(
                        { unreadEvent ->
                            showMedicalRecordUnreadDialog(unreadEvent.response)
                        },
                        { })
            )
    }

    /**
     * The height is written before super so it is part of the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(
            "bottom_height", bottomHeight
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Hide events pass 8 (View.GONE) and others pass 0 (View.VISIBLE) to setBottomNavVisibility.
     */
    override fun onStart() {
        super.onStart()

        addSubscription(
            RxBus.listen(
                ChangeBottomNavVisibility::class.java
            ).subscribe { visibilityEvent ->
                if (visibilityEvent.hide) {
                    setBottomNavVisibility(
                        8
                    )
                } else {
                    setBottomNavVisibility(
                        0
                    )
                }
            }
        )
    }

    /**
     * Unregistered before super.onStop so the controller stops listening while the activity is not
     * visible.
     */
    override fun onStop() {
        activityResultHelper?.unregisterInstallListener()
        super.onStop()
    }

    /**
     * Runs this class's back logic (tab reset, exit dialog or default back), then returns the
     * superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Starts the fetch once the lifecycle is STARTED; the callback runs only on success, so a
     * failed fetch leaves the flag false.
     */
    private fun getFirebaseReviewBCT(l: (Boolean) -> Unit) {
        lifecycleScope.launchWhenStarted {
            val config = ReviewBctConfig.getInstance()
            config.fetch().addOnCompleteListener { it ->
                if (it.isSuccessful)
                    l(config.isReviewBct())
            }
        }
    }

    /**
     * Non-positive values are ignored, keeping the previous height.
     */
    fun setBottomHeight(n: Int) { if (n > 0) bottomHeight = n }

    /**
     * Does nothing until onCreate has created badgeHelper.
     */
    fun setBadgeCount(count: Int) { badgeHelper?.setCount(count) }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setBottomNavVisibility(visibility: Int) { binding.navBottom.visibility = visibility }

    companion object {
        /** NavigationCallbacks: the bottom bar's item-selected listener of onCreate. */
        @JvmStatic
        fun onBottomNavItemSelectedStatic(activity: MainActivity, isReviewBCT: kotlin.jvm.internal.Ref.BooleanRef, menuItem: MenuItem): Boolean =
            activity.onBottomNavItemSelected(activity, isReviewBCT.element, menuItem)

        /** NavigationCallbacks: the remote config fetch completion of getFirebaseReviewBCT. */
        @JvmStatic
        fun notifyReviewBctResult(config: ReviewBctConfig, callback: Function1<Boolean, Unit>, task: t6.j_2<*>) {
            // Same rule as the fetch listener: the callback runs only when the task succeeded.
            if (task.isSuccessful) callback(config.isReviewBct())
        }

        /** ActivityResultConsumer cases 2 to 7: the emitted value goes to the callback. */
        @JvmStatic
        fun forwardToCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        /**
         * Same behavior as forwardToCallback: invokes the callback with the value and drops the
         * result.
         */
        @JvmStatic
        fun passToCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun deliverToCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun sendToCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun relayToCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun handOffToCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        /**
         * Used as the exit dialog's negative button handler; with an empty body the button only
         * closes the dialog.
         */
        @JvmStatic
        fun onDialogNoop(dialog: DialogInterface?, which: Int) {

        }

        /**
         * CLEAR_TOP with SINGLE_TOP delivers the intent to an existing instance through
         * onNewIntent, where focusHome true runs focusHomeTab.
         */
        fun newFocusHomeIntent(context: Context, focusHome: Boolean): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("focusHome", focusHome)
            }
        }

        /**
         * The event is read only by handleEventIntent in onNewIntent.
         */
        fun newEventIntent(context: Context, focusHome: Boolean, event: EventOrderSuccess): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("focusHome", focusHome)
                putExtra("event", event)
            }
        }

        /**
         * "from" selects the onNewIntent branch and "invId" is read by showDorviNorWithInvoice.
         */
        fun start(context: Context, invoiceId: Int?, from: EntryPoint) {
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("invId", invoiceId)
                putExtra("from", from)
            }.also { context.startActivity(it) }
        }

        /**
         * The extra call-center flag is read only by the ordinal 12 branch of onNewIntent.
         */
        fun startWithCallCenter(context: Context, invoiceId: Int?, from: EntryPoint, isClickCallCenter: Boolean) {
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("invId", invoiceId)
                putExtra("from", from)
                putExtra("isClickCallCenter", isClickCallCenter)
            }.also { context.startActivity(it) }
        }
    }

}
