/*
 * Shows the details of one pharmacy order request. When no order is given, it shows a prescription
 * loaded from the hosting booking activity instead. onViewCreated reads the arguments, binds the
 * activity-scoped shared view model, then calls addObserver, which wires the LiveData streams of
 * HistoryOrderRequestViewModel and the delivery rating check. Each prescription that arrives is
 * stored, pushed into the shared view model and rendered, and rendering rebuilds the medicine
 * list. Editing a medicine or applying a discount recomputes the subtotal and total and
 * republishes them to the shared view model, while the rating dialog toggles the busy flag and the
 * rating views.
 */
package vn.fenmelio.velsaren.view.pharmacy.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.BaseFragment
import app.melvanix.CallType
import app.melvanix.BriveVelRatingDialog
import app.melvanix.ServiceRatingViewModel
import databinding.FragmentOrderRequestBinding
import app.pharmacy.dialog.EditOrderDialog
import app.event.EventBus2
import app.event.PrescriptionDeliveryUpdate
import t7.DateUtils.formatVnd as formatAmount
import t7.DateUtils.formatCurrency
import extensions.loadImage
import listener.OnItemClickListener
import medicinelist.MedicineAdapter
import app.pharmacy.PharmacyHistoryFragment
import app.pharmacy2.HistoryOrderRequestViewModel
import app.pharmacy2.PrescriptionOrderViewModel
import app.result.SuccessResult
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper
import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription
import vn.fenmelio.velsaren.view.pharmacy.model.Medicine
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyInfoActivity

class OrderRequestFragment : BaseFragment(){
    /**
     * Last prescription delivered by prescriptionDetailLive; while it is null, totals fall back to
     * 0.0 and the "đ" currency label.
     */
    var prescription: DetailPrescription? = null
    /**
     * Set from paymentStateLive just before loadOrderRequest, so its customerAddressId is what
     * reaches the booking screen when orderRequestLive fires.
     */
    var selectedPrescription: DetailPrescription? = null
    /**
     * Set to true once the rating dialog reports a result and back to false when the dialog is
     * dismissed.
     */
    var busy = false
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view currently exists.
     */
    private var binding: FragmentOrderRequestBinding? = null
    private var viewModel: HistoryOrderRequestViewModel? = null
    private var sharedViewModel: PrescriptionOrderViewModel? = null
    private var medicineAdapter: MedicineAdapter? = null
    /**
     * Read from the "order_request" argument; null switches the screen to the
     * prescription-from-activity mode.
     */
    private var orderRequest: OrderRequest? = null
    private var editable = false
    /**
     * Scoped to this fragment and created on first use, either in addObserver or in a rating
     * dialog callback.
     */
    private val deliveryViewModel: ServiceRatingViewModel by lazy {
        ViewModelProvider(this).get(ServiceRatingViewModel::class.java)
    }

    companion object {
        /**
         * The keys "order_request" and "editable" must match the ones read back in onViewCreated.
         */
        fun newInstance(orderRequest: OrderRequest?, editable: Boolean): OrderRequestFragment {
            val args = Bundle()
            args.putParcelable("order_request", orderRequest)
            args.putBoolean("editable", editable)
            val fragment = OrderRequestFragment()
            fragment.arguments = args
            return fragment
        }

        /** app.prescription2.HistoryItemClickListener. */
        @JvmStatic
        fun onStoreInfoClick(fragment: OrderRequestFragment, view: View) = fragment.openStoreInfo(view)

        /**
         * These static wrappers forward to the same private handlers that setEvent binds to views,
         * so callers outside the class can trigger the same actions.
         */
        @JvmStatic
        fun onCallClick(fragment: OrderRequestFragment, view: View) = fragment.callDrugStore(view)

        @JvmStatic
        fun onRebookClick(fragment: OrderRequestFragment, view: View) = fragment.openRebooking(view)

        @JvmStatic
        fun onDeliveryButtonClick(fragment: OrderRequestFragment, view: View) = fragment.onDeliveryClick(view)
    }

