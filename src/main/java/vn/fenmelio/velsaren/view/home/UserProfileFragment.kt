/*
 * Drives the user tab of the home screen, which holds a login or sign-out toggle, a horizontal
 * strip of the user and relatives, a horizontal strip of recent medical records and a settings
 * list. On each resume it rebinds observers on the activity-scoped HealthProfileViewModel and
 * reloads the profile, and every loaded profile triggers a recent-records request. Protected
 * entries pass through a PIN gate. A click stores the target in selectedAction, the pinInfo result
 * handled in checkPinInfo picks a PIN screen or dialog, and a successful verify or an
 * EventPinNotification opens the stored target. Guests are sent to LoginActivity, and their chosen
 * action is replayed when EventLoginSuccess arrives. Card clicks go through
 * UserProfileClickListener with a numeric kind, and the companion offers static entry points for
 * them.
 */
package vn.fenmelio.velsaren.view.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.AccountUtils
import app.adapter.RecentMedicalRecordAdapter
import app.adapter.UserProfileAdapter
import app.ui.click.BaseFragment
import conversation.ConversationLoader
import extensions.preventDoubleClick
import app.event.AppUtils
import app.event.ChangeBottomNavVisibility as EventBottomNavigation
import app.event.EventBus2
import app.event.EventLoginSuccess
import app.event.EventPinNotification
import app.event.EventReceiveMCDetail
import common.EventReloadData
import app.event.UserPreferences
import databinding.UserProfileBinding
import app.enums.AppScreen
import app.enums.FeatureEntry
import ext.reobserve
import io.reactivex.disposables.CompositeDisposable
import listener.OnItemClickListener
import logging.logTag
import app.home.MoreSettingBottomSheet
import app.home.UserProfileClickListener
import app.adapter2.SettingAdapter
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.attrs.ToastUtils.isNetworkAvailable
import app.attrs.ToastUtils.showError
import app.viewmodel.HealthProfileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ItemRecentMedicalRecord
import vn.fenmelio.velsaren.model.RecentMedicalRecordResponse
import vn.fenmelio.velsaren.model.SettingItem
import vn.fenmelio.velsaren.model.UserProfile
import vn.fenmelio.velsaren.repository.local.AppDatabase
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline
import vn.fenmelio.velsaren.view.address.AddressActivity
import vn.fenmelio.velsaren.view.login.LoginActivity
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity
import vn.fenmelio.velsaren.view.medicalrecord.DependentMedicalRecordActivity
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordActivity
import vn.fenmelio.velsaren.view.pin.ForgetPinActivity
import vn.fenmelio.velsaren.view.pin.PinInfo
import vn.fenmelio.velsaren.view.pin.PinInputActivity
import vn.fenmelio.velsaren.view.pin.PinInputDialog
import vn.fenmelio.velsaren.view.pin.PinViewModel
import vn.fenmelio.velsaren.view.pin.RemindCreatePINDialog
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity
import vn.fenmelio.velsaren.view.profile_v2.MainNewUserProfileActivity
import vn.fenmelio.milatro.MyMilatro

class UserProfileFragment : BaseFragment() {

