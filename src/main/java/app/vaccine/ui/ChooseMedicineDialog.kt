/*
 * Shows a bottom-styled dialog that lists medicines for the user to pick one, then reports the
 * choice back. A caller builds it with newInstance, which puts the list into the fragment
 * arguments. onViewCreated copies that list, binds it to a MedicineAdapter and wires the Cancel
 * and OK buttons. OK hands the copied list and the adapter's current selection to the registered
 * listener and then dismisses, while Cancel only dismisses. The companion's onCancel and onConfirm
 * offer the same two actions as static calls that take the dialog instance.
 */
package app.vaccine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.dialog.BaseDialogFragment
import app.vaccine.adapter.MedicineAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.vaccine.Medicine

class ChooseMedicineDialog() : BaseDialogFragment(){

    /**
     * Filled in onViewCreated from the "medicines" argument; stays null when no such argument
     * exists.
     */
    private var medicines: List<Medicine>? = null
    private var adapter: MedicineAdapter? = null
    /**
     * Held only in memory, not in the arguments bundle, so it must be set on each instance before
     * OK is pressed; with none set, OK just closes the dialog.
     */
    private var listener: OnMedicineChosenListener? = null

    fun interface OnMedicineChosenListener {
        fun onMedicineChosen(medicines: List<Medicine>, medicine: Medicine?)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_choose_medicine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = arguments?.getParcelableArrayList<Medicine>("medicines")
        // Work on copies so the caller's items stay untouched
        medicines = list?.map { it.copy() }
        initRecyclerView(view)
        setupButtons(view)
    }

    private fun initRecyclerView(view: View) {
        val rv = view.findViewById<RecyclerView>(R.id.rvMedicine)
        // With no list, no adapter is created, so the adapter field stays null.
        medicines?.let { items ->
            rv.setHasFixedSize(true)
            // Turning off motion splitting stops two rows from taking separate touches at the same
            // moment.
            rv.setMotionEventSplittingEnabled(false)
            val linearLayoutManager = LinearLayoutManager(requireContext())
            rv.layoutManager = linearLayoutManager
            adapter = MedicineAdapter(items, requireContext())
            rv.adapter = adapter
            // An index of -1 adds the divider after any decorations already present.
            rv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1)
        }
    }

    private fun setupButtons(view: View) {
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnOK).setOnClickListener { confirmSelection() }
    }

    private fun confirmSelection() {
        // Passes the whole copied list together with whatever the adapter reports as selected,
        // which the listener type allows to be null.
        listener?.onMedicineChosen(medicines!!, adapter?.getSelectedMedicine())
        dismiss()
    }

    fun setOnMedicineChosenListener(listener: OnMedicineChosenListener?) {
        this.listener = listener
    }

    companion object Factory {
        /** The name both callers use for this factory. */
        @JvmField
        val factory: Factory = this

        /**
         * The list goes into the arguments bundle under the same key that onViewCreated reads.
         */
        fun newInstance(medicines: ArrayList<Medicine>): ChooseMedicineDialog {
            val bundle = Bundle()
            bundle.putParcelableArrayList("medicines", medicines)
            val dialog = ChooseMedicineDialog()
            dialog.arguments = bundle
            return dialog
        }

        /** app.vaccine.ui.DelegatingClickListener: 0 cancel, other codes OK. */
        @JvmStatic
        fun onCancel(dialog: ChooseMedicineDialog, view: View) = dialog.dismiss()

        /**
         * The companion may call the private confirmSelection, so this static form behaves exactly
         * like the OK button.
         */
        @JvmStatic
        fun onConfirm(dialog: ChooseMedicineDialog, view: View) = dialog.confirmSelection()
    }
}
