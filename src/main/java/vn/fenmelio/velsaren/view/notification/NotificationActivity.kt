/*
 * Shows a notification list split into four tabs and turns a tapped notification into the matching
 * screen, dialog or flow. A PromotionViewModel obtained in addObserver loads each tab; its result
 * LiveData refills the shared promotionDetails list, which the single adapter per view reads
 * directly, and updates the unread badges. A click on an item either opens DetailPromotionActivity
 * or asks the view model for details, and those details come back through LiveData into
 * onNotificationClicked, which parses the notification's JSON and dispatches on its action type.
 * Read, delete and read-all requests go through the view model, and each success LiveData reloads
 * the current tab.
 */
package vn.fenmelio.velsaren.view.notification

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.milatro.exception.MilatroError
import com.milatro.messaging.Conversation
import com.milatro.messaging.ConversationOptions
import com.milatro.messaging.User
import com.milatro.messaging.listeners.CallbackListener
import app.adapter2.PromotionAdapter
import app.appointment.viewmodel.AppointmentDetailFragment
import app.ui.click.BaseActivity
import app.ui.click.BaseFragment
import androidx.core.content.ContextCompat
import databinding.ActivityNotificationBinding
import app.ui.dialog.AppointmentDetailFragment as AppointmentInfoDialog
import app.ui.dialog.ConfirmCancelAppointmentDialog
import app.ui.dialog.DialogActions
import app.ui.dialog.ErrorInfoDialog
import app.ui.dialog.NotificationRatingDialog
import app.event.AppGlobals
import app.event.EventBus2
import app.event.EventReceiveMCDetail
import app.event.EventShowDialogPin
import extensions.jsonInt
import extensions.jsonString
import app.homecare2.HomecareActions
import androidx.lifecycle.ViewModelProvider
import app.marketplace.MarketplaceServiceBottomSheet
import app.prescription3.PrescriptionFlow
import scroll.EndlessScrollListener as RecyclerViewOnScrollListener
import app.enums.AppScreen
import app.attrs.showToast
import app.listeners2.PromotionViewModel
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import vn.fenmelio.velsaren.model.Appointment
import vn.fenmelio.velsaren.model.AppointmentHistoryUpdateRating
import vn.fenmelio.velsaren.model.ItemPromotionDetail
import vn.fenmelio.velsaren.model.NotificationData
import vn.fenmelio.velsaren.model.PromotionDetailPerson
import vn.fenmelio.velsaren.model.PromotionItem
import vn.fenmelio.velsaren.view.activity.DetailPromotionActivity
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity
import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet
import vn.fenmelio.velsaren.view.home.HomeFragment
import vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity
import vn.fenmelio.velsaren.view.private_doctor.view.MyDorviNorActivity
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity
import vn.fenmelio.milatro.MyMilatro
import java.net.UnknownHostException
import java.util.Locale
import org.json.JSONObject

class NotificationActivity : BaseFragment() {
    //region companion object
    /** Entries of app.listeners2.NotificationActivityClickListener / NotificationActivityObserver. */
    companion object {
        /**
         * Static forwarders that let outside callers drive the same private handlers as the
         * in-class listeners. The tab entries pass the same (tab type, highlight index) pairs as
         * setupClickListeners, so both paths fetch and highlight the same tab.
         */
        @JvmStatic fun notifyBackClick(a: NotificationActivity, v: View?) { a.findNavController().popBackStack() }
        @JvmStatic fun notifyFilterClick(a: NotificationActivity, v: View?) = a.showFilterDialog()
        @JvmStatic fun notifyAllTabClick(a: NotificationActivity, v: View?) = a.selectTab(0, 0)
        @JvmStatic fun notifyNewsTabClick(a: NotificationActivity, v: View?) = a.selectTab(1, 3)
        @JvmStatic fun notifyPromotionTabClick(a: NotificationActivity, v: View?) = a.selectTab(2, 2)
        @JvmStatic fun notifyReminderTabClick(a: NotificationActivity, v: View?) = a.selectTab(3, 1)
        @JvmStatic fun notifyLoadingChanged(a: NotificationActivity, loading: Boolean) = a.onLoadingChanged(loading)
        @JvmStatic fun notifyLoadError(a: NotificationActivity, t: Throwable) = a.onLoadError(t)
        @JvmStatic fun notifyRatingError(a: NotificationActivity, t: Throwable) = a.onRatingError(t)
        @JvmStatic fun notifyRatingSuccess(a: NotificationActivity, result: Any?) = a.onRatingSuccess(result)
        @JvmStatic fun notifyNotificationClick(a: NotificationActivity, item: PromotionDetailPerson) = a.onNotificationClicked(item)
        @JvmStatic fun notifyAppointmentSelected(a: NotificationActivity, appointment: Appointment) = a.onAppointmentLoaded(appointment)
    }
    //endregion

