/*
 * Shows a tab with a horizontal row of upcoming appointment cards and a paged vertical list of
 * past activity items, both filled from one history response. addObserver asks historyViewModel
 * for a page and handles the result. The success branch fills both adapters, advances page and
 * sets isLoading, which the endless-scroll listener and the swipe-to-refresh handler read before
 * requesting more. Clicks open a detail sheet or screen chosen by service or business type. Their
 * cancel or success callbacks, the activity-result launcher and the EventBus2 events subscribed in
 * onStart all remove entries locally through refreshList or updateEmptyState instead of reloading.
 * onCreateView must set _binding before onViewCreated runs the setup steps, and the first load is
 * issued last.
 */
package vn.fenmelio.velsaren.view.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.ActivitiesHistoryAdapter
import app.history.ui.ActivitiesHistoryViewModel
import app.history.ui.HistoryFragmentArgs
import app.history.ui.BriveVelContract
import app.melrevex.AppointmentCardAdapter as AppointmentAdapter
import app.ui.click.BaseFragment
import app.event.AppUtils
import app.event.ChangeBottomNavVisibility
import app.event.EventBus2
import app.event.EventLoginSuccess
import app.event.EventOrderRequest
import app.event.EventRefreshActivitiesHistory
import app.event.UserPreferences
import databinding.FragmentActivitiesHistoryV2Binding
import app.appointment.viewmodel.AppointmentDetailFragment
import app.ui.dialog.AppointmentDetailFragment as AppointmentDialog
import app.ui.dialog.ConfirmCancelAppointmentDialog
import app.homecare2.HomecareActions
import app.home.ScreenNameNavigator
import app.viewmodel.OrderViewModel
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import scroll.EndlessScrollListener
import app.market.appointment.AppointmentSheetFragment
import app.enums.AppScreen
import app.attrs.ToastUtils
import app.vaccine.ui.DateTimeStepFragment
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Appointment
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistory
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistoryV2Object
import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentV2
import vn.fenmelio.velsaren.view.login.LoginActivity
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity
import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet

import io.reactivex.disposables.Disposable
class ActivitiesHistoryV2Fragment : BaseFragment() {
    /**
     * Declared as a property initializer so it is registered before the fragment is created, as
     * AndroidX requires. A true result removes selectedHistory, the last clicked item, from both
     * lists.
     */
    private val itemLauncher = registerForActivityResult(BriveVelContract()) {
        if (it) {
            refreshList(selectedHistory)
        }
    }

    /**
     * Holds the inflated view binding. The binding getter throws if it is read before onCreateView
     * has assigned this.
     */
    private var _binding: FragmentActivitiesHistoryV2Binding? = null
    private val binding
        get() = _binding!!

    /**
     * Created on first access and scoped to this fragment. Its loadOrder result comes back through
     * the orderStatus observer set up in addObserver.
     */
    private val pharmacyViewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    /**
     * Both the first load and every later page or refresh go through this same instance, so one
     * LiveData delivers all history results.
     */
    private val historyViewModel: ActivitiesHistoryViewModel by lazy {
        ViewModelProvider(this).get(ActivitiesHistoryViewModel::class.java)
    }

    private var appointmentAdapter = AppointmentAdapter()
    private var itemAdapter = ActivitiesHistoryAdapter()

    /**
     * Kept as a field so the swipe-to-refresh handler can call resetState on it.
     */
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Index of the next page to request. It starts at 0, swipe refresh sets it back to 0, and each
     * successful response with a non-empty item list increments it.
     */
    private var page: Int = 0
    /**
     * The literal 99 in onLoadMore mirrors this size. Changing one without the other changes
     * whether a second page is ever requested.
     */
    private var pageSize: Int = 99

    /**
     * Stops onLoadMore from sending another request. It is set when a request goes out, when the
     * list is empty, or when a page comes back empty. It is cleared on network or other errors and
     * on a non-empty page.
     */
    private var isLoading = false
    private var isFirstLoad = true

