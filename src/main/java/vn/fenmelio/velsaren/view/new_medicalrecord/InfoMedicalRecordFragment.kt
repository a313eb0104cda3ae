/*
 * Shows one medical record. initView reads the customer and record ids from the arguments,
 * attaches observers for errors and for the loaded record, and then starts the load. When a record
 * arrives, handleMedicalRecord sets the header title, stores the record, binds its optional
 * sections and builds the summary list. Clicks on summary rows, the prescription block and the
 * suggestions label open other screens and pass bundles built from the stored record or the
 * arguments. The view binding exists only between onCreateView and onDestroyView, and every
 * binding!! call relies on that window.
 */
package vn.fenmelio.velsaren.view.new_medicalrecord

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.SummaryAdapter
import app.attrs.showToast
import app.medicalrecord2.InfoMedicalRecordViewModel
import app.ui.click.BaseFragment
import binding.InfoMedicalRecordBinding
import com.bumptech.glide.c_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Locale
import listener.OnItemClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.FullNewMedicalRecordResponse
import vn.fenmelio.velsaren.model.Summary
import java.util.ArrayList

class InfoMedicalRecordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Any binding!! access outside that
     * window throws.
     */
    private var binding: InfoMedicalRecordBinding? = null
    /**
     * Stays null until handleMedicalRecord runs. A prescription click before then puts null values
     * into the bundle.
     */
    private var medicalRecord: FullNewMedicalRecordResponse? = null
    private lateinit var medicalVM: InfoMedicalRecordViewModel
    /**
     * Assigned only when setupSummaryList receives a non-null list.
     */
    private lateinit var adapter: SummaryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InfoMedicalRecordBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding!!.header.btnBack.setOnClickListener {
            onBackClicked(it)
        }
        // The list is configured before the load starts, so it is ready whenever the record
        // arrives.
        setupRecyclerView()
        val argsource = arguments?.getInt("customerid") as Int
        val medicalid = arguments?.getInt("medicalrecord") as Int
        medicalVM = ViewModelProvider(this).get(InfoMedicalRecordViewModel::class.java)
        // Observing with viewLifecycleOwner delivers callbacks only while the view exists, which
        // keeps the binding!! calls inside the handlers valid.
        medicalVM.error.observe(viewLifecycleOwner) { handleError(it) }
        medicalVM.fullRecordView.observe(viewLifecycleOwner) { handleMedicalRecord(it) }
        // The load starts only after both observers are attached, so its result or error reaches a
        // handler.
        medicalVM.loadFullRecord(argsource, medicalid)

        binding!!.llPreScription.setOnClickListener {
            onPrescriptionClicked(it)
        }
    }

    private fun setupRecyclerView() {
        binding!!.rvResult.apply {
            setHasFixedSize(true)
            setMotionEventSplittingEnabled(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            val divider = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
            divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_white)!!)
            addItemDecoration(divider)
        }
    }


    private fun setupSummaryList(result: List<Summary>?) {
        // A null or empty list hides the result block. An empty list still continues past the next
        // check and gets an adapter with no rows.
        if (result.isNullOrEmpty()) {
            binding!!.llResult.setVisibility(View.GONE)
        }
        if (result == null) return
        adapter = SummaryAdapter(result, requireContext())
        adapter.setOnItemClickListener(object : OnItemClickListener<Summary> {
            override fun onItemClick(pos: Int, data: Summary) {
                val navContoller = c_2.b(this@InfoMedicalRecordFragment)
                val bundle = Bundle().apply {
                    // The item is read as result[pos]; the data parameter refers to the same
                    // entry.
                    putInt("id", result[pos].id)
                    // The customer id is read again from this fragment's own arguments, so the
                    // detail screen gets the same customer it was opened with.
                    putInt("customerid", arguments!!.getInt("customerid"))
                    putString("title", result[pos].name)
                }
                navContoller.navigate(
                    R.id.detailNewMedicalRecordFragment, bundle, null
                )
            }

        })
        binding!!.rvResult.adapter = adapter
    }


    private fun bindMedicalRecord(data: FullNewMedicalRecordResponse) {
        binding!!.apply {
            tvDateTime.text =
                if (!data.mcDate.isNullOrEmpty()) try {
                    DateFormat.format(
                        "dd/MM/yyyy", SimpleDateFormat(
                            "yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault()
                        ).parse(data.mcDate)
                    ).toString()
                } catch (e: Exception) {
                    ""
                } else ""
            // Shows the number of suggestions followed by the exam_task string.
            tvChiDinh.text = "${data.suggestions?.size} ${getString(R.string.exam_task)}"
            // Each optional section below is made visible only when its value is non-empty.
            // Otherwise it keeps the visibility set by the layout.
            if (!data.suggestions.isNullOrEmpty()) {
                tvSubclinicalindications.visibility = View.VISIBLE
                tvSubclinicalindications.setOnClickListener {
                    onSuggestionsClicked(data, it)
                }
            }
            if (!data.doctor.isNullOrEmpty()) {
                linedoctor.visibility = View.VISIBLE
                lldoctor.visibility = View.VISIBLE
                tvnameDoctor.text = data.doctor
            }

            if (!data.symptom.isNullOrEmpty()) {
                llSymptom.visibility = View.VISIBLE
                lineSymptom.visibility = View.VISIBLE
                tvSymptom.text = data.symptom
            }
            if (!data.diagnose.isNullOrEmpty()) {
                llDiagnose.visibility = View.VISIBLE
                lineDiagnose.visibility = View.VISIBLE
                tvDiagnose.text = data.diagnose
            }
            if (!data.conclude.isNullOrEmpty()) {
                llConclude.visibility = View.VISIBLE
                lineConclude.visibility = View.VISIBLE
                tvConclude.text = data.conclude
            }
            if (!data.suggestion.isNullOrEmpty()) {
                llSuggestions.visibility = View.VISIBLE
                lineSuggestions.visibility = View.VISIBLE
                tvSuggestions.text = data.suggestion
            }

            // Up to three prescription rows are filled in order. For example, a list of size 2
            // shows rows 1 and 2. A list of four or more matches no branch, so no row is shown
            // while the block stays visible.
            data.topNPrescriptionItem.let {
                if (!it.isNullOrEmpty()) {
                    when (it.size) {
                        1 -> {
                            showFirstPrescription(it[0])
                        }
                        2 -> {
                            showFirstPrescription(it[0])
                            showSecondPrescription(it[1])
                        }
                        3 -> {
                            showFirstPrescription(it[0])
                            showSecondPrescription(it[1])
                            showThirdPrescription(it[2])
                        }
                    }
                } else {
                    // With no items, the whole prescription block is hidden, which also removes
                    // its click target.
                    llPreScription.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each show helper reveals one fixed row and sets its text. The three helpers differ only in
     * which row they touch.
     */
    private fun showFirstPrescription(first: String?) {
        binding!!.apply {
            ll1.visibility = View.VISIBLE
            prescription1.text = first
        }
    }

    private fun showSecondPrescription(second: String?) {
        binding!!.apply {
            ll2.visibility = View.VISIBLE
            prescription2.text = second
        }
    }

    private fun showThirdPrescription(third: String?) {
        binding!!.apply {
            ll3.visibility = View.VISIBLE
            prescription3.text = third
        }
    }

    companion object {

        /**
         * These extension functions live in the companion and take the fragment as receiver, which
         * lets them use its private members such as binding and medicalRecord.
         */
        private fun InfoMedicalRecordFragment.handleError(error: Throwable) {
            activity?.showToast(error.message)
        }

        private fun InfoMedicalRecordFragment.handleMedicalRecord(result: FullNewMedicalRecordResponse) {
            // Inventory transactions show the collaborator's name instead of the location
            if (arguments?.getString("object_type") != null && arguments?.getString("object_type")
                    .equals("InventoryTransaction", true)
            ) {
                binding!!.header.tvTitle.text =
                    arguments?.getString("collaboratorNameDisplay", "")
            } else {
                binding!!.header.tvTitle.text = result.location
            }
            // The record is stored before binding so that later prescription clicks can read it.
            this.medicalRecord = result
            bindMedicalRecord(result)
            setupSummaryList(result.summaryList)
        }

        private fun InfoMedicalRecordFragment.onBackClicked(v: View) {
            c_2.b(this).popBackStack()
        }

        private fun InfoMedicalRecordFragment.onPrescriptionClicked(
            v: View
        ) {
            val navController = c_2.b(this)
            val bundle = Bundle().apply {
                // The note and the items come from the stored record and are null if no record has
                // loaded. The items list is turned into an array because putParcelableArray needs
                // one.
                putString("prescriptionNote", medicalRecord?.prescriptionNote)
                putParcelableArray(
                    "prescriptionItems",
                    medicalRecord?.prescriptionItems?.toTypedArray()
                )
            }
            navController.navigate(R.id.newprescriptionFragment, bundle, null)
        }

        /** app.medicalrecord2.InfoMedicalRecordClickListener / InfoMedicalRecordObserver. */
        @JvmStatic
        fun dispatchBackClick(fragment: InfoMedicalRecordFragment, v: View) = fragment.onBackClicked(v)

        @JvmStatic
        fun dispatchPrescriptionClick(fragment: InfoMedicalRecordFragment, v: View) = fragment.onPrescriptionClicked(v)

        @JvmStatic
        fun dispatchError(fragment: InfoMedicalRecordFragment, error: Throwable) = fragment.handleError(error)

        @JvmStatic
        fun dispatchMedicalRecordLoaded(fragment: InfoMedicalRecordFragment, result: FullNewMedicalRecordResponse) =
            fragment.handleMedicalRecord(result)

        /** CategoryClickListener case 22. */
        @JvmStatic
        fun dispatchSuggestionsClick(fragment: InfoMedicalRecordFragment, data: FullNewMedicalRecordResponse, v: View) =
            fragment.onSuggestionsClicked(data, v)

        private fun InfoMedicalRecordFragment.onSuggestionsClicked(
            argument: FullNewMedicalRecordResponse,
            v: View
        ) {
            val navController = c_2.b(this)
            val bundle = Bundle().apply {
                // The suggestions are copied into an ArrayList because putParcelableArrayList
                // requires one. This handler is only attached when suggestions is non-empty, so
                // the list passed here is never null.
                putParcelableArrayList("suggestion", ArrayList(argument.suggestions))
            }
            navController.navigate(R.id.taskAssignFragment, bundle, null)
        }
    }
}