    //region View
    private var _binding: ActivityNotificationBinding? = null
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView; touching
     * it outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Created once per view in setupAdapter and cleared in onDestroyView, so a recreated view
     * builds a new adapter and attaches its listeners again.
     */
    private var adapter: PromotionAdapter? = null
    private var viewModel: PromotionViewModel? = null
    private lateinit var llm: LinearLayoutManager
    /**
     * Nothing in this class ever changes this value, so every request that passes it asks for page
     * 0.
     */
    private var currentPage: Int = 0
    /**
     * Tab type sent to the view model: 0 all, 1 news, 2 promotion, 3 reminder. It is a different
     * numbering from the highlight index that highlightTab uses.
     */
    private var currentTab: Int = 0
    /**
     * Index into promotionDetails of the row last clicked or long-actioned. The read and delete
     * callbacks and onNotificationClicked use it after the dialog or request returns.
     */
    private var selectedPosition = 0
    private var selectedNotificationId = 0
    /**
     * Set only by a row click and cleared by onNotificationClicked, so a value that
     * promotionDetailLiveData replays to a new observer is ignored unless the user actually tapped
     * a row.
     */
    private var pendingNotificationClick = false
    //endregion

    private val promotionDetails = mutableListOf<ItemPromotionDetail>()

    /**
     * Set by the FinishedMedicalRecord and ExecuteOrderRequestFamilyDoctor branches just before
     * showResultDialog, whose action button reads it together with recordId. Until then it keeps
     * -1, or the value from the previous notification.
     */
    var customerId: Int = -1
        private set
    var recordId: Int = -1
        private set
    /**
     * Kept so navigateToScreen can dismiss a rating dialog that is still showing before it opens
     * the marketplace sheet.
     */
    private var ratingDialog: NotificationRatingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityNotificationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adapter = null
        // Clears the flag that hid the back button in setupClickListeners, so the next time this
        // screen opens it shows the back button unless the flag is set again.
        if (AppGlobals.isNotificationBack) {
            AppGlobals.isNotificationBack = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches page 0 of the current tab each time the screen resumes, so read states
        // changed in a detail screen show up on return. On first display this runs in addition to
        // the request at the end of addObserver.
        viewModel?.getNotifications(currentTab, 0)
    }