    /**
     * Makes the success handler replace the item list instead of appending, and tells it to stop
     * the swipe spinner.
     */
    private var isRefreshing = false
    /**
     * Name of a screen to open once an EventLoginSuccess arrives. The onStart subscription reads
     * it and resets it to an empty string.
     */
    private var pendingScreen: String? = null
    /**
     * Last item clicked in the activity list. The result launcher and the refresh and order events
     * remove this item from the lists.
     */
    private var selectedHistory: ActivitiesHistory? = null

    private var helper: ScreenNameNavigator? = null
    /**
     * LiveData hands its latest value to each new observer. This identity check skips a result
     * object that was already applied, so the same page is not appended to items twice.
     */
    private var lastHistoryResult: Any? = null
    private var orderLoginSubscription: Disposable? = null

    private lateinit var llm: LinearLayoutManager

    /**
     * Set again on every resume, so the refresh event removes selectedHistory at most once per
     * resume.
     */
    private var reloadPending: Boolean = true

    /**
     * Every item received since the last refresh, across all pages. Its size drives the empty
     * state and the scroll-to-top button.
     */
    private var items = ArrayList<ActivitiesHistory>()

    /**
     * Vertical activity list with endless scrolling. It requests the fragment's page field rather
     * than the nextPage the listener passes in.
     */
    private fun setupRecyclerView(rcv: RecyclerView) {
        rcv.setHasFixedSize(false)
        itemAdapter.also { rcv.adapter = it }

        llm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcv.layoutManager = llm

        scrollListener = object : EndlessScrollListener(llm) {

            override fun onLoadMore(nextPage: Int, totalItemsCount: Int, view: RecyclerView) {
                // The first call comes from the initial load; only continue when that page was full
                if (isFirstLoad) {
                    isFirstLoad = false
                    // Example: the first page returns 40 items, so totalItemsCount is 40, which is
                    // below 99, and no second request is made. With 99 items it falls through and
                    // loads page 1.
                    if (totalItemsCount < 99) {
                        return
                    }
                }

                // A second request cannot start until the observer clears isLoading.
                if (!isLoading) {
                    isLoading = true
                    binding.loadingBar.visibility = View.VISIBLE

                    historyViewModel.loadAllHistory("", page, pageSize)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 120 items loaded, scrolling down hides the button and scrolling up
                // shows it. With 90 or fewer items it stays visible in either direction.
                if (dy > 0 && items.size > 90) {
                    binding.fabToTop.hide()
                } else {
                    binding.fabToTop.show()
                }
            }
        }
        rcv.addOnScrollListener(scrollListener as EndlessScrollListener)
    }

    /**
     * Horizontal row of appointment cards above the activity list.
     */
    private fun setupHistoryList(rcv: RecyclerView) {
        rcv.setHasFixedSize(true)
        appointmentAdapter.also { rcv.adapter = it }
        rcv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Opens the appointment detail sheet by code. If the user cancels there and then confirms, the
     * card is removed by the appointment's id.
     */
    private fun routeAppointment(appointment: AppointmentV2) {
        val dialog = AppointmentDetailFragment.newInstance(
            appointment.appointmentCode,
        )

        dialog.listener = object : AppointmentDetailFragment.Listener {
            override fun onRatingSubmitted() {
                return
            }

            override fun onAppointmentCancelled(appointment: Appointment?) {
                val cancelDialog = ConfirmCancelAppointmentDialog.newInstance(appointment)
                cancelDialog.setListener(object : ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
                    override fun onCancelled() {
                        updateEmptyState(appointment?.id)
                    }
                })
                cancelDialog.show(childFragmentManager, null)
            }

            override fun onDialogOpened() {}
        }
        dialog.show(childFragmentManager, null)
    }

    private fun onAppointmentClick(appointment: AppointmentV2) {
        // Any service type not listed here does nothing when tapped.
        when (appointment.serviceType) {
            "Vaccination" -> showVaccinationDetail(
                appointment.appStartTime.substring(0, 10),
                appointment.appCustomerId,
            )
            "MKServiceInv" -> showServiceInvoice(
                appointment.appointmentCode,
                appointment.serviceTypeDisplay,
                appointment.orderId,
            )
            "Appointment" -> routeAppointment(appointment)
            "SampleTaking" -> showSampleTakingDetail(appointment.orderId.toLong())
            "OrderRequestRetail" -> RetailOrderDetailActivity.start(requireActivity(), appointment.orderId)
            "PharmacyDelivery" -> pharmacyViewModel.loadOrder(appointment.orderId)
        }
    }

    /**
     * Removes one appointment card and then switches between the empty message and the card row.
     * The id may be null and is passed on unchanged.
     */
    private fun updateEmptyState(id: Int?) {
        appointmentAdapter.removeAppointment(id, 1)
        if (appointmentAdapter.itemCount == 0) {
            binding.tvNoAppointment.visibility = View.VISIBLE
            binding.rcvCalendar.visibility = View.GONE
            binding.txtCalendar.visibility = View.GONE
        } else {
            binding.tvNoAppointment.visibility = View.GONE
            binding.rcvCalendar.visibility = View.VISIBLE
            binding.txtCalendar.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the first request before observing. The result is handled in the observer below,
     * whichever arrives first.
     */
    private fun addObserver() {
        binding.loadingBar.visibility = View.VISIBLE
        historyViewModel.loadAllHistory(
            search = "",
            page = page,
            pageSize = pageSize,
        )

        historyViewModel.getAllHistory().observe(viewLifecycleOwner) {
            when (it) {
                EmptyResult -> {
                    binding.loadingBar.visibility = View.GONE
                    activity?.let { it1 -> ToastUtils.showToast(it1, getString(R.string.no_data)) }
                }
                // Clears both loading flags and the spinner, so a later scroll or pull can try
                // again.
                NetworkErrorResult -> {
                    binding.loadingBar.visibility = View.GONE
                    isLoading = false
                    isRefreshing = false
                    binding.swipeRefreshList.isRefreshing = false
                    activity?.let { it1 -> ToastUtils.showToast(it1, getString(R.string.no_network_connection)) }
                }
                is ErrorResult -> {
                    binding.loadingBar.visibility = View.GONE
                    isLoading = false
                    isRefreshing = false
                    binding.swipeRefreshList.isRefreshing = false
                    activity?.let { it1 ->
                        ToastUtils.showToast(it1, it.message)
                    }
                }
                is SuccessResult -> {
                    if (it === lastHistoryResult) return@observe
                    lastHistoryResult = it
                    // The success data must be an ActivitiesHistoryV2Object. Any other type throws
                    // here.
                    val result = it.data as ActivitiesHistoryV2Object
                    if (result.appointments.isNotEmpty()) {
                        binding.rcvCalendar.visibility = View.VISIBLE
                        binding.tvNoAppointment.visibility = View.GONE
                        binding.txtCalendar.visibility = View.VISIBLE

                        // Copies the appointments into a new ArrayList before handing them to the
                        // adapter.
                        val appointments = ArrayList<AppointmentV2>()
                        appointments.addAll(result.appointments)
                        appointmentAdapter.setData(
                            appointments,
                            requireContext(),
                            true,
                        )
                    } else {
                        binding.tvNoAppointment.visibility = View.VISIBLE
                        binding.rcvCalendar.visibility = View.GONE
                        binding.txtCalendar.visibility = View.GONE
                    }

                    // Pages add up in items. Swipe refresh clears it before asking again for page
                    // 0.
                    if (result.items.size != 0) {
                        items.addAll(result.items)
                    }
                    if (items.size == 0) {
                        binding.rcvActivityHistory.visibility = View.GONE
                        binding.containerNoActivities.visibility = View.VISIBLE
                        binding.subContainerNoHistory.visibility = View.VISIBLE
                        binding.subTextNoHistoryActivities.text= getString(R.string.txt_sub_no_transactions)
                        binding.btnLogin.visibility = View.GONE
                        binding.swipeRefreshList.isEnabled = false
                        // Keeps isLoading set so that onLoadMore sends no requests while the list
                        // is empty. Swipe refresh is disabled at the same time.
                        isLoading = true
                    } else {
                        binding.containerNoActivities.visibility = View.GONE
                        binding.rcvActivityHistory.visibility = View.VISIBLE
                        binding.swipeRefreshList.isEnabled = true
                        // Example: after a pull, page is 0 and isRefreshing is true, so the list
                        // is replaced and page becomes 1. The next scroll then appends page 1 and
                        // page becomes 2.
                        if (page != 0 && !isRefreshing) itemAdapter.appendData(result.items) else itemAdapter.load(result.items)
                        page++
                        // An empty page means there is nothing more to load
                        isLoading = result.items.size == 0
                    }
                    binding.loadingBar.visibility = View.GONE

                    if (isRefreshing) {
                        isRefreshing = false
                        binding.swipeRefreshList.isRefreshing = false
                    }
                }
            }
        }

        // Each order status posted after loadOrder opens the prescription detail screen.
        pharmacyViewModel.orderStatus.observe(viewLifecycleOwner) {
            DetailPrescriptionActivity.show(requireContext(), it)
        }
    }

    /**
     * Removes an entry locally without reloading. An id that is not null and not -1 takes priority
     * over item. With neither, it only recomputes both empty states.
     */
    private fun refreshList(item: ActivitiesHistory?, id: Int? = null) {
        if (id != null && id != -1) {
            appointmentAdapter.removeOrder(id)
            itemAdapter.removeByOrderId(id)
        } else if (item != null) {
            appointmentAdapter.removeOrder(item.orderId)
            itemAdapter.removeItem(item)
        }

        if (appointmentAdapter.itemCount == 0) {
            binding.tvNoAppointment.visibility = View.VISIBLE
            binding.rcvCalendar.visibility = View.GONE
            binding.txtCalendar.visibility = View.GONE
        } else {
            binding.tvNoAppointment.visibility = View.GONE
            binding.rcvCalendar.visibility = View.VISIBLE
            binding.txtCalendar.visibility = View.VISIBLE
        }

        // Reads the adapter count rather than items, so removals made here are reflected.
        binding.containerNoActivities.visibility = if (itemAdapter.itemCount == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The listener is attached after show. On success the entry is removed from both lists, with
     * the Long id narrowed to Int.
     */
    private fun showSampleTakingDetail(id: Long) {
        val detail = ItemHistoryDetailSheet.newInstance(id)
        detail.show(childFragmentManager, null)
        detail.setListener(object : ItemHistoryDetailSheet.Listener {
            override fun onSuccess() {
                refreshList(selectedHistory, id.toInt())
                updateEmptyState(id.toInt())
            }

            override fun onDismiss() {}
        })
    }

    /**
     * The index argument receives the appointment's orderId and is passed to refreshList as the id
     * to remove.
     */
    private fun showServiceInvoice(id: String, status: String, index: Int) {
        val reviewDialog = AppointmentSheetFragment.newInstance(
            id,
            status,
        )

        reviewDialog.setSelectionListener(object : AppointmentDialog.OnAppointmentActionListener {
            override fun onRatingSubmitted() {
                return
            }

            override fun onCancelAppointment(appointment: Appointment?) {
                val cancelDialog = ConfirmCancelAppointmentDialog.newInstance(appointment)
                cancelDialog.setListener(object : ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
                    override fun onCancelled() {
                        refreshList(selectedHistory, index)
                    }
                })
                cancelDialog.show(childFragmentManager, null)
            }

        })
        reviewDialog.show(childFragmentManager, null)
    }

    private fun showVaccinationDetail(time: String, id: Int) {
        val completionDialog = DateTimeStepFragment.factory.newInstance(time, id)
        completionDialog.setOnFinishListener(object : DateTimeStepFragment.OnFinishListener {
            override fun onFinished() {}
        })

        completionDialog.show(childFragmentManager, null)
    }

    /**
     * A signed-in user sees the "no transactions" empty text. Otherwise the appointment row is
     * hidden and a login button with HTML-formatted help text is shown.
     */
    private fun initView() {
        if (AppUtils.hasToken()) {
            binding.txtCalendar.visibility = View.GONE
            binding.subContainerNoHistory.visibility = View.VISIBLE
            binding.btnLogin.visibility = View.GONE
            binding.subTextNoHistoryActivities.text= getString(R.string.txt_sub_no_transactions)
        } else {
            binding.tvNoAppointment.visibility = View.VISIBLE
            binding.rcvCalendar.visibility = View.GONE
            binding.containerNoActivities.visibility = View.VISIBLE
            binding.txtCalendar.visibility = View.GONE
            binding.subContainerNoHistory.visibility = View.GONE
            binding.btnLogin.visibility = View.VISIBLE
            binding.subTextNoHistoryActivities.text= HtmlCompat.fromHtml(
                getString(R.string.no_activities_history_note),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            )
        }

        val screenNameNavigator = (requireActivity() as AppCompatActivity)
        helper = ScreenNameNavigator(screenNameNavigator)

        val args: HistoryFragmentArgs by navArgs()
        // An invId of -1 means no home-care sheet was requested. The key is removed after the
        // sheet is shown, so later reads of the arguments no longer carry it.
        if (args.invId != -1) {
            val dialog = HomecareActions.show(args.invId)
            dialog.show(childFragmentManager, null)
            arguments?.remove("invId")
        }

        // Opens a detail sheet named by the arguments, then clears all arguments. A SampleTaking
        // orderId that is not numeric throws in toLong.
        val serviceType = arguments?.getString("serviceType") ?: ""
        if (serviceType == "Appointment") {
            val appointmentCode = arguments?.getString("appointmentCode") ?: ""
            val orderDetailBottomSheet = AppointmentDetailFragment.newInstance(
                appointmentCode,
            )

            orderDetailBottomSheet.listener = object : AppointmentDetailFragment.Listener {
                override fun onRatingSubmitted() {
                    return
                }

                override fun onAppointmentCancelled(appointment: Appointment?) {
                    val cancelDialog = ConfirmCancelAppointmentDialog.newInstance(appointment)
                    cancelDialog.setListener(object : ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
                        override fun onCancelled() {
                            updateEmptyState(appointment?.id)
                        }
                    })
                    cancelDialog.show(childFragmentManager, null)
                }

                override fun onDialogOpened() {}
            }
            orderDetailBottomSheet.show(childFragmentManager, null)
            arguments?.clear()
        } else if (serviceType == "SampleTaking") {
            val orderId = arguments?.getString("orderId")
            if (orderId != null) showSampleTakingDetail(orderId.toLong())
            arguments?.clear()
        }
    }

    private fun setEvent() {
        binding.imgShowCalendar.setOnClickListener {
            findNavController().navigate(R.id.appointmentFragment)
        }

        binding.txtCalendar.setOnClickListener {
            if (checkLogin(requireContext())) {
                findNavController().navigate(R.id.appointmentFragment)
            }
        }

        // When no user is signed in, checkLogin has already opened the login screen. The target is
        // remembered, and the onStart login subscription opens it.
        binding.detailHistory.setOnClickListener {
            if (checkLogin(requireContext())) {
                startActivity(Intent(requireActivity(), AllActivitiesHistoryActivity::class.java))
            } else {
                pendingScreen = "AllActivitiesHistoryActivity"
            }
        }

        appointmentAdapter.setAppointmentClickListener { onAppointmentClick(it) }

        itemAdapter.setItemClickListener {
            selectedHistory = it
            var type = ServiceScreen.None
            // An unknown or null business type code leaves the screen type as None. Missing ids
            // are passed as -1 and a missing code as an empty string.
            when (it.businessTypeCode) {
                "HealthCareService" -> type = ServiceScreen.DetailOrderMkServices
                "MedicineDelivery" -> type = ServiceScreen.DetailMedicineDelivery

                "TakingSample" -> type = ServiceScreen.TakingSampleActivitiesHistory
                "OrderRequestHomeCare" -> type = ServiceScreen.HomeCareActivitiesHistory
                "MKOrderCallInstant" -> type = ServiceScreen.DetailCallInstantActivitiesHistory
                "OrderRequestRetail" -> type = ServiceScreen.OrderRetailActivitiesHistory
                "MKOrder" -> type = ServiceScreen.DetailOrderMkServices
            }
            val metadata = ScreenMetaData.caseActivitiesHistory(
                type,
                it.ratingObjectId ?: -1,
                it.orderId ?: -1,
                it.invId ?: -1,
                it.businessTypeCode ?: "",
            )

            // Only a completed cancellation removes the clicked item. Other actions are ignored.
            val callback = { action: ActionServiceScreen, _: ScreenMetaData ->
                if (action == ActionServiceScreen.CancelServiceComplete) {
                    refreshList(it)
                }
            }
            helper?.handleScreen(
                metadata,
                activitiesHistoryLauncher = itemLauncher,
                callBackDataScreen = callback,
            )
        }

        // Hides the guide and saves the same flag that the render listener checks, so the guide
        // stays hidden on later renders.
        binding.btnConfirm.setOnClickListener {
            binding.rlGuildeLine.visibility = View.GONE
            UserPreferences.init(requireContext())
            UserPreferences.prefs?.edit { putBoolean("guilde_firstime_has_appointment", true) }
        }

        // Without a token the spinner is simply stopped. With one, page, items and the scroll
        // listener's state all return to the start before page 0 is requested.
        binding.swipeRefreshList.setOnRefreshListener {
            if (AppUtils.hasToken()) {
                isRefreshing = true
                binding.swipeRefreshList.isRefreshing = true
                page = 0
                items.clear()
                scrollListener?.resetState()
                historyViewModel.loadAllHistory("", page, pageSize)
            } else {
                binding.swipeRefreshList.isRefreshing = false
            }
        }

        binding.bookingNewAppointment.setOnClickListener {
            SearchHospitalActivity.start(this)
        }

        // Checks the network before opening the doctor screen and shows an error dialog instead if
        // it is unavailable.
        binding.btnFindDoctor.setOnClickListener {
            if (!ToastUtils.isNetworkAvailable(requireActivity())) {
                showErrorDialog(getString(R.string.no_network_connection))
            } else {
                startActivity(Intent(requireContext(), DorviNorActivity::class.java))
            }
        }

        binding.txtOrderNow.setOnClickListener {
            orderMedicineFlow()
        }

        binding.btnLogin.setOnClickListener {
            if (checkLogin(requireContext())) {
                pendingScreen = "ActivitiesHistoryV2Fragment"
            }
        }

        // Runs when the adapter reports a render. The guide appears only while the saved flag is
        // false, and the flag is written straight away, so it is shown once.
        itemAdapter.setRenderListener {
            binding.loadingBar.visibility = View.GONE

            UserPreferences.init(requireContext())
            val hasAppointment: Boolean? = UserPreferences.prefs?.getBoolean("guilde_firstime_has_appointment", false)
            if (hasAppointment != true) {
                binding.rlGuildeLine.visibility = View.VISIBLE
                UserPreferences.init(requireContext())
                UserPreferences.prefs?.edit { putBoolean("guilde_firstime_has_appointment", true) }
            } else {
                binding.rlGuildeLine.visibility = View.GONE
            }
        }

        binding.fabToTop.setOnClickListener {
            binding.rcvActivityHistory.smoothScrollToPosition(0)
        }
    }

    /**
     * A signed-in user goes straight to the order screen. Otherwise the login screen is opened by
     * checkLogin.
     */
    private fun orderMedicineFlow() {
        if (checkLogin(requireContext())) {
            val intent = Intent(
                requireContext(),
                OrderMedicineActivity::class.java,
            )
            startActivity(intent)
        } else {
            // Open the order screen once the user has logged in
            orderLoginSubscription?.dispose()
            orderLoginSubscription = EventBus2.observe(EventLoginSuccess::class.java).subscribe({
                // Opens the order screen half a second after login, and only if the fragment is
                // still visible by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isVisible) {
                        startActivity(Intent(requireContext(), OrderMedicineActivity::class.java))
                    }
                }, 500L)
            }, {})
        }
    }

