/*
 * Shows a bottom sheet listing clinics passed in through the fragment arguments, narrows the list
 * as the user types, and reports the tapped clinic to a caller-supplied callback. newInstance
 * stores the list under the "clinic_code" key. onCreateView checks the layout and builds the
 * binding; onViewCreated then loads the list into the adapter and wires the search box and close
 * button. Each text change goes to the adapter's filter. The adapter calls back with a FilterState
 * to switch between the list and the empty-state layout, or with a selection that is forwarded
 * before the sheet closes.
 */
package app.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welsarel.ClinicPickerAdapter
import app.welsarel.ClinicPickerAdapter.ClinicSelectionListener
import app.welsarel.ClinicPickerAdapter.FilterState
import app.ui.dialog.TrackedBottomSheetFragment as BaseBottomSheetDialogFragment
import binding.ClinicPickerBinding
import com.google.android.gms.maps.model.LatLng
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ClinicItemForProviderModel

/**
 * Bottom sheet for selecting a clinic/hospital by name.
 */
class ClinicPickerDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set through setListener and read only when a clinic is selected; while it is null, a
     * selection just dismisses the sheet.
     */
    private var listener: ((ClinicItemForProviderModel) -> Unit)? = null
    /**
     * Refilled from the arguments every time setupRecycler runs, so it always matches the argument
     * list rather than growing across view recreations.
     */
    private val clinicList = ArrayList<ClinicItemForProviderModel>()
    private var adapter: ClinicPickerAdapter? = null
    private var binding: ClinicPickerBinding? = null
    /**
     * When null, the adapter receives LatLng(0.0, 0.0) as its location.
     */
    private var clinicLocation: LatLng? = null

    fun setListener(onItemClick: (ClinicItemForProviderModel) -> Unit) {
        listener = onItemClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment's normal style, combined with the
        // BottomSheetDialogThemeNoFloating theme.
        setStyle(0, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        bindListeners()
    }

    /**
     * Every looked-up id must exist in the inflated layout, or a NullPointerException naming the
     * missing resource is thrown. Only six child views are kept in the binding; the others are
     * checked for presence alone. The root is cast to RelativeLayout, so a layout with another
     * root type fails here. The binding must be set here because onViewCreated runs next and reads
     * it through getBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_pick_clinic_hospital, container, false)
        val id = R.id.actionSearch
        if (view.findViewById(R.id.actionSearch) as LinearLayout? == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        val id2 = R.id.edtInputKeyWord
        val searchInput = view.findViewById(R.id.edtInputKeyWord) as EditText? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.ic_clear_text
        val clearIcon = view.findViewById(R.id.ic_clear_text) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.imvClose
        val closeIcon = view.findViewById(R.id.imvClose) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.imvEmpty
        if (view.findViewById(R.id.imvEmpty) as ImageView? == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        }
        val id6 = R.id.linearLayoutSearch
        val searchLayout = view.findViewById(R.id.linearLayoutSearch) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
        val id7 = R.id.llEmptyData
        val emptyLayout = view.findViewById(R.id.llEmptyData) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}")
        val id8 = R.id.rcvSuggestClinicHospital
        val suggestList = view.findViewById(R.id.rcvSuggestClinicHospital) as androidx.recyclerview.widget.RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id8)}")
        val id9 = R.id.tvNoResult
        if (view.findViewById(R.id.tvNoResult) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id9)}")
        }
        val id10 = R.id.tvtitle
        if (view.findViewById(R.id.tvtitle) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id10)}")
        }
        val id11 = R.id.view21
        return if (view.findViewById(R.id.view21) as View? != null) {
            binding = ClinicPickerBinding(view as RelativeLayout, searchInput, clearIcon, closeIcon, searchLayout, emptyLayout, suggestList)
            getBinding().root
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id11)}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun bindListeners() {
        getBinding().edtInputKeyWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filters on the whole current text after each change: typing "ab" filters with "a"
            // and then with "ab". The call is skipped while the adapter is null.
            override fun afterTextChanged(s: Editable?) {
                adapter?.filter?.filter(s.toString())
                // This also runs when the clear icon empties the field, so the icon is hidden on
                // that path too.
                refreshClearButton(s.toString())
            }
        })
        getBinding().imvClose.setOnClickListener { dismiss() }
    }

    private fun setupRecycler() {
        getBinding().rcvSuggestClinicHospital.apply {
            setHasFixedSize(true)
            isMotionEventSplittingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
        }
        clinicList.clear()
        // The dialog must be built through newInstance; without arguments or the "clinic_code"
        // entry, the !! throws a NullPointerException.
        clinicList.addAll(arguments?.getParcelableArrayList("clinic_code")!!)
        if (adapter == null) {
            adapter = ClinicPickerAdapter(clinicList, clinicLocation ?: LatLng(0.0, 0.0)).apply {
                setListener(object : ClinicSelectionListener {
                    // HAS_DATA shows the list and hides the empty layout, NO_DATA does the
                    // reverse, and any other state leaves both as they are.
                    override fun onStateChanged(resultSearch: FilterState) {
                        val b = getBinding()
                        when (resultSearch) {
                            FilterState.HAS_DATA -> {
                                b.rcvSuggestClinicHospital.visibility = View.VISIBLE
                                b.llEmptyData.visibility = View.GONE
                            }
                            FilterState.NO_DATA -> {
                                b.rcvSuggestClinicHospital.visibility = View.GONE
                                b.llEmptyData.visibility = View.VISIBLE
                            }
                            else -> {}
                        }
                    }

                    // Passes the tapped clinic to the caller first, then closes the sheet.
                    override fun onClinicSelected(itemClick: ClinicItemForProviderModel) {
                        listener?.invoke(itemClick)
                        dismiss()
                    }
                })
            }
            // The adapter is attached to the RecyclerView when it is first created; the else
            // branch attaches the existing adapter to the new view's RecyclerView.
            getBinding().rcvSuggestClinicHospital.adapter = adapter
        } else {
            // An adapter that already exists is reset with restoreFullList before it is attached
            // to the RecyclerView of the newly inflated view.
            adapter?.restoreFullList()
            getBinding().rcvSuggestClinicHospital.adapter = adapter
        }
    }

    /**
     * Shows the clear icon only for a non-empty keyword: "a" makes it visible and "" hides it. The
     * click listener is set again on every text change; tapping it empties the field, which
     * triggers afterTextChanged again with "".
     */
    private fun refreshClearButton(keyword: String) {
        getBinding().icClearText.visibility =
            if (keyword.isEmpty()) View.GONE else View.VISIBLE
        getBinding().icClearText.setOnClickListener {
            getBinding().edtInputKeyWord.setText("")
            getBinding().icClearText.visibility = View.GONE
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView builds the binding or after
     * onDestroy clears it.
     */
    private fun getBinding(): ClinicPickerBinding = binding!!

    companion object {
        fun newInstance(listClinic: ArrayList<ClinicItemForProviderModel>): ClinicPickerDialog {
            val dialogFragment = ClinicPickerDialog()
            dialogFragment.arguments = Bundle().apply {
                putParcelableArrayList("clinic_code", listClinic)
            }
            return dialogFragment
        }
    }
}