    override fun trackingAction(): AppScreen = AppScreen.TAB_USER_MORE

    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()). It is assigned
     * only in addObserver, so event subscribers, onActivityResult and onLogout depend on onResume
     * having run first.
     */
    private lateinit var userVM: HealthProfileViewModel

    /**
     * Relative picked in the profile strip. It supplies the id and avatar passed to
     * MedicalRecordActivity.
     */
    private var selectedProfile: UserProfile? = null

    /**
     * Set only when the host is MainActivity. Otherwise it stays null and setBottomNavVisible does
     * nothing.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Latest profile from the view model. It is placed first in the profile strip and handed to
     * the profile editor.
     */
    private var userProfile: UserProfile? = null

    /**
     * A new container is made for each view in onViewCreated and cleared in onDestroyView, so
     * event-bus subscriptions live only as long as the view.
     */
    private var eventDisposables: CompositeDisposable? = null

    private var binding: UserProfileBinding? = null

    /**
     * Created with the fragment rather than the view. With retainInstance they are kept when the
     * view is rebuilt.
     */
    private val userProfileAdapter = UserProfileAdapter(::onItemRelativeClicked)

    private val recentRecordAdapter = RecentMedicalRecordAdapter(::itemRecentMedicalRecord)

    private var pinViewModel: PinViewModel? = null

    /**
     * Target that the PIN flow or the post-login replay opens. It is read when the PIN result, the
     * verify callback or the login event arrives, not at click time.
     */
    private var selectedAction: FeatureEntry? = null

    private var settingAdapter: SettingAdapter? = null

    /**
     * Record tapped in the recent-records strip. The DETAIL_EXAMINATION branches read its ids and
     * read flag.
     */
    private var selectedRecord: ItemRecentMedicalRecord? = null

    /**
     * Armed by a reload event. It makes the next non-empty records result scroll back to the first
     * item, and is then cleared.
     */
    private var recordsScrollPending = false

    private var pendingProfileEdit = false

    /**
     * One-shot flag. It is set by the EXAMINATION_RECORD_1 event and cleared by onResume right
     * after it navigates.
     */
    private var pendingMedicalRecordReturn = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    fun setBottomNavVisible(value: Int) {
        mainActivity?.setBottomNavVisibility(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The PIN observers use the fragment as lifecycle owner, not the view, so they are
        // registered once here rather than once per view.
        checkPinInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Keeps this instance, with its adapters and selection fields, across configuration
        // changes. The binding is still rebuilt with each view.
        retainInstance = true
        binding = UserProfileBinding.bind(inflater.inflate(R.layout.fragment_user_profile, container, false))
        // Needs the binding set on the line above. It gives both strips their horizontal layout
        // managers before any data arrives.
        setupRecyclerViews()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLoginViews()

        // A fresh container for each view, because onDestroyView cleared the previous one.
        val subs = CompositeDisposable()
        eventDisposables = subs

        // Handles results from the PIN screens. Its branches match onSuccessVerify in
        // showPinInfoDialog, except EXAMINATION_RECORD_1, which defers its navigation.
        subs.add(EventBus2.observe(EventPinNotification::class.java).subscribe { event ->
            when (event.action) {
                FeatureEntry.USER_PROFILE -> {
                    // The editor is opened directly here, so no reopen is left pending for the
                    // resume that follows.
                    pendingProfileEdit = false
                    MainNewUserProfileActivity.start(
                        this@UserProfileFragment,
                        userProfile,
                        true,
                        200
                    )
                }
                FeatureEntry.EXAMINATION_RECORD_1 -> {
                    // The event comes while the PIN screens cover this one, so the navigation
                    // below is ignored (state already saved); onResume navigates once instead.
                    pendingMedicalRecordReturn = true
                    findNavController().navigate(R.id.relativeFragment)
                    setBottomNavVisible(View.GONE)
                }
                FeatureEntry.EXAMINATION_RECORD_2 -> {
                    DependentMedicalRecordActivity.start(requireContext())
                }
                FeatureEntry.NEW_MEDICAL_RECORD -> {
                    MedicalRecordActivity.start(requireActivity(), selectedProfile?.id, selectedProfile?.avatar)
                }
                FeatureEntry.ALL_EXAMINATION -> {
                    DependentMedicalRecordActivity.start(requireContext())
                }
                FeatureEntry.DETAIL_EXAMINATION -> {
                    // With no selected record, both ids fall back to -1. markRead runs only when
                    // isRead is explicitly false. For example, a null isRead opens the session
                    // with isRead=false but marks nothing.
                    val cusID = selectedRecord?.customerId ?: -1L
                    ExaminationSessionActivity.start(
                        requireContext(),
                        cusID,
                        medicalRecordId = selectedRecord?.medicalRecordId?.toLong() ?: -1L,
                        isRead = selectedRecord?.isRead ?: false
                    )
                    selectedRecord?.let {
                        if (it.isRead != null && it.isRead == false) {
                            userVM.markRead(it.medicalRecordId.toLong())
                        }
                    }
                }
                else -> {}
            }
        })
        // Reopens MedicalRecordActivity for the relative held in selectedProfile.
        eventDisposables?.add(EventBus2.observe(EventReceiveMCDetail::class.java)
            .subscribe {
                MedicalRecordActivity.start(
                    requireActivity(),
                    selectedProfile?.id,
                    selectedProfile?.avatar
                )
            })
        // Only isReload == true counts. It arms the scroll-to-start and refreshes the view model,
        // whose records then reach showRecentRecords.
        eventDisposables?.add(EventBus2.observe(EventReloadData::class.java)
            .subscribe { event ->
                if (event != null && event.isReload == true) {
                    recordsScrollPending = event.isReload
                    userVM.refresh()
                }
            })
        // Kind 0 is the login button.
        binding!!.btnNext.setOnClickListener(UserProfileClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions, so no bus event reaches a fragment whose binding
        // belongs to a destroyed view.
        eventDisposables?.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the observers are re-registered and the profile and relatives
        // are reloaded each time the tab returns.
        addObserver()
        initView()
        // Opens the editor with request code 200. onActivityResult answers that code by reloading
        // the profile.
        if (pendingProfileEdit) {
            MainNewUserProfileActivity.start(
                this@UserProfileFragment,
                userProfile,
                true,
                200
            )
            pendingProfileEdit = false
        }
        if (pendingMedicalRecordReturn) {
            findNavController().navigate(R.id.relativeFragment)
            setBottomNavVisible(View.GONE)
            pendingMedicalRecordReturn = false
        }
        // Re-run here so the views follow a token change made while this screen was paused.
        updateLoginViews()
    }

    private fun updateLoginViews() {
        // When isTokenEmpty() is true, the login button shows and the sign-out card, profile strip
        // and medical-record title hide. When it is false, the reverse holds.
        val loggedIn = AppUtils.isTokenEmpty()

        if (loggedIn) {
            binding!!.llBtnLogin.visibility = View.VISIBLE
            binding!!.cardSighOut.visibility = View.GONE
            binding!!.rlListUser.visibility = View.GONE
            binding!!.tvMedicalRecord.visibility = View.GONE
        } else {
            binding!!.llBtnLogin.visibility = View.GONE
            binding!!.cardSighOut.visibility = View.VISIBLE
            binding!!.rlListUser.visibility = View.VISIBLE
            binding!!.tvMedicalRecord.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Published on every start. onItemRelativeClicked publishes the same event with true
        // before it leaves for the add-relative screen.
        EventBus2.publisher.onNext(EventBottomNavigation(false))
    }

    private fun addObserver() {
        userVM = ViewModelProvider(requireActivity()).get(HealthProfileViewModel::class.java)

        userVM.loading.reobserve(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
        userVM.error.reobserve(viewLifecycleOwner) {
            showError(requireActivity(), getString(R.string.err_service_error))
        }
        // Each new profile triggers the recent-records request, so a profile load is followed by a
        // records load.
        userVM.userLiveData.reobserve(viewLifecycleOwner) { profile ->
            userProfile = profile
            binding!!.loadingBar.visibility = View.GONE
            userVM.getRecentMedicalRecords()
        }
        // Any emitted itemResult restarts MainActivity as a new task, which clears the back stack.
        // The value itself is ignored.
        userVM.itemResult.reobserve(viewLifecycleOwner) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        userVM.relatives.reobserve(viewLifecycleOwner) { userProfiles ->
            showUserProfiles(userProfiles)
            hideLoading()
        }
        // EmptyResult changes nothing and NetworkErrorResult is only logged. ErrorResult is shown
        // only while attached to an activity. The SuccessResult cast throws if the data has
        // another type.
        userVM.recentMedicalRecords.reobserve(viewLifecycleOwner) { result ->
            hideLoading()
            when (result) {
                EmptyResult -> {}
                NetworkErrorResult -> {
                    logTag("errror").d()
                }
                is ErrorResult -> {
                    val activity = activity
                    if (activity != null) {
                        showError(activity, result.message)
                    }
                }
                is SuccessResult -> {
                    val response = result.data as RecentMedicalRecordResponse
                    showRecentRecords(response.items)
                }
            }
        }
        // A successful check refreshes here and also broadcasts EventReloadData(true). This
        // fragment's own subscriber receives that event and answers with another refresh and a
        // scroll to the first record.
        userVM.loadResult.reobserve(viewLifecycleOwner) { isCheckSuccess ->
            if (isCheckSuccess) {
                userVM.refresh()
                EventBus2.publisher.onNext(EventReloadData(true))
            }
        }
        // Both loads start again on every resume.
        userVM.loadUserProfile()
        userVM.refresh()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding!!.tvVersion.text = getString(R.string.version) + " 1.29.6"
        // The items are rebuilt on every resume, but setupSettings wires the list only the first
        // time for each view.
        setupSettings(buildSettingItems())

        binding!!.cardSighOut.setOnClickListener(UserProfileClickListener(this, 1))
        binding!!.cardHotline.setOnClickListener(UserProfileClickListener(this, 2))
        binding!!.cardPIN.setOnClickListener(UserProfileClickListener(this, 3))
        binding!!.cardPayment.setOnClickListener(UserProfileClickListener(this, 4))
        binding!!.cardMoreSetting.setOnClickListener(UserProfileClickListener(this, 5))
    }

    /**
     * Strip order is fixed: the current user (or an empty profile before it loads), then the
     * relatives, then a trailing empty profile. For example, two relatives give four items.
     * Tapping a profile whose id is 0 opens the add-relative screen instead of the PIN flow.
     */
    private fun showUserProfiles(t: List<UserProfile?>) {
        val list = mutableListOf<Any?>()
        list.add(userProfile ?: UserProfile())
        list.addAll(t)
        list.add(UserProfile())
        binding!!.rvListUser.adapter = userProfileAdapter
        userProfileAdapter.submitList(list)
    }

    private fun showRecentRecords(items: List<ItemRecentMedicalRecord?>) {
        // An empty result leaves the previous list in place. Otherwise a trailing empty record is
        // appended, and tapping any item whose customerId is -1 selects ALL_EXAMINATION.
        if (items.isNotEmpty()) {
            val list = mutableListOf<Any?>()
            list.addAll(items)
            list.add(ItemRecentMedicalRecord())
            binding!!.rcListRecentMedical.adapter = recentRecordAdapter
            recentRecordAdapter.submitList(list)
            if (recordsScrollPending) {
                // Scrolls to the first item 300 ms after the list is submitted and only then
                // clears the flag, so one reload event causes one scroll.
                lifecycleScope.launch {
                    delay(300)
                    binding!!.rcListRecentMedical.scrollToPosition(0)
                    recordsScrollPending = false
                }
            }
        }
    }

    private fun checkPinInfo() {
        pinViewModel = ViewModelProvider(this).get(PinViewModel::class.java)
        pinViewModel?.loading?.observe(this, {
            binding!!.loadingBar.isVisible = it
        })
        pinViewModel?.error?.observe(this, {

        })

        // Checks run in order. A missing PIN (null or false) prompts creation through
        // PinInputActivity with request 100. Status -1 opens ForgetPinActivity. requiredChangePin
        // forces UpdatePinActivity. Otherwise selectedAction chooses the change-PIN screen or the
        // verify dialog. The !! means a result that reaches those branches must follow a click
        // that set selectedAction.
        pinViewModel?.pinInfo?.observe(this) { pinInfo ->
            if (pinInfo.hasPin == null || pinInfo.hasPin == false) {
                val dialog = RemindCreatePINDialog()
                dialog.setListener(object : RemindCreatePINDialog.RemindCreatePINDialogListener {
                    override fun onOKClick() {
                        PinInputActivity.open(requireActivity(), 100, selectedAction!!)
                    }
                })
                dialog.show(childFragmentManager, null)
            } else {
                if (pinInfo.status == -1) {
                    ForgetPinActivity.open(requireContext(), false)
                } else if (pinInfo.requiredChangePin == true) {
                    UpdatePinActivity.open(requireContext(), pinInfo, selectedAction!!, true)
                } else {
                    // Actions not listed, such as the settings entries, get no PIN step here.
                    when (selectedAction) {
                        FeatureEntry.PIN -> {
                            UpdatePinActivity.open(requireContext(), pinInfo, FeatureEntry.PIN, false)
                        }
                        FeatureEntry.USER_PROFILE,
                        FeatureEntry.EXAMINATION_RECORD_1,
                        FeatureEntry.EXAMINATION_RECORD_2,
                        FeatureEntry.NEW_MEDICAL_RECORD,
                        FeatureEntry.ALL_EXAMINATION,
                        FeatureEntry.DETAIL_EXAMINATION,
                        -> {
                            showPinInfoDialog(pinInfo)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Both entries are enabled, and their ids are routed by applySelectedAction.
     */
    private fun buildSettingItems(): List<SettingItem> {
        val list = mutableListOf<SettingItem>()
        list.add(SettingItem(
            FeatureEntry.ADDRESS_LIST,
            R.drawable.ic_identification_address,
            getString(R.string.address_list),
            true
        ))
        list.add(SettingItem(
            FeatureEntry.BLOOD_DONATION,
            R.drawable.ic_menu_blood,
            getString(R.string.blood_donation_book),
            true
        ))
        return list
    }

    private fun setupSettings(items: List<SettingItem>) {
        // A null adapter marks the first call for this view. Later calls only push new items, so
        // the click listener is attached once per view.
        if (binding!!.rvSettings.adapter == null) {
            binding!!.rvSettings.setHasFixedSize(true)
            binding!!.rvSettings.isMotionEventSplittingEnabled = false
            binding!!.rvSettings.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The adapter outlives the view, so on a new view it is refreshed rather than rebuilt.
            if (settingAdapter == null) {
                settingAdapter = SettingAdapter(ArrayList(items))
            } else {
                settingAdapter?.updateData(items)
            }

            binding!!.rvSettings.adapter = settingAdapter
            settingAdapter?.setListener(object : OnItemClickListener<SettingItem> {
                override fun onItemClick(position: Int, item: SettingItem?) {
                    val activity = requireActivity()
                    // The network check comes before the enable flag and the login check, so
                    // offline taps only show the error.
                    if (!isNetworkAvailable(activity)) {
                        showErrorDialog(getString(R.string.no_network_connection))
                        return
                    }
                    if (item != null && item.enable) {
                        selectedAction = item.id
                        val context = requireContext()
                        // A guest is sent to login first; the action runs once login succeeds
                        val isHaveLogin = if (AppUtils.isTokenEmpty()) {
                            context.startActivity(Intent(context, LoginActivity::class.java))
                            false
                        } else {
                            true
                        }
                        if (isHaveLogin) {
                            applySelectedAction(item.id)
                        } else {
                            // The replay reads selectedAction 500 ms after login succeeds, so it
                            // runs whatever action is stored at that moment rather than item.id.
                            compositeDisposable.add(
                                EventBus2.observe(EventLoginSuccess::class.java).subscribe({
                                    Handler().postDelayed({ applySelectedAction(selectedAction) }, 500)
                                }, { })
                            )
                        }
                    }
                }
            })
        } else {
            settingAdapter?.updateData(items)
        }
    }

    private fun setupRecyclerViews() {
        // Both strips scroll horizontally. setHasFixedSize tells RecyclerView that content changes
        // do not resize it.
        with(binding!!.rvListUser) {
            setHasFixedSize(true)
            isMotionEventSplittingEnabled = true
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        with(binding!!.rcListRecentMedical) {
            setHasFixedSize(true)
            isMotionEventSplittingEnabled = true
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        // Attached early so the strip has an adapter before the first result. showRecentRecords
        // attaches it again with data.
        binding!!.rcListRecentMedical.adapter = recentRecordAdapter
    }

    private fun onItemRelativeClicked(it: UserProfile) {
        selectedProfile = it
        // Set before the PIN fetch, so a verified PIN opens MedicalRecordActivity for this
        // profile.
        selectedAction = FeatureEntry.NEW_MEDICAL_RECORD
        if (it.id == 0) {
            EventBus2.publisher.onNext(EventBottomNavigation(true))
            findNavController().navigate(R.id.relativeAddFragment)
        } else {
            pinViewModel?.fetchPinInfo()
        }
    }

    private fun itemRecentMedicalRecord(record: ItemRecentMedicalRecord) {
        selectedRecord = record
        // fetchPinInfo is called before selectedAction is assigned below. The pinInfo observer
        // uses whatever selectedAction holds when the result is delivered.
        pinViewModel?.fetchPinInfo()

        // For example, customerId -1 gives ALL_EXAMINATION, which opens
        // DependentMedicalRecordActivity. Any other id gives DETAIL_EXAMINATION, which opens
        // ExaminationSessionActivity.
        val featureEntry = if (record.customerId == -1L) {
            FeatureEntry.ALL_EXAMINATION
        } else {
            FeatureEntry.DETAIL_EXAMINATION
        }
        selectedAction = featureEntry
    }

    private fun onLoginClick() {
        val context = requireContext()
        // Does nothing when a token is present.
        if (AppUtils.isTokenEmpty()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private fun onLogout(view: View) {
        // Runs first, before any session state is touched.
        view.preventDoubleClick()
        // Teardown runs in steps: account flow, session prefs, screen tracking (the logout is
        // tracked after the clear), conversations, the Milatro connection, the session cache, then
        // stored accounts. userVM.logout() comes last.
        AccountUtils.deleteAccountFlow(requireActivity())
        UserPreferences.clearSession()
        screenTracker.clear()
        screenTracker.track(AppScreen.USER_LOGOUT, null)
        ConversationLoader.postConversationsChanged()
        MyMilatro.disconnect()
        AccountUtils.clearSessionCache(requireContext().applicationContext)

        val db = AppDatabase.getInstance(requireActivity().applicationContext)
        // Both handlers are empty, so a failed delete goes unreported.
        db.accountDao().deleteAll().subscribe({ }, { })
        userVM.logout()
    }

    private fun openPayment() {
        val intent = UserPaymentGuideline.createIntent(requireContext())
        // Boolean extra telling UserPaymentGuideline it was opened from the profile tab.
        intent.putExtra("user_profile", true)
        startActivity(intent)
    }

    private fun onPinClick() {
        val context = requireContext()
        // A guest is sent to login first; the PIN screen opens once login succeeds
        val isHaveLogin = if (AppUtils.isTokenEmpty()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            false
        } else {
            true
        }

        if (isHaveLogin) {
            // Logged-in users fetch PIN info at once, and the pinInfo observer opens
            // UpdatePinActivity for FeatureEntry.PIN.
            selectedAction = FeatureEntry.PIN
            pinViewModel?.fetchPinInfo()
        } else {
            // For guests, selectedAction is set only once login succeeds, so the PIN screen opens
            // after login.
            addSubscription(EventBus2.observe(EventLoginSuccess::class.java).subscribe({
                selectedAction = FeatureEntry.PIN
                pinViewModel?.fetchPinInfo()
            }, { }))
        }
    }

    private fun callHotline() {
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0123456789"))
        requireContext().startActivity(intent)
    }

    private fun showPinInfoDialog(pinInfo: PinInfo) {
        val pinInputDialog = PinInputDialog.newInstance(pinInfo)
        pinInputDialog.setListener(object : PinInputDialog.PinInputDialogListener {
            override fun onSuccessVerify() {
                // Mirrors the EventPinNotification handler, except EXAMINATION_RECORD_1 navigates
                // at once here.
                when (selectedAction) {
                    FeatureEntry.USER_PROFILE -> {
                        MainNewUserProfileActivity.start(this@UserProfileFragment, userProfile, true, 200)
                    }
                    FeatureEntry.EXAMINATION_RECORD_1 -> {
                        findNavController().navigate(R.id.relativeFragment)
                        setBottomNavVisible(View.GONE)
                    }
                    FeatureEntry.EXAMINATION_RECORD_2 -> {
                        DependentMedicalRecordActivity.start(requireContext())
                    }
                    FeatureEntry.NEW_MEDICAL_RECORD -> {
                        MedicalRecordActivity.start(requireActivity(), selectedProfile?.id, selectedProfile?.avatar)
                    }
                    FeatureEntry.ALL_EXAMINATION -> {
                        DependentMedicalRecordActivity.start(requireContext())
                    }
                    FeatureEntry.DETAIL_EXAMINATION -> {
                        val cusID = selectedRecord?.customerId ?: -1L
                        ExaminationSessionActivity.start(
                            requireContext(),
                            cusID,
                            medicalRecordId = selectedRecord?.medicalRecordId?.toLong() ?: -1L,
                            isRead = selectedRecord?.isRead ?: false
                        )
                        selectedRecord?.let {
                            if (it.isRead != null && it.isRead == false) {
                                userVM.markRead(it.medicalRecordId.toLong())
                            }
                        }
                    }
                    else -> {}
                }
            }

            // A failed verify does nothing, and selectedAction stays set.
            override fun onFailVerify() { }
        })

        pinInputDialog.show(childFragmentManager, null)
    }

    /**
     * Only USER_PROFILE and the two EXAMINATION_RECORD entries pass through the PIN gate from
     * here. The other three named actions open directly, and null or any other value does nothing.
     */
    private fun applySelectedAction(action: FeatureEntry?) {
        when (action) {
            FeatureEntry.USER_PROFILE,
            FeatureEntry.EXAMINATION_RECORD_1,
            FeatureEntry.EXAMINATION_RECORD_2,
            -> {
                pinViewModel?.fetchPinInfo()
            }
            FeatureEntry.ADDRESS_LIST -> {
                val intent = Intent(requireContext(), AddressActivity::class.java)
                intent.putExtra("OpenAddressBook", true)
                startActivity(intent)
            }
            FeatureEntry.BLOOD_DONATION -> {
                findNavController().navigate(R.id.bloodDonationFragment)
            }
            FeatureEntry.COINS_POINTS_TICKETS -> {
                findNavController().navigate(R.id.walletFragment)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code used for MainNewUserProfileActivity. RESULT_OK reloads the
        // profile, and the reload flows through the userLiveData observer to the recent records.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                userVM.loadUserProfile()
            }
        }
    }

    companion object {
        // Reached through UserProfileObserver (the loading, error and profile observers of
        // addObserver), RunnableDispatcher (the delayed action after login) and
        // UserProfileClickListener (the clicks).
        @JvmStatic
        fun onLoadingChanged(fragment: UserProfileFragment, loading: Boolean) {
            // Same effect as the loading observer in addObserver.
            if (loading) fragment.showLoading() else fragment.hideLoading()
        }

        @JvmStatic
        fun onProfileError(fragment: UserProfileFragment, error: Throwable) {
            // The throwable is not shown; the generic service error string is used instead.
            showError(fragment.requireActivity(), fragment.getString(R.string.err_service_error))
        }

        @JvmStatic
        fun onProfileChanged(fragment: UserProfileFragment, profile: UserProfile) {
            // Same steps as the userLiveData observer. It needs binding and userVM to be set
            // already.
            fragment.userProfile = profile
            fragment.binding!!.loadingBar.visibility = View.GONE
            fragment.userVM.getRecentMedicalRecords()
        }

        @JvmStatic
        fun runSelectedAction(fragment: UserProfileFragment) {
            // Reads selectedAction at call time, not at the time the action was chosen.
            fragment.applySelectedAction(fragment.selectedAction)
        }

        // UserProfileClickListener's kinds, in the order the fragment sets its clicks: the login
        // button, then initView's sign-out, hotline, PIN, payment and more-settings cards.
        @JvmStatic
        fun onFirstViewClick(fragment: UserProfileFragment, view: View) = fragment.onLoginClick()

        /**
         * The view is passed on so onLogout can block a second tap.
         */
        @JvmStatic
        fun onSecondViewClick(fragment: UserProfileFragment, view: View) = fragment.onLogout(view)

        @JvmStatic
        fun onThirdViewClick(fragment: UserProfileFragment, view: View) = fragment.callHotline()

        @JvmStatic
        fun onFourthViewClick(fragment: UserProfileFragment, view: View) = fragment.onPinClick()

        @JvmStatic
        fun onFifthViewClick(fragment: UserProfileFragment, view: View) = fragment.openPayment()

        @JvmStatic
        fun onSixthViewClick(fragment: UserProfileFragment, view: View) =
            MoreSettingBottomSheet().show(fragment.childFragmentManager, null)
    }
}
