/*
 * Bottom sheet that loads one sample-taking order by id and shows its place, time, customers,
 * payment, nurse and rating state. onViewCreated hooks each button to ServiceOrderClickListener
 * with a case number, and that listener calls back into the companion's static handlers with this
 * sheet. Those handlers read the order that bind stored last. A successful cancel reaches the
 * caller as onSuccess and closes the sheet; any other close reaches it as onDismiss. The caller
 * never gets both.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.appointment.ManagerSamplingDetailViewModel
import app.attrs.ToastUtils
import app.melvanix.BriveVelRatingDialog
import app.melvanix.CallType
import app.velsaren.listeners.ServiceOrderClickListener
import binding.SampleDetailDialogBinding
import chat.LiveDataObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.fenmelio.velsaren.model.ItemHistory
import vn.fenmelio.velsaren.view.nurinfo.NurseInformationActivity

/**
 * Detail sheet of an indicated (sample-taking) order; "orderId" is its id. It shows the order (ManagerSamplingDetailViewModel
 * .loadHistory) in SampleDetailDialogBinding; its buttons go through ServiceOrderClickListener.
 */
class ItemHistoryDetailSheet : BottomSheetDialogFragment() {

    /**
     * Owner callback: onSuccess after a cancel went through, onDismiss when the sheet closes any
     * other way.
     */
    interface Listener {
        fun onSuccess()
        fun onDismiss()
    }

