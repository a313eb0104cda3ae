/*
 * Shows a list of medical records passed in through the fragment's arguments, with a search field
 * that filters the list as the user types. newInstance packs the records into the arguments
 * bundle. onViewCreated reads them back, builds the adapter, and then attaches the text watcher
 * and the clear icon, which both reach the adapter's filter. Tapping a row opens the detail screen
 * with that record. The view binding is usable only between onCreateView and onDestroyView.
 */
package vn.fenmelio.velsaren.view.medicalrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.FilterableMedicalRecordAdapter
import app.ui.click.BaseFragment
import binding.FragmentMedicalTaskBinding
import binding.SearchBarBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.MedicalRecordDetail

class MedicalRecordListFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: FragmentMedicalTaskBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var examinations: ArrayList<MedicalRecordDetail>? = null
    /**
     * Internal so SearchTextWatcher and handleClearClick can reach the filter; assigned only in
     * setupRecyclerView when the list has records.
     */
    internal lateinit var adapter: FilterableMedicalRecordAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentMedicalTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object Factory {
        fun newInstance(data :ArrayList<MedicalRecordDetail>): MedicalRecordListFragment {
            val fragment = MedicalRecordListFragment()
            val bundle = Bundle()
            // The "key" name must match the one loadArguments reads.
            bundle.putParcelableArrayList("key",data)
            fragment.arguments = bundle
            return fragment
        }

        /** CategoryClickListener case 20: a search bar's clear icon, as imvClose does below. */
        @JvmStatic
        fun handleClearClick(searchBar: SearchBarBinding, fragment: MedicalRecordListFragment, view: View) {
            searchBar.edtInputKeyWord.setText("")
            // An empty query hands the whole list back to the adapter.
            fragment.adapter.filter.filter("")
            view.visibility = View.INVISIBLE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadArguments()

        setupRecyclerView()

        val textWatcher = SearchTextWatcher(binding, this)
        binding.edtSearch.addTextChangedListener(textWatcher)

        // Clears the search text and resets the filter
        binding.imvClose.setOnClickListener {
            binding.edtSearch.setText("")
            adapter.filter.filter("")
            binding.imvClose.visibility = View.INVISIBLE
        }

    }


    private fun loadArguments() {
        // Reads the list stored by newInstance under the same "key".
        examinations = arguments?.getParcelableArrayList<MedicalRecordDetail>("key") as ArrayList<MedicalRecordDetail>
    }

    private fun setupRecyclerView() {
        // A null or empty list hides the RecyclerView and shows the alert view instead, e.g. size
        // 0 takes the else branch.
        if ((examinations?.size ?: 0) > 0) {
            binding.rvExam.visibility = View.VISIBLE
            binding.alertInfoView.visibility = View.INVISIBLE
            binding.rvExam.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                val data = examinations ?: emptyList()
                // Qualified with the fragment because inside apply a bare adapter would mean the
                // RecyclerView's own adapter property.
                this@MedicalRecordListFragment.adapter = FilterableMedicalRecordAdapter(data, requireContext())

                this@MedicalRecordListFragment.adapter.setCallback { index ->
                    val data = examinations
                    if (data?.isNotEmpty() == true) {
                        val bundle = Bundle()
                        // The record at the index reported by the adapter is passed to the next
                        // screen under "medical_record".
                        bundle.putParcelable("medical_record", data[index])
                        findNavController().navigate(
                            R.id.action_detailGeneralExamFragment_to_detailMedicalRecordFragment,
                            bundle
                        )
                    }
                }

                // Here the bare name is the RecyclerView's adapter, so the list is bound to the
                // fragment's adapter.
                adapter = this@MedicalRecordListFragment.adapter
            }

        } else {
            binding.rvExam.visibility = View.INVISIBLE
            binding.alertInfoView.visibility = View.VISIBLE
        }
    }
}