    /**
     * A null discount restores the discount text from the shared prescription and recomputes with
     * no discount. Otherwise the shown reduction is discount minus shipping: a discount of 50,000
     * with shipping of 15,000 shows 35,000, and 35,000 is subtracted from the total.
     */
    fun updateDiscount(discount: Double?, shippingAmount: Double) {
        if (discount == null) {
            binding!!.tvPromotionMoney.text =
                formatAmount(sharedViewModel?.prescriptionDetail?.value?.discountValue)
            updateTotals()
        } else {
            binding!!.tvPromotionMoney.text = formatAmount(discount - shippingAmount)
            updateTotals(discount - shippingAmount)
        }
    }

    /**
     * True if any detail has a prescribed quantity above zero, where a null quantity counts as
     * 0.0; with no prescription or no details the result is false.
     */
    fun hasPrescriptionQuantity(): Boolean {
        var value = false
        prescription?.details?.forEach {
            if((it.prescriptionDetail?.quantity ?: 0.0) > 0.0){
                value = true
            }
        }
        return value
    }

    /**
     * The subtotal is the sum of price × quantity, and the total adds shipping and subtracts the
     * discount. For example, items of 20,000×2 and 10,000×1 give 50,000; with 15,000 shipping and
     * a 5,000 discount the total is 60,000.
     */
    private fun updateTotals(discount: Double = 0.0){
        val totalAmount = (prescription?.details?.sumOf { it.price * it.quantity }) ?: 0.0
        binding!!.tvTempMoney.text = formatCurrency(prescription?.currencyDisplay ?: "đ", totalAmount)

        val paymentAmount: Double = (totalAmount + (prescription?.shippingAmount ?: 0.0)) - discount
        binding!!.tvTotalMoney.text = formatCurrency(prescription?.currencyDisplay ?: "đ", paymentAmount)

        // The shared model receives the subtotal, then subtotal plus shipping without the discount
        // (65,000 in the example above).
        sharedViewModel?.reorderResponse?.setValue(totalAmount)
        sharedViewModel?.paymentResult?.setValue(totalAmount + (prescription?.shippingAmount ?: 0.0))
    }

    private fun openStoreInfo(view: View) {
        val intent = Intent(requireContext(), PharmacyInfoActivity::class.java)
        // The store extra is null if no prescription has been loaded yet.
        intent.putExtra("store", prescription?.drugStore)
        startActivity(intent)
    }

