/*
 * Shows one vaccination record in a bottom-sheet dialog, lets the user edit it, and submits the
 * changes. newInstance stores an ObjectDisplayVaccination in the arguments. onCreateView builds a
 * VaccineItem from the inflated layout. onViewCreated loads the record, observes the view model
 * and asks it for the actual-date data; that answer fills the form through bindVaccinationData and
 * then bindDisplayInfo. The fields vaccineName, medicineId, showIconCheck and dateInjected are
 * filled in by the listeners and read by submitInjection. A successful save writes the toggle back
 * to the shared record, runs the confirm callback and dismisses the dialog.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.dialog.BaseDialogFragment

import app.vaccine.ui.ChooseMedicineDialog
import app.vaccine.ui.ConfirmInjectionDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import binding.VaccineItem

import app.attrs.ToastUtils

import zenravo.bindings.ZenraVoViewModel

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse
import vn.fenmelio.velsaren.model.vaccine.Medicine
import vn.fenmelio.velsaren.view.customview.EditTextDateInput
import vn.fenmelio.velsaren.view.history.history_vaccination.model.BookDetail
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectDisplayVaccination
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectVaccinationDetailRequest

/**
 * Edits the record that came in through the arguments; the companion's static dispatchers forward
 * to its private handlers.
 */
class VaccinationDetailDialog : BaseDialogFragment() {

    private lateinit var viewModel: ZenraVoViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * the view's lifetime.
     */
    private var _binding: VaccineItem? = null
    private val binding get() = _binding!!
    /**
     * Sent as the injected flag; it becomes true when no warning applies, or takes the answer from
     * the confirm dialog.
     */
    private var dateInjected: Boolean = false
    /**
     * Tracks the rdInject state; it goes into the request and is copied back into the record after
     * a successful save.
     */
    private var showIconCheck = false
    /**
     * Holds whichever came last, the typed text from the watcher or a name picked in the chooser.
     */
    private var vaccineName = ""
    /**
     * A value of -1 marks that no listed medicine is selected, so the name in vaccineName stands
     * alone.
     */
    private var medicineId = -1
    private var vaccination: ObjectDisplayVaccination? = null
    /**
     * Both dates are set once in loadVaccination; while either is null, every input date counts as
     * invalid.
     */
    private var today: Date? = null
    private var birthDate: Date? = null
    /**
     * Runs only after the view model reports a successful save.
     */
    private var onConfirm: Function0<*>? = null
    fun setOnConfirmListener(cb: Function0<*>) {
        onConfirm = cb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the bottom-dialog style applies before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the view is not attached here; the dialog fragment attaches it.
        val root = layoutInflater.inflate(
            R.layout.detail_vaccination_history,
            container,
            false
        )
        // Each lookup throws a NullPointerException that names the resource if the view is absent;
        // lookups whose results are discarded still check that the view exists.
        val btnBackBack = root.requireView<Button>(R.id.btnBackBack)
        val btnConfirm = root.requireView<Button>(R.id.btnConfirm)
        val edtDate = root.requireView<EditTextDateInput>(R.id.edtDate)
        val edtNameVaccination = root.requireView<EditText>(R.id.edtNameVaccination)
        val edtPlaceInject = root.requireView<EditText>(R.id.edtPlaceInject)
        root.requireView<EditText>(R.id.edtReactionAfterInjection)
        val imvClose = root.requireView<ImageView>(R.id.imvClose)
        val llParent = root.requireView<RelativeLayout>(R.id.llParent)
        val rdInject = root.requireView<RadioButton>(R.id.rdInject)
        val rlInputNameVaccination = root.requireView<RelativeLayout>(R.id.rlInputNameVaccination)
        val tvContent = root.requireView<TextView>(R.id.tvContent)
        val tvNameVaccination = root.requireView<TextView>(R.id.tvNameVaccination)
        val tvPregnancyNumber = root.requireView<TextView>(R.id.tvPregnancyNumber)
        root.requireView<TextView>(R.id.tvReactionAfterInjection)
        val tvShowNameVaccination = root.requireView<TextView>(R.id.tvShowNameVaccination)
        val tvTitle = root.requireView<TextView>(R.id.tvTitle)
        root.requireView<TextView>(R.id.tvTitleDate)
        root.requireView<TextView>(R.id.tvTitlePlaceInject)
        // The cast needs the layout root to be a NestedScrollView, otherwise a ClassCastException
        // is thrown.
        _binding = VaccineItem(
            root as NestedScrollView,
            btnBackBack,
            btnConfirm,
            edtDate,
            edtNameVaccination,
            edtPlaceInject,
            imvClose,
            llParent,
            rdInject,
            rlInputNameVaccination,
            tvContent,
            tvNameVaccination,
            tvPregnancyNumber,
            tvShowNameVaccination,
            tvTitle
        )
        return root
    }

