/*
 * Lets the user pick a new injection date for some vaccines of a booking, then returns that date
 * together with the chosen booking detail ids. newInstance puts an ActualDateResponse into the
 * arguments, and onViewCreated copies its vaccines, marks each one checked, shows the current
 * actual date and fills the checklist. setDateRange must be called before confirming, or every
 * date is rejected. Confirm gathers the checked vaccines and rejects an empty selection or an
 * out-of-range date with a toast. Otherwise it reports to OnDateConfirmListener, either at once
 * or, when a checked vaccine is on the must-warn list, after ConfirmInjectionDialog answers
 * through ConfirmResultCallback.
 */
package app.vaccine.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.ToastUtils
import app.ui.dialog.BaseDialogFragment
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import app.vaccine.adapter.InjectedVaccineAdapter
import binding.DialogModifyInjectionDateBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import listener.OnItemClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse
import vn.fenmelio.velsaren.model.vaccine.BookDetail
import vn.fenmelio.velsaren.model.vaccine.Vaccine
import vn.fenmelio.velsaren.view.customview.EditTextDateInput

class ModifyInjectionDateDialog() : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and getBinding throws outside that
     * window.
     */
    private var binding: DialogModifyInjectionDateBinding? = null
    private var response: ActualDateResponse? = null
    private var vaccines: List<Vaccine>? = null
    private var fromDate: Date? = null
    private var toDate: Date? = null
    private var listener: OnDateConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogModifyInjectionDateBinding.inflate(layoutInflater, container, false)
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "vaccines" key holds the whole response that newInstance stored, not just a list.
        response = arguments?.getParcelable("vaccines")
        vaccines = response?.vaccine?.vaccines?.map { it.copy() }
        // Each copy starts checked, so confirming without touching the list sends every vaccine.
        vaccines?.onEach { vaccine -> vaccine.isCheck = true }
        // The actual date is parsed as yyyy-MM-dd and shown as dd/MM/yyyy; a missing or unparsable
        // date leaves an empty string instead of failing.
        val dateText = response?.vaccine?.actualDate?.let { date ->
            try {
                DateFormat.format(
                    "dd/MM/yyyy",
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                ).toString()
            } catch (e: Exception) {
                ""
            }
        }.orEmpty()
        getBinding().tvInfo.setText(HtmlCompat.fromHtml(getString(R.string.desc_change_expected_date_vaccine, dateText), 0x3f))
        getBinding().edtDate.requestFocus()
        setupVaccineList(vaccines)
        setEvent()
    }

    private fun setEvent() {
        getBinding().btnBack.setOnClickListener { dismiss() }
        val dateInput = getBinding().edtDate
        getBinding().btnConfirm.setOnClickListener {
            // Each BookDetail carries only the booking detail id of one checked vaccine; the list
            // is built before the emptiness check and reused on every later path.
            val sendList = ArrayList<BookDetail>()
            val filteredVaccines = vaccines?.filter { it.isCheck }
            filteredVaccines?.forEach { vaccine ->
                val detail = BookDetail()
                detail.vaccinationBookDetailId = vaccine.vaccinationBookDetailId
                sendList.add(detail)
            }
            if (filteredVaccines == null || filteredVaccines.isEmpty()) {
                val activity = activity
                if (activity != null) {
                    ToastUtils.showToast(activity, getString(R.string.select_vaccine_reschedule), 0, 6)
                }
            } else {
                var selectedDate: Date? = null
                try {
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    // With leniency off, an impossible value such as a day-of-month of 32 fails to
                    // parse instead of rolling over, which leaves selectedDate null and shows the
                    // invalid-date toast.
                    sdf.isLenient = false
                    selectedDate = sdf.parse(dateInput.getText())
                } catch (e: Exception) {
                }
                // The chosen day must lie between the start of fromDate and 23:00 of toDate
                var isDateValid = false
                if (selectedDate != null) {
                    val fromDate = fromDate
                    val toDate = toDate
                    if (fromDate != null && toDate != null) {
                        val fromCal = Calendar.getInstance().apply {
                            time = fromDate
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        }
                        val fromDate2 = fromCal.time
                        fromCal.time
                        val toCal = Calendar.getInstance().apply {
                            time = toDate
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                        }
                        val toDate2 = toCal.time
                        toCal.time
                        // Worked example with a range from day 1 to day 10: the bounds become day
                        // 1 at 00:00:00 and day 10 at 23:00:00, and a parsed input sits at
                        // midnight. Moving the seconds to 30 makes day 1 become 00:00:30, which
                        // passes the strict after() check. Without that shift it would equal the
                        // lower bound and be rejected. Day 11 lands past the upper bound and
                        // fails.
                        val selCal = Calendar.getInstance().apply {
                            time = selectedDate
                            set(Calendar.SECOND, 0x1e)
                        }
                        val selectedTime = selCal.time
                        isDateValid = selectedTime.after(fromDate2) && selectedTime.before(toDate2)
                    }
                }
                if (isDateValid) {
                    val mustWarning = response?.vaccine?.vaccinesMustWarning
                    // A null or empty must-warn list confirms at once, dismissing before the
                    // listener is called.
                    if (mustWarning == null || mustWarning.isEmpty()) {
                        dismiss()
                        listener?.onDateConfirmed(dateInput.getText(), sendList)
                    } else {
                        // Selected vaccines that need a warning are confirmed in a separate dialog first
                        val func = {
                            val confirmation = ArrayList<String?>()
                            val currentVaccines = vaccines?.filter { it.isCheck }
                            response?.vaccine?.vaccinesMustWarning?.forEach { warning ->
                                currentVaccines?.find { v -> v.vaccineId == warning.vaccineId }
                                    ?.let { v -> confirmation.add(v.vaccineName) }
                            }
                            if (confirmation.isNotEmpty()) {
                                val dialog = ConfirmInjectionDialog.factory.create(
                                    response?.vaccine?.vaccineNameMustWarningDisplay
                                )
                                // The callback holds this dialog, the same sendList and the date
                                // field, so the report can be made once the user answers.
                                dialog.setCallback(
                                    ConfirmResultCallback(this, sendList, dateInput)
                                )
                                // Shown through childFragmentManager, so the confirmation sits
                                // nested under this dialog.
                                dialog.show(childFragmentManager, null)
                            } else {
                                dismiss()
                                listener?.onDateConfirmed(dateInput.getText(), sendList)
                            }
                        }
                        func()
                    }
                } else {
                    val activity2 = activity
                    if (activity2 != null) {
                        ToastUtils.showToast(activity2, getString(R.string.invalid_injection_date), 0, 6)
                    }
                }
            }
        }
    }

    private fun setupVaccineList(items: List<Vaccine>?) {
        items?.let { list ->
            getBinding().rvVaccine.apply {
                setMotionEventSplittingEnabled(false)
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                // The click listener counts isCheck on the same list instance the adapter
                // displays.
                adapter = InjectedVaccineAdapter(list, requireContext(), VaccineCheckListener(list, this@ModifyInjectionDateDialog))
                val decor = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_1_1)!!)
                }
                addItemDecoration(decor)
            }
        }
    }

    /**
     * Both bounds are required: if either is missing, confirm treats every date as invalid.
     */
    fun setDateRange(fromDate: Date, toDate: Date) {
        this.fromDate = fromDate
        this.toDate = toDate
    }

    private fun getBinding() = binding!!

    fun setListener(listener: OnDateConfirmListener?) {
        this.listener = listener
    }

    interface OnDateConfirmListener {
        fun onDateConfirmed(date: String, sendVaccines: List<BookDetail>)
    }

    /**
     * Ignores the clicked position and item, and on each click recounts the checked vaccines into
     * the title; for example 3 checked shows the label followed by "(3)", and 0 shows the bare
     * label.
     */
    class VaccineCheckListener(private val vaccines: List<Vaccine>, private val dialog: ModifyInjectionDateDialog) :
        OnItemClickListener<Any?> {
        fun updateSelectionCount(): Unit {
            val selectedCount = vaccines.count { it.isCheck }
            dialog.getBinding().tvTitle.setText(
                if (selectedCount > 0) {
                    "${dialog.getString(R.string.select_vaccine_reschedule)} ($selectedCount)"
                } else {
                    dialog.getString(R.string.select_vaccine_reschedule)
                }
            )
        }
        override fun onItemClick(position: Int, item: Any?) {
            updateSelectionCount()
        }
    }

    class ConfirmResultCallback(private
    val dialog: ModifyInjectionDateDialog,
    private
    val details: ArrayList<BookDetail>,
    private
    val dateInput: EditTextDateInput
) : ConfirmInjectionDialog.ConfirmInjectionCallback {
    /**
     * Whatever result the confirm dialog passes, this closes the outer dialog and reports the
     * date. Before reporting, it sets isGenerateNextVaccine on each detail whose booking detail id
     * matches a must-warn entry.
     */
    override fun onResult(result: Boolean) {
        dialog.dismiss()
        details.forEach { bd ->
            dialog.response?.vaccine?.vaccinesMustWarning?.forEach { w ->
                if (bd.vaccinationBookDetailId == w.vaccinationBookDetailId) {
                    bd.isGenerateNextVaccine = true
                }
            }
        }
        // Reads the outer dialog's private listener directly, so a listener set after the confirm
        // dialog opened is still the one called.
        dialog.listener?.onDateConfirmed(dateInput.getText(), details)
    }
}

    companion object Factory {
        /** The name app.vaccine.ui.DateTimeStepFragment uses for this factory. */
        @JvmField
        val factory: Factory = this

        /** The back button in static form (selection.SelectClickListener 14): closes the dialog. */
        @JvmStatic
        fun onCancel(dialog: ModifyInjectionDateDialog, view: View) = dialog.dismiss()

        /** Confirm click in static form (pin.ClickDispatcher 13): runs the confirm button's own handler. */
        @JvmStatic
        fun onConfirm(dialog: ModifyInjectionDateDialog, dateInput: EditTextDateInput, view: View) {
            // When the clicked view is the confirm button itself, nothing is done here, so its own
            // listener runs only once.
            if (view !== dialog.getBinding().btnConfirm) dialog.getBinding().btnConfirm.performClick()
        }

        /**
         * A null response gives no vaccine list, so confirm always shows the select-vaccine toast.
         */
        fun newInstance(data: ActualDateResponse?): ModifyInjectionDateDialog {
            val dialog = ModifyInjectionDateDialog()
            val bundle = Bundle()
            bundle.putParcelable("vaccines", data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