    // Opens the login screen when no user is signed in; returns whether a user is signed in.
    private fun checkLogin(context: Context): Boolean {
        // Any user without a token is sent to the login screen.
        if (AppUtils.isTokenEmpty()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentActivitiesHistoryV2Binding.inflate(inflater, container, false)
        _binding = binding

        return binding.root
    }

    /**
     * Arms the one-time removal done by the EventRefreshActivitiesHistory subscription.
     */
    override fun onResume() {
        super.onResume()
        reloadPending = true
    }

    /**
     * Drops any pending wait for login before the fragment is destroyed.
     */
    override fun onDestroy() {
        orderLoginSubscription?.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The previous start's subscriptions are dropped first, so they do not stack up.
        removeSubscription()
        // After a login, requests the current value of page again and opens
        // AllActivitiesHistoryActivity if that was the remembered target.
        addSubscription(EventBus2.observe(EventLoginSuccess::class.java).subscribe({
            historyViewModel.loadAllHistory(
                search = "",
                page = page,
                pageSize = pageSize,
            )

            if (pendingScreen == "AllActivitiesHistoryActivity") {
                pendingScreen = ""
                startActivity(Intent(requireActivity(), AllActivitiesHistoryActivity::class.java))
            } else if (pendingScreen == "ActivitiesHistoryV2Fragment") {
                pendingScreen = ""
            }
        }, {}))

        addSubscription(
            EventBus2.observe(EventRefreshActivitiesHistory::class.java)
                .subscribe {
                    if (reloadPending) {
                        refreshList(selectedHistory)
                        reloadPending = false
                    }
                },
        )

        addSubscription(
            EventBus2
                .observe(EventOrderRequest::class.java)
                .subscribe {
                    // Only orderRequestId -2 acts here, removing the order whose id the pharmacy
                    // view model holds as selectedId.
                    if (it.orderRequestId == -2) {
                        refreshList(selectedHistory, pharmacyViewModel.selectedId)
                    }
                },
        )

        // Asks for the bottom navigation to be shown whenever this tab starts.
        EventBus2.publisher.onNext(
            ChangeBottomNavVisibility(
                true,
            ),
        )
    }

    /**
     * Both lists get their adapters and the click and render listeners are registered before
     * addObserver requests the first page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(binding.rcvActivityHistory)
        setupHistoryList(binding.rcvCalendar)
        initView()
        setEvent()
        addObserver()
    }

    override fun trackingAction(): AppScreen {
        return AppScreen.TAB_ACTIVITY
    }

    /** app.history.ui.FragmentConsumer entries: each hands the event to the subscribe lambda it wraps. */
    companion object {
        /**
         * Each relay returns Unit, so whatever the consumer returns is dropped.
         */
        @JvmStatic fun relayFirstResult(consumer: (Any?) -> Any?, value: Any?) { consumer(value) }
        @JvmStatic fun relaySecondResult(consumer: (Any?) -> Any?, value: Any?) { consumer(value) }
        @JvmStatic fun relayThirdResult(consumer: (Any?) -> Any?, value: Any?) { consumer(value) }
        @JvmStatic fun relayFourthResult(consumer: (Any?) -> Any?, value: Any?) { consumer(value) }
        @JvmStatic fun relayFifthResult(consumer: (Any?) -> Any?, value: Any?) { consumer(value) }
        @JvmStatic fun relaySixthResult(consumer: (Any?) -> Any?, value: Any?) { consumer(value) }
    }
}
