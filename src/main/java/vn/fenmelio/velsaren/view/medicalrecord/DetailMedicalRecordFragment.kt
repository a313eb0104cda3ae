/*
 * Shows one medical record passed in the arguments. Its type names the toolbar, and a
 * fragment-scoped MedicalRecordViewModel loads it by id. The loading, error, result and groups
 * streams are observed through DetailMedicalRecordObserver and return through the static forward
 * methods, which write into the view. The values list is the instance RecordValueAdapter reads, so
 * forwardRecords refills it in place and then notifies the adapter.
 */
package vn.fenmelio.velsaren.view.medicalrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.RecordValueAdapter
import app.attrs.ToastUtils
import app.cancel.dialog.MultiClickListener
import app.medicalrecord.DetailMedicalRecordObserver
import app.viewmodel.MedicalRecordViewModel
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.MedicalRecordDetail
import vn.fenmelio.velsaren.model.MedicalRecordResponse
import vn.fenmelio.velsaren.model.RecordValue

/**
 * Detail of one medical record ("medical_record": the MedicalRecordDetail tapped in a record list): the record, then its
 * groups' values (RecordValueAdapter), from MedicalRecordViewModel.loadRecord through DetailMedicalRecordObserver.
 */
class DetailMedicalRecordFragment : Fragment() {
    /**
     * Handed by reference to RecordValueAdapter; reassigning it would leave the adapter on the old
     * list, so it is only cleared and refilled.
     */
    private val values = ArrayList<RecordValue>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_detail_medical_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is required: the !! throws when "medical_record" is missing, so every
        // caller must put the record under that key.
        val record = requireArguments().getParcelable<MedicalRecordDetail>("medical_record")!!
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = record.mcTypeDisplayName
        toolbar.setNavigationOnClickListener(MultiClickListener(21, this))
        view.findViewById<RecyclerView>(R.id.rvValues).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = RecordValueAdapter(values, requireContext())
        }
        val viewModel = ViewModelProvider(this).get(MedicalRecordViewModel::class.java)
        // Bound to viewLifecycleOwner, these observers are removed when the view is destroyed, and
        // each new view calls loadRecord again.
        viewModel.loading.observe(viewLifecycleOwner, DetailMedicalRecordObserver(this, 0))
        viewModel.error.observe(viewLifecycleOwner, DetailMedicalRecordObserver(this, 1))
        viewModel.result.observe(viewLifecycleOwner, DetailMedicalRecordObserver(this, 2))
        viewModel.groupsLive.observe(viewLifecycleOwner, DetailMedicalRecordObserver(this, 3))
        viewModel.loadRecord(record.id)
    }

    companion object {
        /** MultiClickListener: the back button goes back, as MedicalRecordFragment's toolbar does. */
        @JvmStatic
        fun onMedicalRecordViewClick(fragment: DetailMedicalRecordFragment, view: View) = fragment.requireActivity().onBackPressed()

        @JvmStatic
        fun forwardLoading(fragment: DetailMedicalRecordFragment, loading: Boolean?) {
            // Null and false both hide the progress, and only an explicit true shows it; with no
            // view nothing happens.
            fragment.view?.findViewById<View>(R.id.progress)?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun forwardError(fragment: DetailMedicalRecordFragment, error: Throwable) = ToastUtils.showToast(fragment.context, error.message)

        /** The record as the phone keeps it: when, by whom, where, and its content. */
        @JvmStatic
        fun forwardResponse(fragment: DetailMedicalRecordFragment, response: MedicalRecordResponse) {
            // A result that arrives with no view or no detail is dropped. The date prefers its
            // display form and falls back to treatmentDate when that is null.
            val view = fragment.view ?: return
            val detail = response.detail ?: return
            view.findViewById<TextView>(R.id.tvDate).text = detail.treatmentDateDisplay ?: detail.treatmentDate
            view.findViewById<TextView>(R.id.tvDoctor).text = detail.doctor
            view.findViewById<TextView>(R.id.tvLocation).text = detail.location
            view.findViewById<TextView>(R.id.tvContent).text = detail.content
        }

        /** The groups' rows (MedicalRecordHandler 1): each group's header, then its values. */
        @JvmStatic
        fun forwardRecords(fragment: DetailMedicalRecordFragment, rows: ArrayList<*>) {
            // The list is cleared first and refilled from rows, so three rows leave exactly three
            // values. Every element must be a RecordValue, or the cast throws after the list was
            // already emptied.
            fragment.values.clear()
            rows.forEach { fragment.values.add(it as RecordValue) }
            fragment.view?.findViewById<RecyclerView>(R.id.rvValues)?.adapter?.notifyDataSetChanged()
        }
    }
}
