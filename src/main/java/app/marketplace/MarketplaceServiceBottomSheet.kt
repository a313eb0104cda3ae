/*
 * Shows one marketplace service order in a bottom sheet and handles the actions on it. The order
 * id comes in through the arguments, onResume asks MkOrderDetailViewModel to load the order, and
 * observers registered in onCreate tint the icons, fill the view through bindOrderDetail and show
 * rating, loading and error state. Most click handlers read the order from
 * viewModel.currentOrderDetail and do nothing while it is null. Payment, reorder and patient
 * screens report back through activity-result launchers, and a finished payment is submitted to
 * the view model, whose submitting signal then opens MainActivity or reloads the order.
 */
package app.marketplace

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kaopiz.kprogresshud.KProgressHUD
import app.ui.dialog.BaseDialogFragment
import app.ui.dialog.ConfirmCancelAppointmentDialog
import app.ui.dialog.ErrorInfoDialog
import app.ui.dialog.AppointmentDetailFragment
import app.core.AppInitializer
import app.result.SuccessResult
import app.enums.AppScreen
import app.enums.EntryPoint
import app.event.EventUpdateMyServices
import app.event.EventBus2
import app.event.UserPreferences
import app.brivevel.payment.ReOrderBriveVelContract
import app.marketplace.call.NextStepNavigator
import app.marketplace2.PaymentResultContract
import app.popup.GuideTransferDialog
import app.attrs.ToastUtils
import extensions.preventDoubleClick
import app.melvanix.BriveVelRatingDialog
import app.melvanix.CallType
import app.market.appointment.AppointmentSheetFragment
import app.core.buildJson
import app.ui.click.BaseActivity
import chat.openChat
import unnamed.ApiConfig
import app.databinding.BottomSheetMarketplaceServiceBinding
import marketplace.buyproduct.BuyProductDialog
import vn.MarketPlaceBookingContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.exception.NetException
import vn.fenmelio.velsaren.model.Appointment
import vn.fenmelio.velsaren.model.marketplace.MKProductTypeEnum
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import vn.fenmelio.velsaren.model.marketplace.NextStepMkService
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData
import vn.fenmelio.velsaren.view.market_place.model.PatientIntentMetaData
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity
import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.startCall
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarketplaceServiceBottomSheet : BaseDialogFragment() {
    companion object factory {
        /**
         * Packs both ids into the fragment arguments so they survive re-creation; onCreate reads
         * back only the "invId" key, defaulting to 0.
         */
        fun newInstance(invId: Int, orderRequestId:Int): MarketplaceServiceBottomSheet {
            return MarketplaceServiceBottomSheet().apply {
                arguments = bundleOf("invId" to invId,"oderrequestid" to orderRequestId)
            }
        }

        // The handlers under the names the merged listeners (ServiceDetailClickListener,
        // ServiceResultCallback) call them by.
        @JvmStatic fun onCloseClickListener(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onCloseClick(view)
        @JvmStatic fun onNextStepClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onNextStepClick(view)
        @JvmStatic fun onChatClickListener(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.openChat()
        @JvmStatic fun onVoiceCallClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onVoiceCallClick(view)
        /** Case 4: the video call button. */
        @JvmStatic fun onCancelClick(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onVideoCallClick(view)
        @JvmStatic fun onChangeDoctorClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onChangeDoctorClick(view)
        @JvmStatic fun onRateServiceClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onRateServiceClick(view)
        @JvmStatic fun onPrimaryActionClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onPrimaryActionClick(view)
        @JvmStatic fun onInfoClickListener(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.showInfoDialog(view)
        @JvmStatic fun onPaymentButtonClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onPaymentButtonClick(view)
        @JvmStatic fun onCashButtonClickStatic(sheet: MarketplaceServiceBottomSheet, view: View) = sheet.onCashButtonClick(view)
        @JvmStatic fun onReorderResultListener(sheet: MarketplaceServiceBottomSheet, invId: Int?) = sheet.onReorderResult(invId)
        @JvmStatic fun onPaymentResultListener(sheet: MarketplaceServiceBottomSheet, data: CallBackPaymentData) = sheet.onPaymentResult(data)
    }

    /**
     * Screen value handed to BaseDialogFragment for this sheet.
     */
    override fun trackingAction(): AppScreen {
        return  AppScreen.DETAIL_MKSERVICE_INVENTORIES
    }

    private var ratingDialog: BriveVelRatingDialog? = null
    private var progressHud: KProgressHUD? = null
    private var binding: BottomSheetMarketplaceServiceBinding? = null
    /**
     * Starts at -1 but onCreate replaces it from the arguments; onPaymentResult can later replace
     * it with the id returned by the payment flow.
     */
    private var invId: Int = -1

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the loaded order survives
     * configuration changes but not the fragment itself.
     */
    private val viewModel: MkOrderDetailViewModel by lazy {
        ViewModelProvider(this)[MkOrderDetailViewModel::class.java]
    }

    override fun getTheme(): Int {
        return R.style.RadiusBottomSheetDialogStyle
    }

    /**
     * Registered as a field so it exists before the fragment is started; handed to
     * NextStepNavigator, and its result goes to onReorderResult.
     */
    private val milatroCallLauncher =
        registerForActivityResult(ReOrderBriveVelContract(), ActivityResultCallback {
            onReorderResult(it)
        })

    /**
     * The cast assumes PaymentResultContract yields CallBackPaymentData; the same launcher is used
     * both by NextStepNavigator and by the PrepareCreateMKService step in onNextStepClick.
     */
    private val inputPaymentLauncher = registerForActivityResult(
        PaymentResultContract(),
        ActivityResultCallback { onPaymentResult(it as CallBackPaymentData) }
    )

    /**
     * Set by onPaymentResult and read, then cleared, by the submitting observer to tell a
     * post-payment submit from an ordinary one.
     */
    private var paymentDone = false

    /**
     * Lazy because requireActivity() only works once the fragment is attached; the host must be an
     * AppCompatActivity or the cast throws on first use.
     */
    private val paymentHelper by lazy {
        NextStepNavigator(
            activity = requireActivity() as AppCompatActivity,
            reOrderBriveVel = milatroCallLauncher,
            briveVelLauncher = inputPaymentLauncher
        )
    }



    /**
     * The result is ignored; the sheet picks up any change through the reload in onResume.
     */
    private val reorderLauncher =
        registerForActivityResult(MarketPlaceBookingContract(), ActivityResultCallback {
        })


    /**
     * Launched by openPatientIntent; a result of -1 broadcasts EventUpdateMyServices so other
     * screens refresh their service lists.
     */
    private val intentLauncher =
        registerForActivityResult(PatientSelectionContract(), ActivityResultCallback {
            if (it == -1) {
                EventBus2.onNext(EventUpdateMyServices())
            }
        })

    /**
     * Lazy so the colour is resolved only after a context exists; both colours tint img1 to img3
     * in the order observer.
     */
    private val iconServiceColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.iconService)
    }
    private val iconColorGray  by lazy {
        ContextCompat.getColor(requireContext(), R.color.color_c0c0bf)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to 0 here.
        invId = arguments?.getInt("invId", 0) ?: 0
        // Spinner shown before any data; it is hidden by the first order detail or error emission.
        showLoading(requireActivity())

        // Observers use the fragment, not the view, as lifecycle owner, so they outlive the view;
        // every UI access therefore goes through the nullable binding.
        viewModel.errorLiveData.observe(this) {
            hideLoading()
            activity?.let { it1 -> ToastUtils.showErrorToast(it1, it.message) }
        }

        // true means a rating request is in flight, false that it ended.
        viewModel.ratingLiveData.observe(this) {
            if (it) {
                showLoading(requireActivity())
            } else {
                hideLoading()
            }
        }

        // Tint rules: inactive orders, unpaid transfer orders still in PaymentProcessing (except
        // the KOL_Instant property), and used orders that are Canceled or Finished turn grey. A
        // used order in any other status keeps its current tint, and everything else gets the
        // service colour. Example: active, unused, Transfer, PaymentProcessing, KOL_Instant skips
        // the second branch and ends in the else, so it is coloured.
        viewModel.orderDetailLiveData.observe(this){
            hideLoading()
            if (it?.isActive == false) {
                binding?.img1?.setColorFilter(iconColorGray)
                binding?.img2?.setColorFilter(iconColorGray)
                binding?.img3?.setColorFilter(iconColorGray)
            } else if (it.paymentMethodCode == "Transfer" && !it.isUsed && it.orderStatus == "PaymentProcessing" && it.mkPropertyCode != "KOL_Instant") {
                binding?.img1?.setColorFilter(iconColorGray)
                binding?.img2?.setColorFilter(iconColorGray)
                binding?.img3?.setColorFilter(iconColorGray)
            } else if (it.isUsed) {
                if (it.orderStatus == "Canceled" || it.orderStatus == "Finished") {
                    binding?.img1?.setColorFilter(iconColorGray)
                    binding?.img2?.setColorFilter(iconColorGray)
                    binding?.img3?.setColorFilter(iconColorGray)
                }
            } else {
                binding?.img1?.setColorFilter(iconServiceColor)
                binding?.img2?.setColorFilter(iconServiceColor)
                binding?.img3?.setColorFilter(iconServiceColor)
            }
            bindOrderDetail(it)
        }

        viewModel.ratingResult.observe(this) {
            if (it is SuccessResult) {
                // Unchecked cast: the result data must be a Triple of rating content, the id
                // passed to the dialog, and the call type.
                val data = it.data as Triple<RatingContentWrapper, Long, CallType>
                val rating: RatingContentWrapper = data.first
                if (rating.mustRating) {
                    // Dismisses any rating dialog still open so only one is shown at a time.
                    val currentDialog = ratingDialog
                    if (currentDialog != null) {
                        currentDialog.dismiss()
                    }
                    ratingDialog =
                        BriveVelRatingDialog.newInstance(data.third, data.second)
                    ratingDialog?.show(childFragmentManager, null)
                    // After the user rates, the order is reloaded 300 ms later in lifecycleScope,
                    // so the reload is dropped if the fragment is destroyed first.
                    ratingDialog?.setResultCallback {
                        ratingDialog?.dismiss()
                        lifecycleScope.launch {
                            delay(300)
                            viewModel.loadOrderDetail(invId)
                        }
                    }
                }
                if (rating.notShowRating()) {
                    binding?.ratingContainer?.visibility = View.GONE
                } else {
                    binding?.ratingContainer?.visibility = View.VISIBLE
                    binding?.ratingBar?.rating = (rating.rating.toFloat())
                    binding?.ratingContainer?.isVisible = true
                    // A rating above zero shows the read-only bar instead of the rate button;
                    // INVISIBLE keeps each view's space in the layout.
                    if (rating.rating > 0f) {
                        binding?.btnRating?.visibility = View.INVISIBLE
                        binding?.ratingBar?.visibility = View.VISIBLE
                        binding?.ratingBar?.rating = rating.rating.toFloat()
                    } else {
                        binding?.btnRating?.visibility = View.VISIBLE
                        binding?.ratingBar?.visibility = View.INVISIBLE
                    }
                }
            }
        }


        // Runs on any emission of submitting, whatever its value. After a payment it opens
        // MainActivity for the order and closes the sheet; otherwise it reloads the order and
        // tells other screens to refresh.
        viewModel.submitting.observe(this) {
            if (paymentDone) {
                MainActivity.start(
                    requireContext(),
                    invId,
                    EntryPoint.ActiveFromMarketPlaceBottomSheet
                )
                paymentDone = false
                dismiss()
            } else {
                viewModel.loadOrderDetail(invId)
                EventBus2.onNext(EventUpdateMyServices())
            }
        }
    }

    /**
     * Returns at once if the view has been destroyed. The three parts are independent: unit text
     * by mkUnitId, action buttons by usage and activity, and the supplier section by product type.
     */
    private fun bindOrderDetail(detail: MkOrderDetail) {
        val binding = binding ?: return
        binding.tvServiceName.text = detail.mkProductName
        binding.tvServiceMethod.text = detail.mkPropertyName
        binding.tvDoctorName.text = detail.supplierUserName
        binding.tvCustomerName.text = detail.customerName
        // Unit 1 shows used/total count only, 2 shows count and expiry, 3 shows only expiry; any
        // other id leaves both views as they were.
        when (detail.mkUnitId) {
            1 -> {
                binding.txtUnitNumber.text = getString(
                    R.string.txt_advised_service,
                    detail.usedQty.toString(),
                    detail.qty.toString()
                )

                binding.txtExpiryDate.visibility = View.GONE
            }

            2 -> {
                binding.txtUnitNumber.text = getString(
                    R.string.txt_advised_service,
                    detail.usedQty.toString(),
                    detail.qty.toString()
                )
                if (detail.endDateDisplay.isNullOrBlank()
                    .not()
                ) {
                    binding.txtExpiryDate.visibility = View.VISIBLE
                    binding.txtExpiryDate.text = getString(
                        R.string.txt_expiry_services,
                        detail.endDateDisplay
                    )
                } else {
                    binding.txtExpiryDate.visibility = View.GONE
                }
            }

            3 -> {
                binding.txtUnitNumber.visibility = View.GONE
                if (detail.endDateDisplay.isNullOrBlank()
                        .not()
                ) {
                    binding.txtExpiryDate.visibility = View.VISIBLE
                    binding.txtExpiryDate.text = getString(
                        R.string.txt_expiry_services,
                        detail.endDateDisplay
                    )
                } else {
                    binding.txtExpiryDate.visibility = View.GONE
                    binding.line4.visibility = View.GONE
                }
            }
        }

        val actionViewSchedule = binding.actionViewSchedule
        // The label and background of this button are chosen here; its click handler
        // onPaymentButtonClick uses the same insurance and appointment flags to pick the action.
        if (detail.isInsuranceOrCSHM == true) {
            actionViewSchedule.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            actionViewSchedule.text = getString(R.string.contact_hotline)

        } else if (detail.isAppointment == true) {
            actionViewSchedule.text = getString(R.string.tv_xem_lich_hen)
        } else {
            actionViewSchedule.text = getString(R.string.book_appointment)
        }
        // All three action buttons are hidden first so that at most one of them is shown below for
        // the current state.
        actionViewSchedule.visibility = View.GONE
        binding.actionActiveServices.visibility = View.GONE
        binding.actionReorder.visibility = View.GONE

        // Example: used and neither instant call nor insurance shows reorder; unused, active and
        // offline shows the schedule button; unused and inactive shows activate.
        if (detail.isUsed) {
            when {
                detail.isInstantDoctorCallService -> {
                    // không cần làm gì
                }

                detail.isInsuranceOrCSHM -> {
                    //không cần làm gì
                }

                else -> {
                    binding.actionReorder.visibility = View.VISIBLE
                }
            }
        } else {
            if (detail.isActive) {
                // Compared with false so that a null isOnline shows nothing.
                if (detail.isOnline == false) {
                    actionViewSchedule.visibility = View.VISIBLE
                }
            } else {

                binding.actionActiveServices.visibility = View.VISIBLE
            }
        }

        // Health care services hide the doctor contact, quantity and service info rows and label
        // the supplier as a location; every other type restores them, so rebinding after a type
        // change stays consistent.
        when (detail.mkProductTypeCode) {
            MKProductTypeEnum.HealthCareService -> {
                binding.containerConnectWithDoctor.visibility=View.GONE
                binding.firstSuppierTxt.text = getString(R.string.location_healthCare_service)
                binding.tvDoctorName.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                binding.tvCustomerName.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                binding.containerQuantityConsultant.visibility=View.GONE
                binding.line4.visibility=View.GONE
                binding.extService.visibility=View.GONE

                val marginLayoutParams = binding.extSupplier.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so this top margin is 16 px, not 16 dp.
                marginLayoutParams.setMargins(0, 16, 0, 0) // thay đổi giá trị theo cần thiết
                binding.extSupplier.layoutParams = marginLayoutParams
            }

            else -> {
                binding.containerConnectWithDoctor.visibility=View.VISIBLE
                binding.firstSuppierTxt.text = getString(R.string.doctor_with_dot)
                binding.tvDoctorName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3370bc));
                binding.tvCustomerName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3370bc));
                binding.containerQuantityConsultant.visibility=View.VISIBLE
                binding.extService.visibility=View.VISIBLE
                binding.line4.visibility=View.VISIBLE
                val marginLayoutParams = binding.extSupplier.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(0, 0, 0, 0) // thay đổi giá trị theo cần thiết
                binding.extSupplier.layoutParams = marginLayoutParams
            }
        }
    }

    /**
     * Any value other than -1 opens MainActivity for the reordered item.
     */
    private fun onReorderResult(invId: Int?) {
        if (invId != -1) {
            MainActivity.start(requireContext(), invId, EntryPoint.ReOrderBriveVel)
        }
    }

    /**
     * A -1 id means no order was created. Otherwise the new id replaces invId and the order is
     * submitted, but only if an order is loaded; without one paymentDone stays true until the next
     * submitting emission.
     */
    private fun onPaymentResult(data: CallBackPaymentData) {
        if (data.invId != -1) {
            this.invId = data.invId
            this.paymentDone = true
            viewModel.currentOrderDetail?.let {
                viewModel.submitOrder(
                    invId = this.invId,
                    customerId = it.customerId
                )
            }
        }

    }

    /**
     * Opens the patient selection flow for this order; its result is handled by intentLauncher.
     */
    private fun openPatientIntent(detail: MkOrderDetail) {
        val metaData = PatientIntentMetaData(
            displayToolBar = true,
            invId = invId,
            idPatient = detail.customerId,
            isActive = false
        )
        intentLauncher.launch(metaData)
    }


    /**
     * Needs a BaseActivity host and call permission, then the call-service user id; a missing id
     * shows a toast instead. Caller details are written into shared AppInitializer fields before
     * the call starts, and the time limit string comes from Firebase Remote Config.
     */
    private fun startMilatroCall(video: Boolean) {
        viewModel.currentOrderDetail?.let {
            val activity = activity as BaseActivity? ?: return
            val checkPermission = activity.checkCallPermission(video)
            if (!checkPermission) return
            val sender = it.milatroUserId ?: run {
                Toast.makeText(
                    requireContext(),
                    this.getString(R.string.tv_hien_tai_khong_the_thuc_hien_cuoc_GOI),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val applicationContext = requireContext().applicationContext
            AppInitializer.calleeName = it.supplierUserName ?: "BS"
            AppInitializer.calleeAvatar = it.supplierUserAvatar ?: ""
            AppInitializer.isVideoCall = !video
            AppInitializer.isIncomingCall = false
            UserPreferences.init(applicationContext)
            // The call payload carries the user's name and avatar and ties the call to this
            // service inventory through objectSourceType and objectSourceId.
            val jsonParams = buildJson {
                put(UserPreferences.getFullname(), "name")
                put(UserPreferences.getAvatar(), "avatar")
                put("MKServiceInv", "objectSourceType")
                put(it.mkServiceInvId, "objectSourceId")
            }
            val dateFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            val serviceCalendar: Calendar = Calendar.getInstance()
            serviceCalendar.add(Calendar.HOUR, 0)
            val allowedFrom: String = dateFormat.format(serviceCalendar.time)

            startCall(
                applicationContext,
                sender,
                !video,
                jsonParams,
                FirebaseRemoteConfig.getInstance().getString("timeLimitMilatroService")
            )

        }
    }


    /**
     * Unpaid transfer orders in PaymentProcessing only get the transfer guide. Otherwise insurance
     * orders open the dialer (ACTION_DIAL needs no call permission), appointment orders open the
     * appointment sheet, and the rest go to the booking screen with the order.
     */
    private fun onPaymentButtonClick(view: View) {
        viewModel.currentOrderDetail?.let {
            if (it.paymentMethodCode == "Transfer" && !it.isPaid && it.orderStatus == "PaymentProcessing") {
                showPaymentGuideline()
                return
            }
            val isAppointment = it.isAppointment
            if (it.isInsuranceOrCSHM) {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "19000000"))
                requireContext().startActivity(intent)
            } else {
                if (isAppointment == true) {
                    openAppointmentSheet()
                } else {
                    reorderLauncher.launch(it)
                }
            }
        }
    }

    /**
     * Cash orders are submitted directly; other methods are submitted only when paid, else the
     * transfer guide is shown. Example: Transfer with isPaid false shows the guide, Transfer with
     * isPaid true submits.
     */
    private fun onCashButtonClick(view: View) {
        viewModel.currentOrderDetail?.let {
            if (it.paymentMethodCode != "Cash") {
                if (it.isPaid) {
                    viewModel.submitOrder(
                        invId = invId,
                        customerId = it.customerId
                    )

                } else {
                    showPaymentGuideline()
                }
            } else {
                viewModel.submitOrder(
                    invId = invId,
                    customerId = it.customerId
                )

            }
        }


    }

    private fun onNextStepClick(view: View) {

        // Guards against a second tap starting the same flow twice.
        view.preventDoubleClick()
        val detail = viewModel.currentOrderDetail ?: return
        // The server-chosen next step decides the flow: supplier search, payment entry, results
        // for the auto-selected supplier, or the product purchase dialog; any other step does
        // nothing.
        when (detail.nextStepEnum) {
            NextStepMkService.SearchSupplier -> {
                activity?.let {
                    ToastUtils.showToast(
                        it,
                        getString(R.string.tv_khong_tim_thay_bac_si),
                        isWarning = true
                    )
                }
                startActivity(
                    Intent(requireContext(), AppSearchSuggestionActivity::class.java)
                )


            }

            NextStepMkService.PrepareCreateMKService -> {
                // Result comes back through inputPaymentLauncher to onPaymentResult.
                inputPaymentLauncher.launch(InputPaymentData.mkOrder(detail))
            }

            NextStepMkService.AutoSelectedSupplier -> {
                val id = detail.supplierUserMappingId
                activity?.let {
                    ToastUtils.showToast(
                        it,
                        getString(R.string.tv_dich_vu_cham_soc_suc_kho_da_khong_con),
                        isWarning = true
                    )
                }
                startActivity(
                    ResultDoctorSearchActivity.newIntent(
                        requireContext(),
                        id
                    )
                )
            }

            NextStepMkService.AutoSelectedMKProduct -> {
                val id = detail.mkProductId
                activity?.let {
                    ToastUtils.showToast(
                        it,
                        String.format(
                            getString(R.string.tv_hinh_thuc_cua_dich_vu_da_khong_con),
                            detail.mkProductName
                        ), Toast.LENGTH_LONG
                    )
                }

                // Opens the purchase dialog for the product with a fixed region name and code.
                BuyProductDialog.newInstance(
                    id,
                    false,
                    "Hồ Chí Minh",
                    "79"
                ).show(childFragmentManager, null)

            }

            else -> {}
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onVoiceCallClick(view: View) {
        requestCall(true)
    }

    private fun onVideoCallClick(view: View) {
        requestCall(false)
    }

    /**
     * Runs only for a loaded order whose insurance flag is exactly false; a disabled supplier
     * opens the warning screen, otherwise search results for the same supplier.
     */
    private fun onChangeDoctorClick(view: View) {
        val detail = viewModel.currentOrderDetail
        val insuranceOrCSHM = detail?.isInsuranceOrCSHM
        if (detail != null && insuranceOrCSHM == false) {
            if (detail.isSupplierDisabled ) {

                val intent =
                    Intent(requireContext(), DorviNorActivity::class.java)
                intent.putExtra("warning","on")
                startActivity(intent)


            } else {
                startActivity(
                    ResultDoctorSearchActivity.newIntent(
                        requireContext(),
                        detail.supplierUserMappingId
                    )
                )
            }
        }
    }

    private fun onRateServiceClick(view: View) {
        view.preventDoubleClick()
        viewModel.currentOrderDetail?.let { detail ->
            val callType =
                if (detail.mkProductTypeCode == MKProductTypeEnum.HealthCareService) CallType.HealthCareService else CallType.MKOrder
            val dialog = BriveVelRatingDialog.newInstance(callType, detail.mkServiceInvId.toLong())
            dialog.setResultCallback {
                // Reloads by the order's own mkServiceInvId, not the invId field.
                viewModel.loadOrderDetail(detail.mkServiceInvId)
            }
            dialog.show(childFragmentManager, null)
        }
    }

    /**
     * Used orders that are Canceled or Finished only show an error. Then Cash opens patient
     * selection; Transfer shows the guide while unpaid in PaymentProcessing and otherwise opens
     * patient selection; any other method opens it only when paid. Example: Transfer, unpaid,
     * Confirmed goes to patient selection.
     */
    private fun onPrimaryActionClick(view: View) {
        val detail = viewModel.currentOrderDetail ?: return
        if (detail.orderStatus == "Canceled" && detail.isUsed) {
            showError(getString(R.string.tv_dich_vu_da_huy_khong_the_thay_doi), retry = true)
            return
        } else if (detail.orderStatus == "Finished" && detail.isUsed) {
            showError(getString(R.string.tv_dich_vu_da_hoan_thanh_khong_the_thay_doi_duoc), retry = true)
            return
        }
        when {
            detail.paymentMethodCode == "Cash" -> {
                openPatientIntent(detail)
            }

            detail.paymentMethodCode == "Transfer" -> {
                if (!detail.isPaid && detail.orderStatus == "PaymentProcessing") {
                    showPaymentGuideline()
                } else {
                    openPatientIntent(detail)
                }
            }

            detail.isPaid -> {
                openPatientIntent(detail)
            }

            else -> {
            }
        }
    }

    /**
     * Confirming opens the payment guideline screen with the order total, or "0" when no total is
     * known.
     */
    private fun showPaymentGuideline() {
        val dialog = GuideTransferDialog.newInstance("")
        dialog.setListener(object : GuideTransferDialog.GuideTransferCallback {
            override fun onConfirm() {
                val intent = UserPaymentGuideline.newIntent(
                    context = requireContext(),
                    isCalled = true,
                    typeRequest = "MarketPlace",
                    amount = viewModel.currentOrderDetail?.totalAmount?.toString() ?: "0"
                )
                startActivity(intent)
            }

            override fun onCancel2() {
                hideLoading()
            }

        })
        dialog.show(childFragmentManager, "")
    }


    private fun showInfoDialog(view: View) {
        val detail = viewModel.currentOrderDetail ?: return
        MarketplaceServiceDetailSheet.newInstance(detail).show(childFragmentManager, null)
    }

    /**
     * NextStepNavigator.startCall receives the receiver and runs startMilatroCall as its
     * continuation.
     */
    private fun requestCall(video: Boolean) {
        val detail = viewModel.currentOrderDetail ?: return
        // With no call-service user id the tap does nothing; startMilatroCall shows its toast
        // only when it is reached through the helper.
        val callReceiver = detail.milatroUserId ?: return
        val senderName: String = detail.supplierUserName ?: ""
        val receiver = ApiConfig(callReceiver, senderName)
        paymentHelper.startCall(receiver) {
            startMilatroCall(video)
        }
    }

    private fun openChat() {
        // No call-service user id means no chat; the supplier mapping id is added to the chat
        // intent.
        viewModel.currentOrderDetail?.let { detail ->
            val receiver: String =
                detail.milatroUserId?.toString() ?: return@let

            openChat(
                MyMilatro.getClient(),
                requireContext(),
                receiver
            ) { intent ->
                intent.putExtra(
                    "id_suppliers",
                    detail.supplierUserMappingId
                )
            }
        }
    }

    /**
     * Missing codes and names are passed as empty strings; cancelling an appointment reloads the
     * order so the sheet shows the new state.
     */
    private fun openAppointmentSheet() {
        val detail = viewModel.currentOrderDetail ?: return
        val sheet = AppointmentSheetFragment.newInstance(
            detail.appointmentCode ?: "", detail.mkProductName ?: ""
        )
        sheet.setSelectionListener(object :
            AppointmentDetailFragment.OnAppointmentActionListener {
            override fun onCancelAppointment(appointment: Appointment) {
                val cancelDialog =
                    ConfirmCancelAppointmentDialog.factory.newInstance(appointment)
                cancelDialog.setListener(object :
                    ConfirmCancelAppointmentDialog.OnAppointmentCancelledListener {
                    override fun onCancelled() {
                        viewModel.loadOrderDetail(invId)
                    }
                })
                cancelDialog.show(
                    childFragmentManager,
                    null
                )
            }

            override fun onRatingSubmitted() {
            }
        })
        sheet.show(childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field and read with ?. everywhere, because observers can fire
        // when no view exists.
        val binding = BottomSheetMarketplaceServiceBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so late observer callbacks skip UI work instead of
        // touching dead views.
        this.binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which also refreshes the sheet after returning from any screen
        // it opened.
        viewModel.loadOrderDetail(invId)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { it ->
            it.icClose.setOnClickListener {
                onCloseClick(it)
            }
            it.actionSms.setOnClickListener {
                openChat()
            }
            it.actionCall.setOnClickListener {
                onVoiceCallClick(it)
            }
            it.actionVideoCall.setOnClickListener {
                onVideoCallClick(it)
            }
            it.extSupplier.setOnClickListener {
                onChangeDoctorClick(it)
            }
            it.btnRating.setOnClickListener {
                onRateServiceClick(it)
            }
            it.tvCustomerUseService.setOnClickListener {
                onPrimaryActionClick(it)
            }
            it.extService.setOnClickListener {
                showInfoDialog(it)
            }
            it.actionViewSchedule.setOnClickListener {
                onPaymentButtonClick(it)
            }
            it.actionActiveServices.setOnClickListener {
                onCashButtonClick(it)
            }
            it.actionReorder.setOnClickListener {
                onNextStepClick(it)
            }
        }
    }

    /**
     * The guard keeps a second spinner from stacking over one already showing; the spinner cannot
     * be cancelled by the user, so hideLoading must be reached.
     */
    fun showLoading(context: Context) {
        // Nếu đang có Dialog đang được show thì không hiện thêm
        if (progressHud?.isShowing == true) {
            return
        }

        progressHud = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.3f)
            .show()
    }

    /**
     * Only dismisses; the reference is kept and showLoading relies on isShowing to decide whether
     * to create a new one.
     */
    fun hideLoading() {
        progressHud?.dismiss()
    }

    private fun showError(
        message: String,
        callback: ErrorInfoDialog.Callback? = null,
        retry: Boolean = false
    ) {
        // Wraps the message in a NetException so ErrorInfoDialog can show it like a network error.
        val error = NetException("", message, null)
        val infoDialog = ErrorInfoDialog.Factory.createForError(error)
        infoDialog.setCallback(callback)
        infoDialog.show(childFragmentManager, null)
    }
}