    private var listener: Listener? = null
    private var binding: SampleDetailDialogBinding? = null
    private lateinit var viewModel: ManagerSamplingDetailViewModel
    /**
     * The last order given to bind. It is null until loadHistory answers, and every handler that
     * needs it returns early while it is null.
     */
    private var order: ItemHistory? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** The callback gets true on success, false when the sheet is dismissed without one. */
    fun setListener(callback: (Boolean) -> Unit) {
        listener = object : Listener {
            override fun onSuccess() = callback(true)
            override fun onDismiss() = callback(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SampleDetailDialogBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not null here, because onCreateView has just set it.
        val binding = binding!!
        binding.btnCancelAppointment.setOnClickListener(ServiceOrderClickListener(this, 0))
        binding.btnExitDialog.setOnClickListener(ServiceOrderClickListener(this, 1))
        binding.imvMessage.setOnClickListener(ServiceOrderClickListener(this, 2))
        binding.imvCall.setOnClickListener(ServiceOrderClickListener(this, 3))
        binding.llNurse.setOnClickListener(ServiceOrderClickListener(this, 4))
        binding.btnRating.setOnClickListener(ServiceOrderClickListener(this, 7))
        // Cancel and rating stay hidden until bind can decide them from a loaded order.
        binding.btnCancelAppointment.isVisible = false
        binding.btnRating.isVisible = false
        viewModel = ViewModelProvider(this).get(ManagerSamplingDetailViewModel::class.java)
        // Observed with viewLifecycleOwner so that the observers end with the view and do not
        // outlive binding.
        viewModel.getHistory().observe(viewLifecycleOwner) { bind(it) }
        viewModel.error.observe(viewLifecycleOwner) { ToastUtils.showToast(context, it.message) }
        // The cancel request's answer (loadRating is the view model's cancel call).
        viewModel.result.observe(viewLifecycleOwner, LiveDataObserver(5, this))
        // requireArguments throws unless the sheet was built through newInstance, which is where
        // orderId is put as a Long.
        viewModel.loadHistory(requireArguments().getLong("orderId"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view goes while the fragment may live on; bind checks
        // for this null.
        binding = null
    }

    private fun bind(item: ItemHistory) {
        // Stored before the binding check, so click handlers still see the newest order even when
        // no view is attached.
        order = item
        val binding = binding ?: return
        binding.tvClinicName.text = item.serviceName
        binding.tvStatus.text = item.statusDisplay
        // Falls back to the time-slot text when no start time is set.
        binding.tvClinicDate.text = item.appStartTimeDisplay ?: item.dayTime_TimeSlotDisplay
        binding.tvClinicAddress.text = item.fullAddress
        binding.tvUser.text = item.listCustomerName
        binding.tvTotalMoney.text = item.totalAmountDisplay
        binding.tvPaymentMethod.text = item.paymentAmountStatusDisplay
        binding.llNurse.isVisible = item.assigneeInfo != null
        binding.tvNameNursing.text = item.assigneeInfo?.name
        // Only an explicit true shows cancel; null or false hides it.
        binding.btnCancelAppointment.isVisible = item.isAllowCancelTakingSample == true
        binding.ratingBar.rating = item.ratingValue.toFloat()
        // A rated order shows its stars and hides the rate button. An unrated order shows the
        // button only while rating has not expired, so isRated false with ratingExpired true shows
        // neither.
        binding.ratingContainer.isVisible = item.isRated
        binding.btnRating.isVisible = !item.isRated && !item.ratingExpired
    }

    private fun openPhone(action: String, scheme: String) {
        // With no nurse or no phone, nothing opens. The URI is the scheme, a colon and the number,
        // for example tel: followed by the digits.
        val phone = order?.assigneeInfo?.phone ?: return
        startActivity(Intent(action, Uri.parse("$scheme:$phone")))
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Skipped after a successful cancel, so the listener hears onSuccess alone and not a
        // dismiss as well.
        if (!cancelled) listener?.onDismiss()
    }

    private var cancelled = false

    companion object {
        /** A cancel request succeeded: the listener hears it and the sheet closes. */
        @JvmStatic
        fun onCancelSuccess(sheet: ItemHistoryDetailSheet, value: Any?) {
            // Only a value equal to true counts; false, null or any other value leaves the sheet
            // open.
            if (value != true) return
            // Set before dismiss so that onDismiss, which that call triggers, sees it and stays
            // quiet.
            sheet.cancelled = true
            sheet.listener?.onSuccess()
            sheet.dismiss()
        }

        @JvmStatic
        fun newInstance(orderId: Long): ItemHistoryDetailSheet = ItemHistoryDetailSheet().apply {
            arguments = Bundle().apply { putLong("orderId", orderId) }
        }

        @JvmStatic
        fun `onCancelClick$lambda$0`(sheet: ItemHistoryDetailSheet, view: View) {
            // Sends the cancel for the shown order's id. The answer arrives on the view model's
            // result, which this sheet observes.
            sheet.order?.let { sheet.viewModel.loadRating(it.id) }
        }

        @JvmStatic
        fun `onCloseClick$lambda$11`(sheet: ItemHistoryDetailSheet, view: View) = sheet.dismiss()

        /**
         * Message and call both go through openPhone: SENDTO with smsto opens a message to the
         * nurse, and DIAL with tel fills in the number without placing the call.
         */
        @JvmStatic
        fun `onSmsClick$lambda$5`(sheet: ItemHistoryDetailSheet, view: View) = sheet.openPhone(Intent.ACTION_SENDTO, "smsto")

        @JvmStatic
        fun `onCallClick$lambda$6`(sheet: ItemHistoryDetailSheet, view: View) = sheet.openPhone(Intent.ACTION_DIAL, "tel")

        /** The assigned nurse's profile. */
        @JvmStatic
        fun `onNurseInfoClick$lambda$7`(sheet: ItemHistoryDetailSheet, view: View) {
            // Without an assigned nurse, nothing opens.
            val nurse = sheet.order?.assigneeInfo ?: return
            // NurseInformationActivity.Companion.start's extras (Kotlin reads "Companion" as the nested class, not the field).
            sheet.startActivity(Intent(sheet.requireContext(), NurseInformationActivity::class.java).putExtra("data", nurse).putExtra("code", null as String?))
        }

        /** The order's timeline (SampleTimelineSheet); the sheet's layout has no view for it. */
        @JvmStatic
        fun `onHistoryClick$lambda$8`(sheet: ItemHistoryDetailSheet, view: View) =
            SampleTimelineSheet().show(sheet.childFragmentManager, null)

        /** The order's full-screen detail (DetailAssignActivity, "service_order_id"); the sheet's layout has no view for it. */
        @JvmStatic
        fun `onAssignDetailClick$lambda$9`(sheet: ItemHistoryDetailSheet, view: View) {
            val id = sheet.order?.id ?: return
            // The order's id goes out under service_order_id, the key DetailAssignActivity reads.
            sheet.startActivity(Intent(sheet.requireContext(), DetailAssignActivity::class.java).putExtra("service_order_id", id))
        }

        /** Rating the sample taking, as HomecareActions rates a home-care order. */
        @JvmStatic
        fun `onRateClick$lambda$10`(sheet: ItemHistoryDetailSheet, view: View) {
            val id = sheet.order?.id ?: return
            // The id is widened to Long for the rating dialog, which is tagged as a sample-taking
            // call.
            BriveVelRatingDialog.newInstance(CallType.TakingSample, id.toLong()).show(sheet.childFragmentManager, null)
        }
    }
}
