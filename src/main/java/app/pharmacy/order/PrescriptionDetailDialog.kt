/*
 * Shows one prescription's medicines in a dialog and lets the user order them. newInstance packs
 * the prescription id, address id and patient name into the arguments. onViewCreated reads them
 * back, ties a HistoryOrderRequestViewModel's loading and prescription LiveData to a progress bar
 * and a list, and then asks the view model to load that prescription. Order starts
 * PharmacyBookingActivity with both ids and closes the dialog.
 */
package app.pharmacy.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pharmacy.adapter.PrescriptionAdapter
import app.pharmacy2.HistoryOrderRequestViewModel
import app.ui.dialog.BaseDialogFragment
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionResponse
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity

/**
 * The medicines of one prescription, for the patient named; Order opens the pharmacy booking for
 * that prescription at the address given (-1 for none).
 */
class PrescriptionDetailDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_prescription_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the dialog was built without
        // arguments, so create it through newInstance.
        val args = requireArguments()
        val prescriptionId = args.getInt("prescription_id")
        view.findViewById<TextView>(R.id.tvName).text = args.getString("customer_name")
        val list = view.findViewById<RecyclerView>(R.id.rvPrescription)
        list.layoutManager = LinearLayoutManager(requireContext())
        val loading = view.findViewById<View>(R.id.loadingBar)
        // The view model is scoped to the fragment, but its LiveData is observed with
        // viewLifecycleOwner, so observers go away with the view while the loaded data stays.
        val viewModel = ViewModelProvider(this)[HistoryOrderRequestViewModel::class.java]
        viewModel.loading.observe(viewLifecycleOwner) { loading.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.prescriptionResponseLive.observe(viewLifecycleOwner) {
            // Any value that is not a PrescriptionResponse, null included, is ignored and the list
            // keeps its adapter; null details show as an empty list.
            val response = it as? PrescriptionResponse ?: return@observe
            list.adapter = PrescriptionAdapter(response.details ?: emptyList(), requireContext())
        }
        view.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnOrder).setOnClickListener {
            startActivity(
                Intent(requireContext(), PharmacyBookingActivity::class.java)
                    .putExtra("prescription_id", prescriptionId)
                    .putExtra("selected_address_id", args.getInt("address_id", -1))
            )
            dismiss()
        }
        viewModel.loadPrescriptionResponse(prescriptionId)
    }

    companion object {
        @JvmStatic
        fun newInstance(prescriptionId: Int, addressId: Int, customerName: String?) = PrescriptionDetailDialog().apply {
            // bundleOf keeps a null customerName as a null string, so tvName is then set to null
            // and shows empty text.
            arguments = bundleOf(
                "prescription_id" to prescriptionId,
                "address_id" to addressId,
                "customer_name" to customerName
            )
        }
    }
}