    // Looks up a child view and fails the same way a generated view binding does when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireView(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps vaccineName equal to the typed text, including text set by bindVaccinationData.
        binding.edtNameVaccination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vaccineName = s.toString()
            }
        })
        loadVaccination()
        setupClickListeners()
    }

    private fun loadVaccination() {
        binding.tvContent.text =
            HtmlCompat.fromHtml(getString(R.string.tv_info_before_change_vaccination), 63)

        // Reads the record under the same key that newInstance writes.
        vaccination = arguments?.getParcelable("vaccination")

        // The dob must be in yyyy-MM-dd form, for example "2020-05-17", which parses to midnight
        // of that day.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        birthDate = sdf.parse(vaccination?.dob)
        today = Calendar.getInstance().time

        // The view model is scoped to this dialog, and the observers are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel = ViewModelProvider(this).get(ZenraVoViewModel::class.java)
        with(viewModel) {
            error.observe(viewLifecycleOwner) { onLoadError(it) }
            updated.observe(viewLifecycleOwner) { onSaveResult(it) }
            actualDate.observe(viewLifecycleOwner) { bindVaccinationData(it) }
        }

        // The answer comes back through actualDate, and failures come back through error.
        viewModel.loadActualDate(
            vaccination?.actualDate,
            vaccination?.customerId,
            vaccination?.vaccinationBookDetailId
        )

    }

    private fun setupClickListeners() {
        binding.run {
            llParent.setOnClickListener { hideKeyboard(it) }
            btnBackBack.setOnClickListener { onBackClicked(it) }
            // Passes the binding as the item so onSaveClicked can read the date and place fields.
            btnConfirm.setOnClickListener { onSaveClicked(this, it) }
            imvClose.setOnClickListener { onCloseClicked(it) }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the throwable's message, and does nothing while the fragment has no activity.
     */
    private fun onLoadError(t: Throwable) {
        activity?.let {
            ToastUtils.showToast(it, t.message)
        }
    }

    /**
     * A false result is ignored and the dialog stays open; on true, the record gets the toggle
     * before the callback runs so the caller sees it.
     */
    private fun onSaveResult(success: Boolean) {
        if (success) {
            vaccination?.isShowIconCheck = showIconCheck
            onConfirm?.invoke()
            dismiss()
        }
    }

    private fun bindVaccinationData(response: ActualDateResponse) {
        val pregnancyTv = binding.tvPregnancyNumber
        val edtNameVaccination = binding.edtNameVaccination
        val tvMedicineSelect = binding.tvShowNameVaccination
        // Like every read in this method, this uses only the first entry of the vaccines list.
        val pregnancyNumber =
            response.vaccine?.vaccines?.getOrNull(0)?.pregnancyNumber
        if (pregnancyNumber.isNullOrEmpty()) {
            pregnancyTv.visibility = View.GONE
        } else {
            pregnancyTv.visibility = View.VISIBLE
            // The label is a fixed prefix followed by the server's pregnancy number.
            pregnancyTv.text = "${"Thai kỳ tháng thứ"} $pregnancyNumber"
        }
        // getOrNull here, as above, gives null if the server returns an empty vaccines
        // list.
        vaccination?.medicines = response.vaccine?.vaccines?.getOrNull(0)?.medicines
        vaccination?.vaccinesMustWarning = response.vaccine?.vaccinesMustWarning
        vaccination?.vaccineNameMustWarningDisplay =
            response.vaccine?.vaccineNameMustWarningDisplay
        binding.edtPlaceInject.setText(response.vaccine?.vaccines?.getOrNull(0)?.clinicNameNote ?: "")


        // A missing or zero medicine id means free text: the note goes into both views, or the
        // choose prompt is shown when there is no note.
        if (response.vaccine?.vaccines?.getOrNull(0)?.vaccineMedicineId == null || response.vaccine.vaccines.get(
                0
            )?.vaccineMedicineId == 0
        ) {
            tvMedicineSelect.text =
                response.vaccine?.vaccines?.getOrNull(0)?.vaccineMedicineNameNote
                    ?: getString(R.string.tv_choose_vaccine)
            edtNameVaccination.setText(
                response.vaccine?.vaccines?.getOrNull(0)?.vaccineMedicineNameNote
                    ?: ""
            )
        } else {
            // Marks the matching medicine as checked and takes its id; with id 12 and medicines
            // [5, 12], the second entry is checked and medicineId becomes 12. If nothing matches,
            // the views keep their earlier text.
            vaccination?.medicines!!.forEach {
                if (it.id == response.vaccine.vaccines.get(0)?.vaccineMedicineId) {
                    tvMedicineSelect.text = it.name ?: getString(R.string.tv_choose_vaccine)
                    edtNameVaccination.setText(it.name ?: getString(R.string.tv_input_name_drug))
                    it.isCheck = true
                    medicineId = it.id!!
                }
            }
        }
        // Runs after the medicines are stored, because the toggle listener it installs reads them.
        bindDisplayInfo()
    }

    private fun bindDisplayInfo() {
        binding.run {
            // Builds a title such as "Main (Sub)" from the two name parts.
            tvTitle.text = "${vaccination?.mainName} (${vaccination?.subName})"
            // The listener is installed before isChecked is set, so restoring a true flag runs
            // onIconCheckedChanged and shows the inputs; a false flag changes nothing and leaves
            // the layout's visibility as it is.
            rdInject.setOnCheckedChangeListener { button, isChecked ->
                onIconCheckedChanged(this, button, isChecked)
            }  // toggle chích ngừa
            showIconCheck = vaccination?.isShowIconCheck ?: false
            rdInject.isChecked = showIconCheck

            // This click listener is what flips showIconCheck; the checked-change listener only
            // switches visibility.
            rdInject.setOnClickListener { onIconToggleClick(this, it) }
            edtDate.text = vaccination?.dateInject.toString()  // thong tin ve mui tiem
        }
    }

    /**
     * Checking shows both containers, then either the free-text field (with medicineId reset to
     * -1) or the medicine chooser. Unchecking hides them, but leaves vaccineName and medicineId as
     * they are for submitInjection.
     */
    private fun onIconCheckedChanged(item: VaccineItem, v: CompoundButton, isChecked: Boolean) {
        val ll_select_info = item.tvNameVaccination
        val ll_input_info = item.rlInputNameVaccination

        if (isChecked) {
            ll_input_info.visibility = View.VISIBLE
            ll_select_info.visibility = View.VISIBLE

            // kiem tra xem co danh sach thuoc hay ko ?
            if (vaccination?.medicines == null || vaccination?.medicines!!.isEmpty()) {
                // neu khong co thi hien thi view nhap thong tin thuoc
                item.edtNameVaccination.visibility = View.VISIBLE
                medicineId = -1  // do la truong hop khong co thuoc ma nguoi dung phai tu nhap
            } else {
                // neu co thi hien thi view chon thuoc
                val vaccineName = item.tvShowNameVaccination
                vaccineName.visibility = View.VISIBLE
                // The chooser is wired only when a list exists, so tapping it always opens a
                // non-empty selection.
                vaccineName.setOnClickListener { onMedicineSelectClick(item, it) }
            }
        } else {
            ll_input_info.visibility = View.GONE
            ll_select_info.visibility = View.GONE
        }
    }

    private fun onMedicineSelectClick(item: VaccineItem, v: View) {
        // Passes a fresh ArrayList that holds the same Medicine objects, so the chooser cannot
        // change the record's list.
        val items = ArrayList(vaccination?.medicines ?: ArrayList())
        val dialog = ChooseMedicineDialog.factory.newInstance(items)
        dialog.setOnMedicineChosenListener(object : ChooseMedicineDialog.OnMedicineChosenListener {
            override fun onMedicineChosen(medicines: List<Medicine>, medicine: Medicine?) {
                if (medicine != null) {
                    vaccineName = medicine.name ?: ""
                    // A null or zero id becomes -1; for example, id 7 stays 7 and id 0 becomes -1.
                    medicineId = if (medicine.id != null && medicine.id != 0) {
                        medicine.id ?: -1
                    } else {
                        -1
                    }
                    item.tvShowNameVaccination.text = medicine.name
                }
            }
        })
        // Uses childFragmentManager so the chooser belongs to this dialog.
        dialog.show(childFragmentManager, null)
    }

    private fun onIconToggleClick(item: VaccineItem, v: View) {
        // Flips the flag first and then sets the button, which fires onIconCheckedChanged with the
        // new state.
        showIconCheck = !showIconCheck
        item.rdInject.isChecked = showIconCheck
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    /**
     * Reads the date typed as dd/MM/yyyy; a parse failure leaves inputDate null, which makes the
     * date invalid.
     */
    private fun onSaveClicked(item: VaccineItem, v: View) {
        var inputDate: Date? = null
        try {
            inputDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(item.edtDate.text)
        } catch (ignored: Exception) {
        }
        // A date is valid when it lies after midnight of the birth date; today only takes part in
        // the null check.
        val isValidDate: Boolean =
            if (inputDate == null || birthDate == null || today == null) {
                false
            } else {
                val min = Calendar.getInstance()
                min.time = birthDate
                min[Calendar.HOUR_OF_DAY] = 0
                min[Calendar.MINUTE] = 0
                min[Calendar.SECOND] = 0
                val max = Calendar.getInstance()
                max.time = inputDate
                // Setting the seconds to 30 lets the birth day itself pass: birth 2020-05-17 gives
                // min 00:00:00, and input 17/05/2020 gives 00:00:30, which is after it.
                max[Calendar.SECOND] = 30
                max.after(min)
            }
        if (isValidDate) {
            // Reformats the date to yyyy-MM-dd, the same pattern the dob arrives in, for the
            // request.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.format(inputDate?.time)
            if (vaccination?.vaccinesMustWarning.isNullOrEmpty()) {
                dateInjected = true
                submitInjection(date)
            } else {
                // Shows the pregnancy text view before the warning check, even when it was hidden
                // for lack of a number.
                item.tvPregnancyNumber.visibility = View.VISIBLE
                var haveItem = false
                // The confirm dialog is needed only when this record's vaccineId appears among the
                // warning entries.
                vaccination?.vaccinesMustWarning!!.forEach {
                    if (vaccination?.vaccineId == it.vaccineId) haveItem = true
                }
                if (haveItem) {
                    // The answer becomes dateInjected, and the record is submitted whichever
                    // answer is given.
                    ConfirmInjectionDialog.factory.create(vaccination?.vaccineNameMustWarningDisplay)
                        .apply {
                            setCallback(object : ConfirmInjectionDialog.ConfirmInjectionCallback {
                                override fun onResult(result: Boolean) {
                                    dateInjected = result
                                    submitInjection(date)
                                }
                            })
                        }.run { show(this@VaccinationDetailDialog.childFragmentManager, null) }
                } else {
                    dateInjected = true
                    submitInjection(date)
                }
            }
        } else {
            activity?.let {
                ToastUtils.showToast(it, getString(R.string.invalid_injection_date))
            }
        }
    }

    private fun onBackClicked(v: View) {
        dismiss()
    }

    /**
     * Builds the request from the current field values; the fourth argument is a fixed -1, and a
     * missing book detail id also becomes -1.
     */
    private fun submitInjection(date: String) {
        viewModel.submitDetail(
            ObjectVaccinationDetailRequest(
                "${vaccination?.customerId}",
                date,
                showIconCheck,
                -1,
                binding.edtPlaceInject.text.toString(),
                dateInjected,
                BookDetail(
                    vaccination?.vaccinationBookDetailId ?: -1, medicineId, vaccineName
                )
            )
        )
    }

    /**
     * The static forwarders let code outside the class call the private handlers by passing the
     * dialog in.
     */
    companion object {
        /** The parent layout's click in static form (app.payment5.ClickDispatcher 7): hides the keyboard. */
        @JvmStatic
        fun dispatchHideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** zenravo.bindings.VaccineItemCheckedListener / VaccineItemClickListener / ZenraVoClickListener / ZenraVoObserver. */
        @JvmStatic
        fun dispatchIconCheck(item: VaccineItem, dialog: VaccinationDetailDialog, v: CompoundButton, isChecked: Boolean) =
            dialog.onIconCheckedChanged(item, v, isChecked)

        @JvmStatic
        fun dispatchSave(item: VaccineItem, dialog: VaccinationDetailDialog, v: View) = dialog.onSaveClicked(item, v)

        @JvmStatic
        fun dispatchIconToggle(item: VaccineItem, dialog: VaccinationDetailDialog, v: View) = dialog.onIconToggleClick(item, v)

        @JvmStatic
        fun dispatchMedicineSelect(item: VaccineItem, dialog: VaccinationDetailDialog, v: View) =
            dialog.onMedicineSelectClick(item, v)

        @JvmStatic
        fun dispatchClose(dialog: VaccinationDetailDialog, v: View) = dialog.onCloseClicked(v)

        @JvmStatic
        fun dispatchBack(dialog: VaccinationDetailDialog, v: View) = dialog.onBackClicked(v)

        @JvmStatic
        fun dispatchLoadError(dialog: VaccinationDetailDialog, t: Throwable) = dialog.onLoadError(t)

        @JvmStatic
        fun dispatchSaveResult(dialog: VaccinationDetailDialog, success: Boolean) = dialog.onSaveResult(success)

        @JvmStatic
        fun dispatchVaccinationData(dialog: VaccinationDetailDialog, response: ActualDateResponse) =
            dialog.bindVaccinationData(response)

        /**
         * Stores the record under "vaccination", the key that loadVaccination reads back.
         */
        fun newInstance(vaccination: ObjectDisplayVaccination): VaccinationDetailDialog {
            val args = Bundle()
            args.putParcelable("vaccination", vaccination)
            val fragment = VaccinationDetailDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
