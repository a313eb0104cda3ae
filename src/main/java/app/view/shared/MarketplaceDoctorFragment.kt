/*
 * Shows a marketplace doctor screen made of a list of service items, a two-column grid of main
 * menu functions and a horizontal strip of the user's doctors, all fed by an activity-scoped view
 * model through LiveData. Menu items are requested once per view, and doctor groups and doctors
 * are requested on each resume; observers push the results into three adapters and switch empty
 * states. Taps on service items lead to chat, doctor search or a paid call, which goes through a
 * payment helper built lazily from two result launchers. Payment and instant-call results return
 * through activity result callbacks that open follow-up screens or publish an event on a bus.
 */
package app.view.shared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.SpacingItemDecoration
import app.adapter.MainMenuAdapter
import decoration.SpacingItemDecoration as ListItemDecoration
import app.marketplace2.PaymentResultContract
import app.core.AppInitializer.calleeName as appBuild
import app.core.AppInitializer.calleeAvatar as appVersion
import app.core.AppInitializer.isIncomingCall
import app.core.AppInitializer.isVideoCall
import conversation.openConversation
import chat.openChat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.doctor.department.ContactAction as CaseAction
import app.doctor.department.MyDoctorAdapter
import app.doctor.department.ServiceAdapter
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import app.brivevel.payment.ReOrderBriveVelContract
import app.ui.click.BaseActivity
import app.ui.click.BaseFragment
import dorvinor.MyDoctorV2ViewModel
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import binding.FragmentDoctorV2Binding
import app.marketplace.call.ActivateFromServices
import app.marketplace.call.NextStepNavigator
import app.core.buildJson as json
import app.event.EventBus2
import app.event.EventOpenMarketplaceServiceBottomSheet
import app.event.UserPreferences
import app.event.AppUtils.hasToken as isLoggedIn
import app.event.AppUtils.isTokenEmpty
import unnamed.ApiConfig
import app.attrs.ToastUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.VelsaRenFunction
import vn.fenmelio.velsaren.model.MenuItemNewHome
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor
import vn.fenmelio.velsaren.view.private_doctor.model.MkServiceItem
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity
import vn.fenmelio.milatro.MyMilatro

class MarketplaceDoctorFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window, which is why view observers use viewLifecycleOwner.
     */
    private var _binding: FragmentDoctorV2Binding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: ServiceAdapter
    private var actionPending = false
    /**
     * Forwards the service adapter's click callback to itemDoctorClick; the adapter built in
     * onCreate casts its untyped arguments before calling this.
     */
    private val itemDoctorClickListener: (CaseAction, MkServiceItem) -> Unit =
        { caseAction: CaseAction, doctorDto: MkServiceItem ->
            itemDoctorClick(
                caseAction,
                doctorDto
            )
        }
    /**
     * The key passed by the menu adapter is dropped further on; only the selected function decides
     * what opens.
     */
    private val mainFunctionSelectListener: (String, VelsaRenFunction) -> Unit =
        { key: String, velsaRenFunction: VelsaRenFunction ->
            onItemMainSelected(
                key,
                velsaRenFunction
            )
        }
    private val mainMenuAdapter = MainMenuAdapter(mainFunctionSelectListener)
    /**
     * A tap in the doctor strip casts the item to ItemMyDoctor and opens the search screen for its
     * supplierUserMappingId.
     */
    private val doctorAdapter = MyDoctorAdapter { openDoctorSearch((it as ItemMyDoctor).supplierUserMappingId) }
    /**
     * Scoped to the activity, so one instance is shared with the activity's other fragments and
     * outlives view recreation; lazy because requireActivity fails before the fragment is
     * attached.
     */
    private val viewModel : MyDoctorV2ViewModel by lazy {
        ViewModelProvider(requireActivity())[MyDoctorV2ViewModel::class.java]
    }
    /**
     * Result launchers are registered in field initializers because registration must happen
     * before the fragment is started; a reorder result carries an invoice id that goes to
     * postInvoiceId.
     */
    private val briveVelLauncher =
        registerForActivityResult(ReOrderBriveVelContract()) { postInvoiceId(it) }
    private val invoiceLauncher = registerForActivityResult(
        PaymentResultContract()
    ) { handlePaymentResult(it as CallBackPaymentData) }
    /**
     * Lazy because it needs the host activity, cast to AppCompatActivity; it gets both launchers
     * so the flows it starts report back to postInvoiceId and handlePaymentResult.
     */
    private val paymentHelper: NextStepNavigator by lazy {
        val activity = requireActivity() as AppCompatActivity
        NextStepNavigator(activity, briveVelLauncher, invoiceLauncher)
    }
    /**
     * Launched with Unit from the MKOrderCallInstant menu entry; its answer is handled by
     * handleBriveVelState.
     */
    private val briveVelResultLauncher = registerForActivityResult(
        NavigatorContract()
    ) { handleBriveVelState(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner rather than the view, so errors still arrive while
        // no view exists; the handler only hides loading and shows a toast and never reads the
        // binding.
        viewModel.error.observe(this) { error ->
            hideLoading()
            activity?.let {
                ToastUtils.showToast(it, error.message)
            }
        }
        // Built here because it needs a context, and before onCreateView so setupRecyclerViews can
        // attach it.
        adapter = ServiceAdapter(requireContext()) { action, item -> itemDoctorClickListener(action as CaseAction, item as MkServiceItem) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_doctor_v2, container, false)
        val binding = FragmentDoctorV2Binding.bind(view)
        this._binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance is
        // kept.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Groups and doctors reload on every resume, but only when isLoggedIn returns true.
        if (isLoggedIn()) {
            viewModel.loadDoctorGroups()
            viewModel.loadMyDoctors()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        viewModel.loadNewMenuItems()
    }

    private fun setupRecyclerViews() {
        with(binding.rvItemDoctor) {
            setMotionEventSplittingEnabled(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Index -1 appends the decoration after any existing ones.
            addItemDecoration(ListItemDecoration(requireContext(), 0, 12), -1)
        }
        with(binding.rvSuggestDoctor) {
            setHasFixedSize(true)
            setMotionEventSplittingEnabled(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        with(binding.rclMainMenu) {
            setHasFixedSize(true)
            // With splitting off, the first touched grid cell receives every pointer of the
            // gesture.
            setMotionEventSplittingEnabled(false)
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.padding_5), -1)
        }
        binding.rvItemDoctor.adapter = adapter
        binding.rclMainMenu.adapter = mainMenuAdapter
        binding.rvSuggestDoctor.adapter = doctorAdapter

        // An empty list shows llNoData and makes the list INVISIBLE, keeping its layout space; the
        // adapter receives the list either way, so an empty result also clears old rows.
        viewModel.menuItems.observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isEmpty()) {
                binding.llNoData.visibility = View.VISIBLE
                binding.rvItemDoctor.visibility = View.INVISIBLE
            } else {
                binding.llNoData.visibility = View.GONE
                binding.rvItemDoctor.visibility = View.VISIBLE
            }
            adapter.submitServices(it)
        }
        // Only SuccessResult and ErrorResult change the screen; success data is cast to
        // MenuItemNewHome and its mainFunctions fill the grid.
        viewModel.doctorItems.observe(viewLifecycleOwner) {
            when (it) {
                is EmptyResult -> {}
                is LoadingResult -> {}
                is NetworkErrorResult -> {}
                is SuccessResult -> {
                    val data = it.data as MenuItemNewHome
                    submitMainMenu(data.mainFunctions)
                }
                is ErrorResult -> {
                    activity?.let { activity ->
                        ToastUtils.showToast(
                            activity,
                            it.message
                        )
                    }
                }
            }
        }
        viewModel.serviceItemsLive.observe(viewLifecycleOwner) { updateDoctorList(it) }
    }

    private fun submitMainMenu(items: List<VelsaRenFunction>) {
        mainMenuAdapter.submitList(items)
    }

    private fun onItemMainSelected(key: String, item: VelsaRenFunction) {
        onMainFunctionClick(item)
    }

    /**
     * Success opens the after-submit screen with the returned data, RegisterRequired opens
     * registration, and Failure shows a generic service error toast.
     */
    private fun handleBriveVelState(it: ActivityResultData) {
        when(it){
            is ActivityResultData.Success -> startActivity(BriveVelAfterSubmitActivity.newIntent(requireContext(), it.data))
            ActivityResultData.RegisterRequired -> startActivity(Intent(requireContext(), RegisterBriveVelActivity::class.java))
            ActivityResultData.Failure -> activity?.let { activity ->
                ToastUtils.showToast(
                    activity,
                    getString(R.string.err_service_error)
                )
            }
        }
    }

    /**
     * Looks up the service by item.dataIndex in viewModel.groupItems; with two groups and
     * dataIndex 3, getOrNull gives null and the tap does nothing, and the same silent return
     * happens when the Milatro client has no user id.
     */
    private fun itemDoctorClick(caseAction: CaseAction, item: MkServiceItem) {
        actionPending = true
        val doctors = viewModel.groupItems
        val services = doctors.getOrNull(item.dataIndex) ?: return
        if (MyMilatro.client.userId == null)
            return
        val userId = services.doctorMilatroUserId
        // Chat opens the Milatro chat with the supplier mapping and service invoice ids as extras,
        // then opens a conversation with the same user; a null doctor id becomes an empty string
        // for both.
        if (caseAction == CaseAction.CHAT) {
            MyMilatro.client.openChat(
                activity = requireActivity(),
                milatroUserId = userId ?: "",
                attributes = { intent ->
                    intent.putExtra("id_suppliers", services.supplierUserMappingId)
                    intent.putExtra("mkServiceId", services.currentMKServiceInvId)
                }
            )
            requireContext().openConversation(userId ?: "", isSendInput = true)
        } else if (caseAction == CaseAction.VIEW_PROFILE) {
            // A missing supplier mapping id is sent as -1.
            openDoctorSearch(services.supplierUserMappingId ?: -1)
        } else {
            // Call and video actions need a doctor id; the payment helper receives an ApiConfig of
            // that id and the item name, plus a callback that starts an audio call for CALL and a
            // video call for any other action.
            if (userId != null) {
                val apiConfig = ApiConfig(userId, item.name ?: "")
                paymentHelper.startCall(apiConfig) {
                    startCall(caseAction == CaseAction.CALL, services)
                }
            }
        }
    }

    private fun startCall(isAudioCall: Boolean, services: MkServiceDetail) {
        // Runs only when the host is a BaseActivity whose checkCallPermission returns true; a null
        // or other activity makes the comparison false.
        if ((this@MarketplaceDoctorFragment.activity as BaseActivity?)?.checkCallPermission(
                isAudioCall
            ) == true
        ) {
            // A missing doctor id shows a toast and returns before any shared call state is
            // touched.
            val doctorMilatroUserId: String = services.doctorMilatroUserId ?: run {
                Toast.makeText(requireContext(), getString(R.string.tv_hien_tai_khong_the_thuc_hien_cuoc_GOI), Toast.LENGTH_SHORT).show()
                return
            }
            // Fills the shared AppInitializer call fields, under the aliases appBuild and
            // appVersion, for an outgoing call, with "Unknown" and an empty avatar as defaults.
            appBuild = services.collaboratorAcronymName ?: "Unknown"
            appVersion = services.collaboratorAvatar ?: ""
            isVideoCall = !isAudioCall
            isIncomingCall = false
            val appContext = requireContext().applicationContext
            // Initialised with the application context before the name and avatar are read from
            // it.
            UserPreferences.init(appContext)
            // Caller details and the paid service the call belongs to
            val attributes = json {
                put(UserPreferences.getFullname(), "name")
                put(UserPreferences.getAvatar(), "avatar")
                put("MKServiceInv", "objectSourceType")
                // A missing invoice id is sent as 0.
                put(services.currentMKServiceInvId ?: 0, "objectSourceId")
            }
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR, 0)
            sdf.format(calendar.time)
            // The call time limit is read from Firebase Remote Config each time a call starts.
            vn.fenmelio.milatro.startCall(
                appContext,
                doctorMilatroUserId,
                !isAudioCall,
                attributes,
                FirebaseRemoteConfig.getInstance().getString("timeLimitMilatroService")
            )
        }
    }

    private fun onMainFunctionClick(item: VelsaRenFunction) {
        // When offline an error dialog is shown; inactive items are ignored, and codes other than
        // the two below do nothing.
        if (!ToastUtils.isNetworkConnected(requireActivity())) {
            showErrorDialog(getString(R.string.no_network_connection))
        } else {
            if (!item.isActive) return
            when (item.code) {
                "MKOrderCallInstant" -> {
                    // Without a token the user goes to registration instead of the instant-call
                    // check.
                    if (isTokenEmpty()) {
                        startActivity(Intent(requireContext(), RegisterBriveVelActivity::class.java))
                    } else {
                        briveVelResultLauncher.launch(Unit)
                    }
                }

                "DorviNorService" -> {
                    if (!ToastUtils.isNetworkConnected(requireActivity())) {
                        showErrorDialog(getString(R.string.no_network_connection))
                    } else {
                        startActivity(Intent(requireContext(), DorviNorActivity::class.java))
                    }
                }
            }
        }
    }

    private fun openDoctorSearch(supplierUserMappingId: Int) {
        // Every search intent gets the same fixed location name and province code extras.
        ResultDoctorSearchActivity.createIntent(
            requireContext(),
            supplierUserMappingId
        ).apply {
            val selectedLocationName: String = "Hồ Chí Minh"
            val provinceCode: String = "79"
            putExtra("selectedLocationName", selectedLocationName)
            putExtra("provinceCode", provinceCode)
        }.run { startActivity(this) }
    }

    private fun handlePaymentResult(data: CallBackPaymentData) {
        // An invId of -1 means no invoice; otherwise availability is checked first, and
        // ActivateFromServices, built with the helper and invoice id, is invoked with the check's
        // result.
        if (data.invId != -1) {
            paymentHelper.checkServiceAvailability(
                data.invId,
                { ActivateFromServices(paymentHelper, data.invId).invoke(it) }
            )
        }
    }

    private fun postInvoiceId(invId: Int?) {
        // Publishes the invoice id on EventBus2 so a subscriber can open the marketplace service
        // bottom sheet; -1 is skipped.
        if (invId != -1) {
            EventBus2.publisher.onNext(EventOpenMarketplaceServiceBottomSheet(invId!!))
        }
    }

    private fun updateDoctorList(doctors: List<ItemMyDoctor>) {
        // A non-empty list is submitted and shown; an empty list only hides the strip, leaving the
        // adapter's previous rows in place.
        if (doctors.isNotEmpty()) {
            doctorAdapter.submitDoctors(doctors)
            binding.rvSuggestDoctor.visibility = View.VISIBLE
        } else {
            binding.rvSuggestDoctor.visibility = View.GONE
        }
    }

    companion object {
        /** app.view.shared.ActivityResultDispatcher 0: the invoice launcher's payment result. */
        @JvmStatic
        fun forwardPaymentResult(fragment: MarketplaceDoctorFragment, data: CallBackPaymentData) = fragment.handlePaymentResult(data)

        /** app.view.shared.ActivityResultDispatcher 1: the instant-call check's answer. */
        @JvmStatic
        fun forwardBriveVelState(fragment: MarketplaceDoctorFragment, result: ActivityResultData) = fragment.handleBriveVelState(result)
    }
}
