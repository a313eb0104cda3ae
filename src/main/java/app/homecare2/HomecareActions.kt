/*
 * Wires the sheet to HomeCareHistoryViewModel through four LiveData streams. Loading toggles the
 * progress view, error toasts and closes the sheet, history fills the text rows through bind, and
 * rating goes to askRating. Loading starts from the "invId" argument, and only on a fresh
 * creation. The observers are tied to the view lifecycle, so a recreated view subscribes again and
 * receives the latest values.
 */
package app.homecare2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.attrs.ToastUtils
import app.melvanix.BriveVelRatingDialog
import app.melvanix.CallType
import app.result.SuccessResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper
import vn.fenmelio.velsaren.view.nurinfo.NurseInformationActivity

/**
 * A home-care order ("invId" is its inventory id), loaded by HomeCareHistoryViewModel from
 * v1/HomeCares/history/{id}: the service, code, status, date, address, amount and its payment
 * state, and the assigned nurse, whose row opens her profile (NurseInformationActivity with the
 * order's getNurInfo()). A rating the order still owes opens the rating dialog; a failed load
 * says so and closes the sheet.
 */
class HomecareActions : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment with ViewModelProvider(this), so the model and its loaded data
     * outlive a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HomeCareHistoryViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_homecare_actions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or false value hides the progress view.
        viewModel.loading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.progress).isVisible = it == true }
        viewModel.error.observe(viewLifecycleOwner) {
            ToastUtils.showErrorToast(context, it.message)
            // Allows state loss because the error can arrive after the fragment's state is saved,
            // when a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        viewModel.history.observe(viewLifecycleOwner) { bind(view, it) }
        viewModel.rating.observe(viewLifecycleOwner) { askRating(it) }
        // Skipped when restoring, since the retained model already holds the result; a missing
        // argument sends -1.
        if (savedInstanceState == null) viewModel.loadDetail(arguments?.getInt("invId", -1) ?: -1)
    }

    private fun bind(view: View, history: HomecareDetailHistory) {
        // A null value leaves the TextView empty.
        fun text(id: Int, value: String?) = view.findViewById<TextView>(id).setText(value)
        text(R.id.tvServiceName, history.serviceName ?: history.orderName)
        text(R.id.tvOrderCode, history.orderCode)
        text(R.id.tvStatus, history.statusDisplay)
        text(R.id.tvDate, history.dateDisplay)
        text(R.id.tvAddress, history.fullAddress)
        text(R.id.tvAmount, history.paymentAmountDisplay)
        text(R.id.tvPaymentStatus, history.paymentAmountStatusDisplay)
        val nurse = history.getNurInfo()
        val nurseRow = view.findViewById<TextView>(R.id.tvNurseName)
        // A nurse id of -1 hides the row, though its name is still written.
        nurseRow.isVisible = nurse.id != -1
        nurseRow.text = nurse.name
        // The extras NurseInformationActivity.Companion.start puts (Kotlin sees only the nested class by that name).
        nurseRow.setOnClickListener {
            startActivity(Intent(requireContext(), NurseInformationActivity::class.java).putExtra("data", nurse).putExtra("code", null as String?))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun askRating(result: Any?) {
        // Any other state, such as loading or an error, is ignored.
        if (result !is SuccessResult) return
        // The cast is unchecked: the element types are not verified, so a mismatch surfaces only
        // when an element is used, while a non-Triple fails right here.
        val data = result.data as Triple<RatingContentWrapper, Long, CallType>
        // Passes the call type and then the Long value; no dialog appears when mustRating is
        // false.
        if (data.first.mustRating) BriveVelRatingDialog.newInstance(data.third, data.second).show(childFragmentManager, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(invId: Int): HomecareActions = HomecareActions().apply {
            arguments = Bundle().apply { putInt("invId", invId) }
        }

        /**
         * Only builds the sheet; the caller still has to show it on a FragmentManager.
         */
        @JvmStatic
        fun show(invId: Int): HomecareActions = newInstance(invId)
    }
}