    override fun onStop() {
        super.onStop()
        // Posts EventReceiveMCDetail(true) on the app-wide bus each time the screen stops.
        EventBus2.publisher.onNext(EventReceiveMCDetail(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        addObserver()
        setupClickListeners()
    }

    private fun setupRecyclerView() = with(binding.rvPromotion) {
        setHasFixedSize(true)
        // Uses the application context for the layout manager, while the divider below uses the
        // fragment's context.
        llm = LinearLayoutManager(VelsaRenApplication.instance)
        layoutManager = llm
        addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The divider_info drawable must resolve, because the !! throws if getDrawable
                // returns null.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_info)!!)
            }
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are attached again
     * on each onViewCreated. The final call starts the first load only after every observer is in
     * place, so no result is missed.
     */
    private fun addObserver() {
        // Loading
        viewModel =
            ViewModelProvider(this).get(PromotionViewModel::class.java).apply {
                loading?.observe(
                    viewLifecycleOwner,
                    ::onLoadingChanged
                )
            }
        viewModel?.error?.observe(viewLifecycleOwner, ::onLoadError)

        viewModel?.ratingError?.observe(
            viewLifecycleOwner,
            ::onRatingError
        )

        viewModel?.ratingSuccess?.observe(
            viewLifecycleOwner,
            ::onRatingSuccess
        )

        viewModel?.promotionDetailLiveData?.observe(
            viewLifecycleOwner,
            ::onNotificationClicked
        )

        viewModel?.result?.observe(
            viewLifecycleOwner
        ) { item ->
            binding.apply {
                val alertInfo = alertInfo
                val rvPromotion = rvPromotion
                // A null result leaves the list and the views as they were. A non-empty page
                // replaces the list contents and refreshes the badges. An empty page only swaps in
                // alertInfo, so the badges keep their last values.
                if (item != null) {
                    promotionDetails.clear()
                    // Casts the LiveData value to PromotionItem; any other type throws a
                    // ClassCastException here.
                    promotionDetails.addAll((item as PromotionItem).items)

                    if (promotionDetails.isNotEmpty()) {
                        alertInfo.visibility = View.INVISIBLE
                        rvPromotion.visibility = View.VISIBLE

                        // Adapter
                        setupAdapter()
                        updateUnreadBadges(item)
                    } else {
                        alertInfo.visibility = View.VISIBLE
                        rvPromotion.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Chooses the screen for a loaded order request by payment method and status. For example,
        // Transfer with AppPending opens PharmacyBookingActivity, but Transfer with
        // PaymentProcessing opens DetailPrescriptionActivity; any other method with either of
        // those statuses opens PharmacyBookingActivity.
        viewModel?.orderRequestLiveData?.observe(viewLifecycleOwner) {
            if (it.paymentMethod == "Transfer") {
                when (it.status) {
                    "PaymentProcessing" -> {
                        DetailPrescriptionActivity.start(requireContext(), it)
                    }
                    "AppPending" -> {
                        PharmacyBookingActivity.start(requireContext(), it, it.customerAddressId, true)
                    }
                    else -> {
                        DetailPrescriptionActivity.start(requireContext(), it)
                    }
                }
            } else {
                if (it.status == "AppPending" || it.status == "PaymentProcessing") {
                    PharmacyBookingActivity.start(
                        requireContext(),
                        it,
                        it.customerAddressId,
                        true
                    )
                } else {
                    DetailPrescriptionActivity.start(requireContext(), it)
                }
            }
        }

        viewModel?.itemHistoryLiveData?.observe(viewLifecycleOwner) {
            // Opens the service-order history sheet for the item that loadItemHistory returned,
            // converting its id to Long for newInstance.
            ItemHistoryDetailSheet.newInstance(it.id.toLong()).show(childFragmentManager, null)
        }

        // deleteSuccess, readAllSuccess and markReadSuccess all reload the current tab on true, so
        // the badges and list reflect the server after the local change. A false or null value
        // does nothing.
        viewModel?.deleteSuccess?.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel?.getNotifications(currentTab)
            }
        }

        viewModel?.readAllSuccess?.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel?.getNotifications(currentTab)
            }
        }

        viewModel?.markReadSuccess?.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel?.getNotifications(currentTab)
            }
        }

        viewModel?.getNotifications(currentTab, 0)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A load failure and a rating failure both go through handleError, so both get the same dialog
     * and the same reload on dismiss.
     */
    private fun onLoadError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun onAppointmentLoaded(appointment: Appointment) {
        // Offers a rating only when the appointment is Finished, its rating window has not expired
        // and it has no rating yet (ratingValue 0). For example, a Finished appointment with
        // ratingValue 4 falls through to the info dialog instead.
        if (appointment.statusCode == "Finished" && !appointment.ratingExpired && appointment.ratingValue == 0) {
            val data = NotificationData(
                code = appointment.code,
                listData = arrayListOf(
                    appointment.clinicDisplay.toString(),
                    appointment.appStartTimeDisplay.toString(),
                    appointment.appCustomer?.name.toString()
                )
            )
            // The dialog shows the clinic, start time and customer name in that order. toString()
            // turns a null value into the text "null" rather than skipping it.
            ratingDialog = NotificationRatingDialog.companion.create(data)
            ratingDialog?.setListener(object : NotificationRatingDialog.RatingListener {
                override fun onRatingSubmitted(rating: Int, message: String) {
                    ratingDialog?.dismiss()
                    // Dismisses first, then sends the rating. A null code is sent as an empty
                    // string. Success comes back through ratingSuccess and failure through
                    // ratingError.
                    viewModel?.updateRating(AppointmentHistoryUpdateRating(data.code ?: "", rating, message))
                }
            })
            ratingDialog?.show(childFragmentManager, null)
        } else {
            AppointmentInfoDialog.factory.newInstance(appointment, true)
                .apply {
                    setListener(object : AppointmentInfoDialog.OnAppointmentActionListener {
                        override fun onCancelAppointment(appointment: Appointment) {
                            // Cancelling from the info dialog opens a confirmation dialog on this
                            // fragment's childFragmentManager, not the info dialog's, so it stays
                            // alive after the info dialog closes.
                            ConfirmCancelAppointmentDialog.newInstance(appointment)
                                .apply {
                                    setListener(object : ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
                                        override fun onCancelled() {}
                                    })
                                }
                                .show(this@NotificationActivity.childFragmentManager, null)
                        }

                        override fun onRatingSubmitted() {}
                    })
                }
                .show(childFragmentManager, null)
        }
    }

    /**
     * Puts all four tabs in the inactive state so that highlightTab only has to turn one tab on.
     */
    private fun resetTabs() {
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.color_414141)

