package vn.fenmelio.velsaren.view.doctor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.BaseActivity
import app.ui.click.BaseFragment
import app.marketplace.call.ActivateFromServices
import app.marketplace.call.NextStepNavigator
import app.doctor.department.ContactAction
import app.gallery.SpacingItemDecoration
import app.ui.dialog.CallNotReachableDialog
import app.ui.dialog.NotifyDialog
import app.ui.dialog.WarningDialogFragment
import app.doctor.profile.Degree
import app.doctor.profile.DegreeAdapter
import app.doctor.profile.DoctorInfo
import app.doctor.profile.DoctorProfileViewModel
import app.doctor.profile.FacilityAdapter
import app.event.EventBus2
import app.event.EventOpenMarketplaceServiceBottomSheet
import app.event.UserPreferences
import extensions.loadImage
import extensions.preventDoubleClick
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import app.view.JsonBuilder
import app.home.ScreenNameNavigator
import app.marketplace2.PaymentResultContract
import app.brivevel.payment.ReOrderBriveVelContract
import app.result.SuccessResult
import app.attrs.ToastUtils
import vn.fenmelio.velsaren.VelsaRenApplication
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CallModel
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail
import vn.fenmelio.velsaren.model.private_client.DataCaseEnterprise
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.doctor_services_rating.DoctorServicesRatingActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData
import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.startCall
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A doctor's profile: photo, name, introduction, rating, degrees and work places, with call, chat
 * and message actions. A doctor who is not yet active for the user is activated first (through
 * the service given in the arguments); the contact then starts once activation succeeds.
 */
class DoctorInfoFragment : BaseFragment() {

    private val viewModel: DoctorProfileViewModel by lazy {
        ViewModelProvider(this)[DoctorProfileViewModel::class.java]
    }

    private val reOrderLauncher = registerForActivityResult(ReOrderBriveVelContract()) {}
    private val paymentLauncher = registerForActivityResult(PaymentResultContract(), app.doctor.profile.DoctorProfileResultCallback(this, 0))
    private val treatmentCallback = app.doctor.profile.DoctorProfileResultCallback(this, 1)
    private val treatmentLauncher = registerForActivityResult(NavigatorContract()) { treatmentCallback.onActivityResult(it) }

    private val navigator by lazy {
        NextStepNavigator(requireActivity() as AppCompatActivity, reOrderLauncher, paymentLauncher)
    }