    private fun callDrugStore(view: View) {
        // Dials only when a phone number is known; ACTION_DIAL opens the dialer prefilled with the
        // number rather than placing the call.
        prescription?.drugStore?.phone?.let {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it))
            requireContext().startActivity(intent)
        }
    }

    private fun openRebooking(view: View) {
        PharmacyBookingActivity.start(requireContext(), orderRequest, -1)
    }

    private fun onDeliveryClick(view: View) {
        showDeliveryDialog()
    }

    private fun showDeliveryDialog() {
        // Falls back to id -1 when there is no order request.
        val dialog = BriveVelRatingDialog.Companion.newInstance(CallType.MedicineDelivery, orderRequest?.id?.toLong() ?: -1L)
        dialog.show(childFragmentManager, null)
        // A submitted rating re-runs checkRating so the checkLive observer redraws the rating
        // views.
        dialog.setResultCallback {
            orderRequest?.let { order -> deliveryViewModel.checkRating(order.id.toLong(), CallType.MedicineDelivery) }
            busy = true
        }
        dialog.setDismissCallback {
            // Dismissing the dialog always returns the views to the "rate" button state.
            binding!!.ratingBar.visibility = View.GONE
            binding!!.btnRating.visibility = View.VISIBLE
            busy = false
        }
    }

    private fun showMedicineDialog(medicine: Medicine) {
        val dialog = EditOrderDialog.factory.newInstance(medicine)
        dialog.setOnSaveListener(object : EditOrderDialog.OnSaveListener {
            override fun onSave(medicine: Medicine) {
                // The edit flag is raised only when the host is the booking activity.
                if (requireActivity() is PharmacyBookingActivity) {
                    (requireActivity() as PharmacyBookingActivity).setOrderEdited(true)
                }
                // The whole list is redrawn, and totals are recomputed from prescription.details,
                // so an edit shows in the totals only if it reached those objects.
                medicineAdapter?.notifyDataSetChanged()
                updateTotals()
            }
        })
        dialog.show(childFragmentManager, null)
    }

    /**
     * Runs on every render, building a new adapter that carries the editable flag and adding a
     * divider decoration.
     */
    private fun setupMedicineList(medicineList: ArrayList<Medicine>) {
        binding!!.rvMedicine.setHasFixedSize(true)
        // Stops touches from being split across children, so only one row at a time receives a
        // gesture.
        binding!!.rvMedicine.isMotionEventSplittingEnabled = false
        binding!!.rvMedicine.layoutManager = LinearLayoutManager(requireContext())
        medicineAdapter = MedicineAdapter(medicineList, editable)
        medicineAdapter!!.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(posMedicine: Int, item: Any) = onMedicineClick(posMedicine, item as Medicine)

            private fun onMedicineClick(position: Int, medicine: Medicine) {
                showMedicineDialog(medicine)
            }
        })
        binding!!.rvMedicine.adapter = medicineAdapter
        val decorator = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        decorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_info)!!)
        // An index of -1 appends the divider after any existing decorations.
        binding!!.rvMedicine.addItemDecoration(decorator, -1)
    }

    private fun renderPrescription(prescription: DetailPrescription) {
        binding!!.apply {
            // The shipper group is only ever shown here, never hidden, so its hidden state comes
            // from the layout.
            if (!prescription.shipperName.isNullOrEmpty()) {
                groupShipper.visibility = View.VISIBLE
                tvShipper.text = prescription.shipperName
            }
            tvShippingFee.text = prescription.shippingAmountDisplay
            tvPromotionCode.text = prescription.promotionCode
            tvPromotionMoney.text = prescription.discountAmountDisplay
            tvTotalMoney.text = prescription.paymentAmountDisplay
            tvTempMoney.text = prescription.totalAmountDisplay

            // An assignee id that is null or 0 means no store is assigned, so the store panel is
            // removed.
            if (prescription.assigneeDrugStoreId == null || prescription.assigneeDrugStoreId == 0) {
                panelDrugStore.visibility = View.GONE
            } else {
                panelDrugStore.visibility = View.VISIBLE
                imgNursing.loadImage(prescription.drugStore?.avatar, R.drawable.ic_placeholder)
                tvDrugstore.text = prescription.drugStore?.name
            }

            // No branch here makes the rebooking label visible. Type 1 orders that are Finished or
            // Canceled drop it (GONE), and every other case, including editable mode, keeps its
            // space (INVISIBLE).
            if (orderRequest != null && orderRequest!!.type == 1) {
                if (prescription.status == "Finished" || prescription.status == "Canceled") tvReBooking.visibility = View.GONE else tvReBooking.visibility = View.INVISIBLE
                if (editable) tvReBooking.visibility = View.INVISIBLE
            } else tvReBooking.visibility = View.INVISIBLE

            // With null details, the list built by an earlier render stays in place.
            prescription.details?.let { setupMedicineList(it) }

            tvPaymentStatus.text = prescription.paymentAmountStatusDisplay

            // Without an order request, publish the prescription to the parent history screen
            if (orderRequest == null && parentFragment != null && parentFragment is PharmacyHistoryFragment) {
                EventBus2.onNext(PrescriptionDeliveryUpdate(prescription))
            }
        }
    }

    private fun addObserver() {
        binding!!.apply {
            // Scoped to this fragment, unlike the shared model, which is scoped to the activity.
            viewModel = ViewModelProvider(this@OrderRequestFragment).get(HistoryOrderRequestViewModel::class.java)
            // The prescription is stored before rendering so that updateTotals and the click
            // handlers see the same data.
            viewModel!!.prescriptionDetailLive.observe(viewLifecycleOwner,
                Observer<DetailPrescription> { prescription ->
                    this@OrderRequestFragment.prescription = prescription
                    sharedViewModel?.prescriptionDetail?.setValue(prescription)
                    sharedViewModel?.medicineList?.setValue(prescription.details)
                    renderPrescription(prescription)
                })
            // This is the last step of a chain: paymentStateLive leads to loadOrderRequest, which
            // leads here and opens booking with the address saved in selectedPrescription.
            viewModel?.orderRequestLive?.observe(viewLifecycleOwner,
                    Observer<OrderRequest> { orderRequest -> PharmacyBookingActivity.start(
                        requireContext(),
                        orderRequest, selectedPrescription?.customerAddressId) })
            viewModel?.paymentStateLive?.observe(viewLifecycleOwner,
                    Observer<DetailPrescription> { prescription ->
                        selectedPrescription = prescription
                        viewModel?.loadOrderRequest(prescription.id)
                    })

            // Runs before any data arrives, so a later renderPrescription can reset tvReBooking
            // from GONE to INVISIBLE.
            if (editable) {
                panelAddress.visibility = View.GONE
                tvReBooking.visibility = View.GONE
            }

            orderRequest?.let {
                tvStatus.text = it.statusDisplay
                // Any status not listed, including null, falls through to the finished icon.
                val statusIcon = when (it.status) {
                    "Delivering" -> R.drawable.ic_delivery
                    "Canceled" -> R.drawable.ic_status_canceled
                    "Packed", "AppPending", "Waiting",
                    "PaymentProcessing", "New" -> R.drawable.ic_status_pending
                    "Assigned" -> R.drawable.ic_status_approve
                    else -> R.drawable.ic_status_finish
                }
                imgStatus.setImageResource(statusIcon)

                tvAddress.text = it.fullAddress
                var orderName = it.orderName
                // A null name leaves the layout's default title untouched.
                if (orderName != null) {
                    orderName = getString(R.string.prescription) + " " + orderName
                    tvPrescriptionName.text = orderName
                }
                viewModel?.loadPrescriptionDetail(it.id)
            }

            // Without an order, the prescription id comes from the booking activity; under any
            // other host nothing is loaded.
            if (orderRequest == null) {
                paymentPanel.visibility = View.GONE
                if (requireActivity() is PharmacyBookingActivity) {
                    val bookingActivity = requireActivity() as PharmacyBookingActivity
                    viewModel?.loadDetailPrescription(bookingActivity.getPrescriptionId())
                }
            }

            // Load the delivery rating status, if any
            orderRequest?.let { deliveryViewModel.checkRating(it.id.toLong(), CallType.MedicineDelivery) }
            // The cases are: rating required and none given (rating ≤ 0) shows the button and
            // opens the dialog automatically; not required and unrated hides the container; rated
            // 4.5 shows the bar at 4.5; a rating of exactly 0.0 in the last branch hides the
            // container.
            deliveryViewModel.checkLive.observe(viewLifecycleOwner, Observer { result ->
                if(result is SuccessResult) {
                    // The cast also smart-casts result.data, so the following checks can read
                    // mustRating and rating directly.
                    val rating = (result.data as RatingContentWrapper).rating
                    if(result.data.mustRating
                        && result.data.rating <= 0){
                        ratingContainer.visibility = View.VISIBLE
                        ratingBar.visibility = View.GONE
                        btnRating.visibility = View.VISIBLE

                        showDeliveryDialog()
                    }
                    else if(!result.data.mustRating
                        && result.data.rating <= 0){
                        ratingContainer.visibility = View.GONE
                    } else {
                        if (rating == 0.0f) {
                            ratingContainer.visibility = View.GONE
                        } else {
                            ratingBar.visibility = View.VISIBLE
                            ratingBar.rating = rating
                            btnRating.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    private fun setEvent() {
        // Binds the same handlers that the companion wrappers reach.
        binding!!.panelDrugStore.setOnClickListener { openStoreInfo(it) }
        binding!!.imvCall.setOnClickListener { callDrugStore(it) }
        binding!!.tvReBooking.setOnClickListener { openRebooking(it) }
        binding!!.btnRating.setOnClickListener { onDeliveryClick(it) }
    }

    private fun initSharedViewModel() {
        // Activity scope shares this instance with anything else in the activity that requests the
        // same type.
        sharedViewModel = ViewModelProvider(requireActivity()).get(PrescriptionOrderViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater, and binds the resulting view so the
        // binding exists before onViewCreated.
        return layoutInflater.inflate(R.layout.fragment_order_request, container, false)
            .also { binding = FragmentOrderRequestBinding.bind(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so that no binding outlives the fragment's view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments and the shared model must be set before addObserver, because it reads
        // orderRequest and editable and its observers write to sharedViewModel.
        orderRequest = arguments?.getParcelable("order_request")
        editable = arguments?.getBoolean("editable") ?: false
        initSharedViewModel()
        addObserver()
        setEvent()
    }
}