        binding.apply {
            tabAll.setTextColor(inactiveColor)
            tabNews.setTextColor(inactiveColor)
            tabPromotion.setTextColor(inactiveColor)
            tabReminder.setTextColor(inactiveColor)

            viewLineActiveAll.visibility = View.GONE
            viewLineActiveNews.visibility = View.GONE
            viewLineActivePromotion.visibility = View.GONE
            viewLineActiveReminder.visibility = View.GONE
        }
    }

    /**
     * Index mapping: 0 All, 1 Reminder, 2 Promotion, 3 News. Any other value leaves every tab
     * inactive.
     */
    private fun highlightTab(activeTabIndex: Int) {
        val activeColor = ContextCompat.getColor(requireContext(), R.color.color_f7941d)

        binding.apply {
            when (activeTabIndex) {
                0 -> {
                    tabAll.setTextColor(activeColor)
                    viewLineActiveAll.visibility = View.VISIBLE
                }

                3 -> {
                    tabNews.setTextColor(activeColor)
                    viewLineActiveNews.visibility = View.VISIBLE

                }

                2 -> {
                    tabPromotion.setTextColor(activeColor)
                    viewLineActivePromotion.visibility = View.VISIBLE
                }

                1 -> {
                    tabReminder.setTextColor(activeColor)
                    viewLineActiveReminder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Does nothing when the tapped tab is already current, so repeated taps don't refetch. For
     * example, tapping News calls selectTab(1, 3): it fetches tab type 1 and highlights index 3.
     * Because currentTab changes only here, the first tab highlight comes from the layout rather
     * than from this code.
     */
    private fun selectTab(newTabType: Int, activeTabIndex: Int) {
        if (newTabType != currentTab) {
            viewModel?.getNotifications(newTabType, currentPage)
            currentTab = newTabType
            resetTabs()
            highlightTab(activeTabIndex)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            include4.btnBack.apply {
                // When AppGlobals.isNotificationBack is set, the back button stays in the layout
                // but is hidden.
                visibility = if (AppGlobals.isNotificationBack) View.INVISIBLE else View.VISIBLE
                setOnClickListener { findNavController().popBackStack() }
            }

            include4.tvTitle.text = getString(R.string.email)

            // The read-all button opens the read-all confirmation. updateUnreadBadges hides it
            // when the total unread count is 0.
            include4.btnReadAll.setOnClickListener { showFilterDialog() }

            tabAll.setOnClickListener { selectTab(0, 0) }
            tabNews.setOnClickListener { selectTab(1, 3) }
            tabPromotion.setOnClickListener { selectTab(2, 2) }
            tabReminder.setOnClickListener { selectTab(3, 1) }
        }
    }

    /**
     * Attached by setEvent so the list has a scroll listener, but onLoadMore leaves the list
     * unchanged.
     */
    class LoadMoreListener(layoutManager: LinearLayoutManager) : RecyclerViewOnScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, total: Int, view: RecyclerView) {
            // Nothing is loaded on scroll.
        }
    }

    /**
     * Runs once per adapter from setupAdapter. Row clicks record the position and id first,
     * because the detail request and the action dialogs read them later.
     */
    private fun setEvent() {
        adapter?.setListener(object : PromotionAdapter.PromotionListener {
            override fun onItemClick(position: Int) {
                pendingNotificationClick = true
                selectedPosition = position
                promotionDetails[position].let { item ->
                    selectedNotificationId = item.notificationCenterPersonId

                    // displayType 1 and 3 open the detail activity directly. Type 2 loads the
                    // details, and they arrive in onNotificationClicked through
                    // promotionDetailLiveData. Any other type does nothing except leave
                    // pendingNotificationClick set.
                    when (item.displayType) {
                        1, 3 -> {
                            DetailPromotionActivity.start(requireContext(), selectedNotificationId, currentTab, item.isRead)
                        }

                        2 -> {
                            viewModel?.loadPromotionDetail(selectedNotificationId)
                        }
                    }
                }
            }

            override fun onMoreClick(position: Int) {
                selectedPosition = position
                showNotificationActions(promotionDetails[position])
            }
        })

        binding.rvPromotion.addOnScrollListener(LoadMoreListener(llm))
    }

    private fun handleError(throwable: Throwable) {
        // A missing network (host lookup failure) is dropped without a dialog. Any other error
        // shows ErrorInfoDialog, and dismissing it retries the load.
        if (throwable is UnknownHostException) return

        ErrorInfoDialog.Factory.createForError(throwable)
            .apply {
                setCallback(object : ErrorInfoDialog.Callback {
                    override fun onDismissed() {
                        // Retries with page = currentPage only; the tab argument is left to the
                        // view model's default.
                        viewModel?.getNotifications(page = currentPage)
                    }
                })
            }.also {
                it.show(childFragmentManager, null)
            }
    }

    private fun updateUnreadBadges(item: PromotionItem) {
        binding.apply {
            // The read-all button and the overall badge both follow totalUnReadNumber. Each tab
            // badge follows its own counter.
            include4.btnReadAll.visibility = if (item.totalUnReadNumber == 0) View.GONE else View.VISIBLE
            setBadgeCount(item.totalUnReadNumber, tvNotiUnRead)
            setBadgeCount(item.totalUnReadNumberNotification, tvNotiUnReadReminder)
            setBadgeCount(item.totalUnReadNumberPromotion, tvNotiUnReadPromotion)
            setBadgeCount(item.totalUnReadNumberNews, tvNotiUnReadNews)
        }
    }

    private fun setupAdapter() {
        // The adapter and its listeners are created once per view. Later results just notify, so click
        // and scroll listeners are never added twice.
        if (adapter == null) {
            adapter = PromotionAdapter(promotionDetails, requireContext())

            binding.rvPromotion.adapter = adapter
            setEvent()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setBadgeCount(count: Int, view: TextView) {
        view.apply {
            visibility = if (count == 0) View.GONE else View.VISIBLE
            // A count of 0 hides the badge. For example, 42 shows "42", 99 shows "99", and 100 or
            // more shows the tv_99more text.
            text = if (count < 100) count.toString() else getString(R.string.tv_99more)
        }
    }

    private fun showNotificationActions(detail: ItemPromotionDetail) {
        ReadOrDeleteDialog()
            .apply {
                setListener(object : ReadOrDeleteDialog.ReadDeleteListener {
                    override fun onRead() {
                        // Reads the unread state before changing it, so markAsRead is sent only
                        // for a row that was unread. The row is marked read locally either way, so
                        // the list updates before the server replies.
                        val model = promotionDetails.getOrNull(selectedPosition)
                        val wasUnread = model != null && !model.isRead

                        promotionDetails[selectedPosition].isRead = true

                        if (wasUnread) {
                            viewModel?.markAsRead(detail.notificationCenterPersonId)
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onDelete() {
                        // Removes the row locally right away. The later deleteSuccess then reloads
                        // the tab from the server. The removal uses selectedPosition, which
                        // onMoreClick set to the same row as detail.
                        viewModel?.deleteNotification(detail.notificationCenterPersonId)
                        promotionDetails.removeAt(selectedPosition)
                        adapter?.notifyDataSetChanged()
                    }
                })
            }
            .show(childFragmentManager, null)
    }

    private fun showFilterDialog() {
        ConfirmReadAllDialog()
            .apply {
                setListener(object : ConfirmReadAllDialog.ActionListener {
                    override fun onConfirm() {
                        // Marks all as read for the current tab type only. readAllSuccess then
                        // reloads it.
                        viewModel?.readAll(currentTab)
                    }
                })
            }
            .show(childFragmentManager, null)
    }

    private fun onRatingError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun onRatingSuccess(result: Any?) {
        // Shows the toast only while attached to an activity, then reloads page 0 so the rated
        // appointment's notification reflects the new state.
        activity?.let { it.showToast(getString(R.string.toast_message_rating_success)) }
        viewModel?.getNotifications(currentTab, 0)
    }

    override fun trackingAction(): AppScreen {
        return AppScreen.LIST_NOTIFICATION
    }

    private fun showResultDialog(
        messageType: String?,
        body: String?,
        btnContent: String? = null,
        isCannotOpen: Boolean = false,
    ) {
        // For the medical-result branches isCannotOpen is true and the button reads customerId and
        // recordId, which were set just before this call. The action casts the host activity to
        // BaseActivity, which throws if the host is any other type.
        CannotOpenDialog.newInstance(messageType, body, btnContent, isCannotOpen)
            .apply {
                setListener(object : CannotOpenDialog.ActionListener {
                    override fun onAction() {
                        val flowablePin = (this@NotificationActivity.requireActivity() as BaseActivity).flowablePin
                        PrescriptionFlow(this@NotificationActivity.requireActivity(), flowablePin)
                            .verifyPinThenOpenSession(customerId, recordId)
                    }
                })
            }
            .show(childFragmentManager, null)
    }

    /**
     * Consumes the pending-click flag before anything else, so each row click produces at most one
     * navigation even if the LiveData delivers again.
     */
    private fun onNotificationClicked(item: PromotionDetailPerson) {
        if (!pendingNotificationClick) return
        pendingNotificationClick = false

        promotionDetails.getOrNull(selectedPosition)?.let { model ->
            if (!model.isRead) {
                viewModel?.markAsRead(selectedNotificationId)
            }
        }

        var title: String? = null
        var body: String? = null
        // Title and body come from the notification JSON's "title" and "body" keys. When that
        // string is null, empty or not valid JSON, they fall back to the item's title and summary.
        if (item.notification.isNullOrEmpty()) {
            title = item.title
            body = item.summary
        } else {
            try {
                JSONObject(item.notification).let { json ->
                    title = jsonString("title", json)
                    body = jsonString("body", json)
                }
            } catch (ex: Exception) {
                title = item.title
                body = item.summary
            }
        }

        // A notification with no objectData only shows its title and body. Otherwise the branches
        // below run top to bottom and the first match wins, so the exact action names are checked
        // before the broader contains() checks further down.
        if (item.objectData.isNullOrEmpty()) {
            showResultDialog(title, body)
            return
        } else {
            val objectJs = JSONObject(item.objectData)
            // Both sides of every comparison are upper-cased, which makes the match
            // case-insensitive. For example, "appointment" and "APPOINTMENT" both take the
            // Appointment branch.
            val actionType = item.actionType.uppercase(Locale.getDefault())
            when {
                // Appointment notifications open AppointmentDetailFragment on the parent fragment
                // manager when a code is present. Without a code they fall back to the generic
                // dialog.
                actionType == "Appointment".uppercase(Locale.getDefault()) ->
                    jsonString("code", objectJs).let {
                        if (it.isNullOrEmpty()) {
                            showResultDialog(title, body)
                        } else {
                            AppointmentDetailFragment.newInstance(it)
                                .show(parentFragmentManager, null)
                        }
                    }

                actionType == "ViewScreen".uppercase(Locale.getDefault()) ->
                    navigateToScreen(objectJs)

                actionType == "MKServiceInv".uppercase(Locale.getDefault()) ||
                    actionType == "MKOrder".uppercase(Locale.getDefault()) -> {
                    // A null id becomes -1, and then nothing opens and no dialog is shown.
                    val id = jsonInt("MKServiceInvId", objectJs) ?: -1
                    if (id != -1) {
                        val intent = Intent(requireContext(), OrderHistoryActivity::class.java)
                        intent.putExtra("inv", id)
                        intent.putExtra("case", "more_detail")
                        startActivity(intent)
                    }
                }

                actionType == "PrescriptionDelivery".uppercase(Locale.getDefault()) -> {
                    // runCatching swallows any failure from the Gson parse or from starting the
                    // PIN flow, so a bad payload leaves the screen unchanged.
                    runCatching {
                        val notiData = Gson().fromJson(item.objectData, NotificationData::class.java)
                        notiData?.let { notificationData ->
                            val flowablePin = (requireActivity() as BaseActivity).flowablePin
                            PrescriptionFlow(requireActivity(), flowablePin)
                                .verifyPinAndShow(notificationData)
                        }
                    }
                }

                actionType == "FinishedMedicalRecord".uppercase(Locale.getDefault()) -> {
                    // Stores the ids from the "CustomerId" and "Id" keys, which the result
                    // dialog's button later passes to verifyPinThenOpenSession. A missing key
                    // stores -1.
                    customerId = jsonInt("CustomerId", objectJs) ?: -1
                    recordId = jsonInt("Id", objectJs) ?: -1
                    showResultDialog(
                        title,
                        body,
                        getString(R.string.view_result_exam),
                        isCannotOpen = true
                    )

                }

                // Compared using uppercase(), which uses Locale.ROOT.
                actionType == "ExecuteOrderRequestFamilyDoctor".uppercase() -> {
                    customerId = jsonInt("CustomerId", objectJs) ?: -1
                    // Same as the medical-record branch, except the record id comes from the
                    // "MedicalRecordId" key.
                    recordId = jsonInt("MedicalRecordId", objectJs) ?: -1
                    showResultDialog(
                        title,
                        body,
                        getString(R.string.view_result_exam),
                        isCannotOpen = true
                    )
                }

                actionType == "ServiceOrderManual".uppercase(Locale.getDefault()) -> {
                    // Looks up the order id under "ServiceOrderId". The generic ServiceOrder
                    // branch below uses "ObjectSourceId" instead. The result arrives through
                    // itemHistoryLiveData, which opens the history sheet.
                    val serviceOrderId = jsonInt("ServiceOrderId", objectJs)
                    if (serviceOrderId == null) {
                        showResultDialog(title, body)
                    } else {
                        viewModel?.loadItemHistory(serviceOrderId)
                    }
                }

                actionType == "CubeVideoMissingCustomerToCustomer".uppercase(Locale.getDefault()) ||
                    actionType == "CubeAudioMissingCustomerToCustomer".uppercase(Locale.getDefault()) -> {
                    // Leaves this screen and asks the home screen, through the event bus, to open
                    // its private-doctor target, but only when the payload carries an
                    // MKServiceInvId.
                    if (jsonInt("MKServiceInvId", objectJs) != null) {
                        findNavController().popBackStack()
                        EventBus2.publisher.onNext(EventShowDialogPin(HomeFragment.NavigationTarget.PRIVATE_DOCTOR.value))
                    }
                }

                actionType == "Login".uppercase(Locale.getDefault()) -> {
                    showResultDialog(title, body)
                }

                actionType == "VoucherCode".uppercase(Locale.getDefault()) -> {
                    // Parses the whole objectData as NotificationData and hands it to
                    // DialogActions.
                    val notiData = Gson().fromJson(item.objectData, NotificationData::class.java)

                    DialogActions.create(notiData)
                        .show(childFragmentManager, null)
                }

                actionType == "ServiceOrderAuto".uppercase(Locale.getDefault()) ||
                    actionType == "ServiceOrder".uppercase(Locale.getDefault()) -> {
                    val serviceOrderId = jsonInt("ObjectSourceId", objectJs)
                    if (serviceOrderId == null) {
                        showResultDialog(title, body)
                    } else {
                        viewModel?.loadItemHistory(serviceOrderId)
                    }
                }

                actionType == "OrderRequestHomeCare".uppercase(Locale.getDefault()) -> {
                    // Opens the homecare actions sheet for the inventory id, or shows the generic
                    // dialog when the id is absent.
                    val customerServiceInventoryId = jsonInt("CustomerServiceInventoryId", objectJs)
                    if (customerServiceInventoryId == null) {
                        showResultDialog(title, body)
                    } else {
                        HomecareActions.newInstance(customerServiceInventoryId)
                            .show(childFragmentManager, null)
                    }
                }

                actionType == "CubeAudioMissingCustomerToCustomer".uppercase(Locale.getDefault()) -> {
                    val intent = Intent(requireContext(), MyDorviNorActivity::class.java)
                    startActivity(intent)
                }

                // Substring matches from here down catch whole families of action names. For
                // example, an action such as "RetailOrderDone" upper-cases to contain "RETAIL" and
                // opens the retail order detail.
                actionType.contains("Retail".uppercase(Locale.getDefault()), false) -> {
                    // getInt requires "OrderRequestId" to be present and numeric, unlike the
                    // jsonInt lookups above that allow a null.
                    RetailOrderDetailActivity.start(requireActivity(), objectJs.getInt("OrderRequestId"))
                }

                actionType.contains("FamilyDoctor".uppercase(Locale.getDefault()), false) -> {
                    showResultDialog(title, body)
                }

                actionType.contains("HomeCare".uppercase(Locale.getDefault()), false) -> {
                    HomecareActions.newInstance(objectJs.getInt("CustomerServiceInventoryId"))
                        .show(childFragmentManager, "")
                }

                // Any remaining action that mentions OrderRequest loads the order by its code.
                // orderRequestLiveData then chooses the prescription or booking screen from the
                // payment method and status.
                actionType.contains("OrderRequest".uppercase(Locale.getDefault()), false) -> {
                    val orderCode = jsonString("OrderRequestCode", objectJs)
                    if (orderCode.isNullOrEmpty()) {
                        showResultDialog(title, body)
                    } else {
                        viewModel?.loadOrderRequest(orderCode)
                    }
                }

                else ->
                    showResultDialog(title, body)
            }
        }
    }

    /**
     * Reads the optional ids first. A missing ScreenName becomes an empty string that matches no
     * branch, so nothing happens. A missing ServiceScreenId becomes 0, which the detail branches
     * below pass along unchanged.
     */
    private fun navigateToScreen(objectJs: JSONObject) {
        val screenName = jsonString("ScreenName", objectJs) ?: ""
        val mkServiceInvId = if (objectJs.has("MkServiceInvId"))
            objectJs.getLong("MkServiceInvId") else null
        val serviceScreenId = if (objectJs.has("ServiceScreenId"))
            objectJs.getLong("ServiceScreenId") else 0L
        val doctorMilatroUserId = jsonString("DoctorMilatroUserId", objectJs) ?: ""

        when (screenName) {
            "CHAT_LIST" ->
                startActivity(Intent(requireContext(), ConversationActivity::class.java))

            "TAB_HOME" ->
                findNavController().popBackStack()

            "TAB_APPOIMENT" ->
                startActivity(Intent(requireContext(), SearchHospitalActivity::class.java))

            "TAB_NOTIFICATION" ->
                EventBus2.publisher.onNext(EventShowDialogPin(4))

            "TAB_PAYMENT" ->
                EventBus2.publisher.onNext(EventShowDialogPin(5))

            "TAB_USER_MORE" ->
                EventBus2.publisher.onNext(EventShowDialogPin(6))

            "MEDICAL_RECORD" -> {
                // Leaves this screen before posting the event, so the destination opens from the
                // screen underneath. The same pattern is used for TAKINGSAMPLE_SEARCH.
                findNavController().popBackStack()
                EventBus2.publisher.onNext(EventShowDialogPin(0))
            }

            "TAB_NOTIFICATION_LIST",
            "LIST_NOTIFICATION" -> Unit

            "VACXIN_LIST" ->
                VaccinationActivity.start(requireContext())

            "SEARCH_MARKETPLACE" ->
                startActivity(Intent(requireContext(), AppSearchSuggestionActivity::class.java))

            "SEARCH_DORVINOR" ->
                startActivity(Intent(requireContext(), MyDorviNorActivity::class.java))

            "PHARMACY_UPLOAD" ->
                startActivity(Intent(requireContext(), OrderMedicineActivity::class.java))

            "HEALTH_PRODUCT_LIST" ->
                EventBus2.publisher.onNext(EventShowDialogPin(1))

            "HOMECARE_LIST" ->
                HomeCareActivity.start(requireContext())

            "TAKINGSAMPLE_SEARCH" -> {
                findNavController().popBackStack()
                EventBus2.publisher.onNext(EventShowDialogPin(2))
            }

            "TAB_NEWS" ->
                EventBus2.publisher.onNext(EventShowDialogPin(3))

            "DETAIL_BOOKING_CALL_INSTANT" ->
                startActivity(BriveVelAfterSubmitActivity.newIntent(requireContext(), serviceScreenId))

            "DETAIL_MKSERVICE_ORDER" -> {
                // A missing MkServiceInvId opens the marketplace sheet with id 0. Any open rating
                // dialog is dismissed first so the two don't overlap.
                val serviceInvId = mkServiceInvId?.toInt() ?: 0
                ratingDialog?.dismiss()
                MarketplaceServiceBottomSheet
                    .newInstance(serviceInvId, -1)
                    .show(childFragmentManager, null)
            }

            "DETAIL_SERVICE_ORDER" ->
                ItemHistoryDetailSheet.newInstance(serviceScreenId).show(parentFragmentManager, null)

            "DETAIL_ORDER_REQUEST_HOMECARE" ->
                HomecareActions.newInstance(serviceScreenId.toInt()).show(parentFragmentManager, null)

            "DETAIL_MEDICINE_DELIVERY" ->
                jsonInt("OrderRequestId", objectJs)?.let { id ->
                    DetailPrescriptionActivity.start(requireContext(), id)
                }

            "DETAIL_TRANSACTION" ->
                Handler().postDelayed({
                    // Posts the payment-tab event after a 300 ms delay on the main thread instead
                    // of immediately.
                    EventBus2.publisher.onNext(EventShowDialogPin(5))
                }, 300)

            "CHAT_DETAIL" -> {
                // Starts a conversation with just the doctor's chat user id. A missing id becomes
                // an empty string.
                val list = ArrayList<User>()
                list.add(User(doctorMilatroUserId))
                val options = ConversationOptions()
                options.setDistinct(true)
                options.setGroup(false)

                // On success it opens ConversationActivity with the returned conversation. onError
                // does nothing, so the user stays on this list.
                MyMilatro.getClient().createConversation(list,
                    object : CallbackListener<Conversation>() {
                        override fun onError(error: MilatroError) {
                            // Tạo hội thoại không thành công
                        }

                        override fun onSuccess(data: Conversation?) {
                            val intent = Intent(requireContext(), ConversationActivity::class.java)
                            intent.putExtra("conversation", data)
                            intent.putExtra("chatActivity", true)
                            startActivity(intent)
                        }
                    })
            }

            "DETAIL_RETAIL".uppercase(Locale.getDefault()) ->
                RetailOrderDetailActivity.startFromFragment(this, serviceScreenId.toInt())
        }
    }
}