    private val facilityAdapter = FacilityAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_doctor_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<View>(R.id.btnCall).setOnClickListener(app.doctor.profile.DoctorProfileClickListener(this, 0))
        view.findViewById<View>(R.id.btnChat).setOnClickListener(app.doctor.profile.DoctorProfileClickListener(this, 1))
        view.findViewById<View>(R.id.btnMessage).setOnClickListener(app.doctor.profile.DoctorProfileClickListener(this, 2))
        view.findViewById<View>(R.id.btnBack).setOnClickListener(app.doctor.profile.DoctorProfileClickListener(this, 3))
        view.findViewById<RecyclerView>(R.id.rvFacility).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = facilityAdapter
        }
        viewModel.setActivationParams(args.getInt("medId"), args.getString("voucher").orEmpty(), 0, args.getBoolean("isP2pActivated"))
        viewModel.consultStateLiveData.observe(viewLifecycleOwner) { bind(view, it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { ToastUtils.showErrorToast(context, it.message) }
        viewModel.activateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is SuccessResult) {
                val (action, call) = state.data as Pair<*, *>
                contact(action as ContactAction, (call as CallModel).milatroId)
            }
        }
        viewModel.loadDoctorInfo(args.getString("doctor").orEmpty())
    }

    private fun bind(view: View, info: DoctorInfo) {
        view.findViewById<android.widget.ImageView>(R.id.imgAvatar).loadImage(info.avatar, R.drawable.ic_placeholder)
        view.findViewById<TextView>(R.id.tvName).text = info.name
        view.findViewById<TextView>(R.id.tvIntroduction).text = info.introduction
        view.findViewById<TextView>(R.id.tvRating).text = "${info.avgRating ?: 0.0} (${info.totalRating})"
        view.findViewById<TextView>(R.id.tvRating).setOnClickListener {
            info.supplier?.let { supplier -> ratingClickHandler(supplier, this, it) }
        }
        view.findViewById<RecyclerView>(R.id.rvDegree).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DegreeAdapter(info.degrees.orEmpty(), requireContext())
        }
        facilityAdapter.load(info.facilities.orEmpty())
    }

    /** Activates the doctor first when a service is set and the doctor is not active yet. */
    private fun requestContact(action: ContactAction) {
        val milatroId = viewModel.consultState?.supplier?.doctorMilatroUserId
        if (milatroId == null) {
            ToastUtils.showToast(context, getString(R.string.tv_hien_tai_khong_the_thuc_hien_cuoc_GOI))
            return
        }
        if (viewModel.hasServiceId && !viewModel.isActivated) viewModel.activateDoctor(action) else contact(action, milatroId)
    }

    private fun contact(action: ContactAction, milatroId: String) {
        val context = requireContext()
        if (action == ContactAction.CHAT) {
            chat.openChat(MyMilatro.getClient(), context, milatroId) {}
            return
        }
        val params = app.core.buildJson {
            put(UserPreferences.getFullname(), "name")
            put(UserPreferences.getAvatar(), "avatar")
        }
        startCall(context.applicationContext, milatroId, action == ContactAction.VIDEO, params, null)
    }

    companion object {
        fun newInstance(
            doctor: String, promoId: Int, voucher: String, medId: Int, isP2pActivated: Boolean,
            canUseBriveVelFree: DataCaseEnterprise?
        ): DoctorInfoFragment = DoctorInfoFragment().apply {
            arguments = Bundle().apply {
                putString("doctor", doctor)
                putInt("promoId", promoId)
                putString("voucher", voucher)
                putInt("medId", medId)
                putBoolean("isP2pActivated", isP2pActivated)
                putParcelable("canUseBriveVelFree", canUseBriveVelFree)
            }
        }

        @JvmStatic
        fun onCallClick(fragment: DoctorInfoFragment, view: View) = fragment.requestContact(ContactAction.CALL)

        @JvmStatic
        fun onChatClick(fragment: DoctorInfoFragment, view: View) = fragment.requestContact(ContactAction.CHAT)

        /** The message button places a video call. */
        @JvmStatic
        fun onMessageClick(fragment: DoctorInfoFragment, view: View) = fragment.requestContact(ContactAction.VIDEO)

        @JvmStatic
        fun onBackClick(fragment: DoctorInfoFragment, view: View) = fragment.requireActivity().onBackPressed()

        /** A paid service is activated from the services list (MainActivity). */
        @JvmStatic
        fun onPaymentResult(fragment: DoctorInfoFragment, data: CallBackPaymentData) {
            if (data.invId != -1) ActivateFromServices(fragment.navigator, data.invId).invoke(true)
        }

        /** Back from the treatment preference screen: the profile is read again. */
        @JvmStatic
        fun onTreatmentPreferenceResult(fragment: DoctorInfoFragment, data: ActivityResultData) {
            fragment.viewModel.loadDoctorInfo(fragment.requireArguments().getString("doctor").orEmpty())
        }

        /** A tap on the rating line opens the ratings of the doctor's services. */
        @JvmStatic
        fun ratingClickHandler(supplier: MkServiceDetail, fragment: DoctorInfoFragment, view: View) {
            view.preventDoubleClick()
            fragment.startActivity(
                DoctorServicesRatingActivity.newIntent(fragment.requireContext(), supplier.collaboratorId ?: -1, supplier.supplierUserMappingId ?: -1)
            )
        }
    }
}
