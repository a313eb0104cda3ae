/*
 * Shows one retail order's history detail. The view model is loaded in onCreate and feeds detail,
 * timeline, change and error LiveData, which onViewCreated observes. Each detail binding fills the
 * status, address, amount and payment rows, lists the order lines and asks ServiceRatingViewModel
 * for the order's rating. That rating answer decides whether stars, a rating button or an
 * auto-opened rating dialog appear. Clicks open the shipping timeline, a cancel confirmation, the
 * payment guide or a reorder that copies lines and promotions into AppGlobals and PromotionState
 * before launching the booking contract.
 */
package app.retail.historydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.attrs.showToast
import app.melvanix.CallType
import app.melvanix.BriveVelRatingDialog
import app.melvanix.ServiceRatingViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.event.AppGlobals
import app.event.EventBus2
import app.event.EventRefreshActivitiesHistory
import listener.OnItemClickListener
import app.pharmacy.dialog.ConfirmCancelRequestDialog as ConfirmDialog
import app.promotion3.PromotionState
import app.result.SuccessResult
import app.retail.booking.BookOrderProductContract
import app.retail.booking.DetailRetailData
import app.retail.booking.RetailMetadata
import app.ui.click.BaseFragment
import binding.FragmentRetailHistoryDetailBinding
import ui.retail.RetailOrderAdapter
import ui.retail.RetailOrderViewItem

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper
import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ListServiceQty
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity
import vn.fenmelio.velsaren.view.retail.model.Product
import vn.fenmelio.velsaren.view.retail.model.RetailHistoryDetail
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity

class RetailOrderDetailFragment : BaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; requireBinding throws
     * outside that span.
     */
    private var binding: FragmentRetailHistoryDetailBinding? = null
    /**
     * Created on first use and scoped to this fragment; it serves the checkRating calls and
     * delivers their answers through checkLive.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this).get(ServiceRatingViewModel::class.java) }
    private var adapter: RetailOrderAdapter? = null
    /**
     * Set true whenever the detail is reloaded after a booking or rating result, and set false
     * when the rating dialog is dismissed.
     */
    var reloadPending: Boolean = false
    private var viewModel: RetailOrderViewModel? = null
    /**
     * Stays -1 until bindDetail records the loaded order's id; showCancelSheet passes this value
     * to the rating dialog.
     */
    private var orderId = -1
    private var orderStatus = ""
    /**
     * Copies the global flag at construction; setSubmitting keeps the two in step, and prepareCart
     * sets both to true before a reorder.
     */
    private var submitting = AppGlobals.isRefreshing
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started; a true answer from the booking screen reloads the detail with the
     * activity's order id.
     */
    private val activityResultLauncher = registerForActivityResult(BookOrderProductContract()) { reload ->
        if (reload == true) {
            viewModel?.loadDetail((requireActivity() as RetailOrderDetailActivity).getOrderId())
            reloadPending = true
        }
    }

    /**
     * Also wires the toolbar's back navigation; it needs the binding, so it runs from
     * onViewCreated.
     */
    private fun setupRecyclerView() {
        val toolbar = requireBinding().toolbar
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val recyclerView = requireBinding().rclProduct
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Orientation 1 is vertical, so dividers fall between stacked rows; the !! makes a missing
        // drawable fail here at once.
        val divider = DividerItemDecoration(requireContext(), 1).also {
            it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_info)!!)
        }
        adapter = RetailOrderAdapter()
        // An index of -1 appends the decoration after any already added.
        recyclerView.addItemDecoration(divider, -1)
        recyclerView.adapter = adapter

        adapter?.listener = object : OnItemClickListener<Int> {
            override fun onItemClick(position: Int, holderType: Int?) {
                // The clicked position is resolved through the view model; if it yields no item,
                // nothing opens.
                viewModel?.getDetailItem(position)?.let { detail ->
                    DetailProductActivity.start(requireContext(), detail.productId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be RetailOrderDetailActivity or the cast throws. Because loading happens
        // here, a recreated view triggers no new fetch; its new observers receive the last value
        // the LiveData holds.
        viewModel = ViewModelProvider(this)
            .get(RetailOrderViewModel::class.java)
            .also { vm ->
                vm.loadDetail((requireActivity() as RetailOrderDetailActivity).getOrderId())
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRetailHistoryDetailBinding.inflate(
            layoutInflater, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // sits on the back stack.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        val loading = requireBinding().loadingBar
        // Each emission carries the order and its item rows; binding the order also starts the
        // rating check whose answer arrives in checkLive below.
        viewModel?.detailData?.observe(viewLifecycleOwner) { (detail, ratingList) ->
            loading.visibility = View.GONE
            bindDetail(detail)
            applyRatingList(ratingList)
        }

        viewModel?.timelineData?.observe(viewLifecycleOwner) { timeline ->
            loading.visibility = View.GONE
            timeline?.let {
                // A null timeline shows nothing; otherwise the sheet gets the timeline and the
                // view model's tracking link, or an empty string when it has none.
                ShippingTimelineSheet.Launcher.show(childFragmentManager, it, viewModel?.trackingLink ?: "")
            }
        }
        // Every emission tells the host activity the order changed and posts a refresh event for
        // the activity history list.
        viewModel?.loadingData?.observe(viewLifecycleOwner) {
            (activity as RetailOrderDetailActivity?)?.onOrderChanged()
            EventBus2.publisher.onNext(EventRefreshActivitiesHistory())
        }

        viewModel?.errorData?.observe(viewLifecycleOwner) {
            loading.visibility = View.GONE
            activity?.showToast(it.message)
        }
        val rating = requireBinding().ratingContainer
        val ratingBar = requireBinding().ratingBar
        val btnRating = requireBinding().btnRating
        getDetailViewModel().checkLive.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SuccessResult -> {
                    val content = viewState.data as RatingContentWrapper
                    val starRating = content.rating

                    // For example, mustRating true with rating 0 shows the container and button,
                    // hides the stars and opens the rating dialog at once; mustRating false with
                    // rating 0 hides the container; a rating of 4 shows four stars and hides the
                    // button.
                    when {
                        content.mustRating && content.rating <= 0f -> {
                            rating.visibility = View.VISIBLE
                            ratingBar.visibility = View.GONE
                            btnRating.visibility = View.VISIBLE
                            showCancelSheet()
                        }

                        !content.mustRating && content.rating <= 0f -> {
                            rating.visibility = View.GONE
                        }

                        starRating == 0f -> {
                            rating.visibility = View.GONE
                        }

                        else -> {
                            ratingBar.visibility = View.VISIBLE
                            ratingBar.rating = starRating
                            btnRating.visibility = View.GONE
                        }
                    }
                }

                else -> {
                    // Any result that is not a SuccessResult hides the rating area.
                    rating.visibility = View.GONE
                }
            }
        }
        // The button opens the same rating dialog as the automatic case above.
        btnRating.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Fills every row from one detail object, then records its id and status; the rating check at
     * the end needs that id, and showCancelSheet reads orderId later.
     */
    private fun bindDetail(detail: RetailHistoryDetail) {
        val binding = requireBinding()
        binding.run {
            icStatus.setImageResource(detail.status.statusIconRes())
            tvStatus.text = detail.statusDisplay
            tvAddress.text = detail.fullAddress
            tvShipper.text = detail.shipperName ?: getString(R.string.updating)
            tvTempCal.text = detail.totalAmountDisplay
            tvPromotionAmount.text = detail.discountAmountDisplay
            tvShippingFee.text = detail.shippingAmountDisplay
            tvPaidAmount.text = detail.paidAmountDisplay
            tvSum.text = detail.paymentAmountDisplay
            // The literal "COD" is replaced by a localized string; any other method text is shown
            // as sent.
            tvPayment.text = if (detail.paymentMethodDisplay == "COD") {
                getString(R.string.method_cod)
            } else {
                detail.paymentMethodDisplay
            }
            // A zero amount hides its whole row; for example, shippingAmount 0 hides
            // grShippingFee.
            if (detail.shippingAmount == 0) grShippingFee.visibility = View.GONE
            if (detail.discountAmount == 0) grPromotion.visibility = View.GONE
            if (detail.paidAmount == 0) grPaid.visibility = View.GONE
            // Cancelling is offered only while the status is exactly "New".
            tvCancel.visibility = if (detail.status == "New") {
                View.VISIBLE
            } else {
                View.GONE
            }
            grAction.visibility =
                if (detail.canShowPaymentButton()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The transfer guide appears only for a "Transfer" payment that is still
            // "PaymentProcessing".
            containerGuideTransfer.visibility =
                if (detail.paymentMethod == "Transfer" && detail.status == "PaymentProcessing" ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        bindClickListeners(detail)
        orderId = detail.id
        orderStatus = detail.status
        // The id is widened to Long for the rating call, whose answer drives the checkLive
        // observer in onViewCreated.
        getDetailViewModel().checkRating(detail.id.toLong(), CallType.OrderRequestRetail)
    }

    /**
     * Opens the retail payment guideline with the payment amount passed as text; for example,
     * 150000 becomes "150000".
     */
    private fun onPaymentGuideClicked(detail: RetailHistoryDetail, _view: View) {
        startActivity(
            UserPaymentGuideline.createIntent(
                requireContext(),
                false,
                "Retail",
                detail.paymentAmount.toString()
            )
        )
    }
    /**
     * Listeners are rebound on every detail emission, so the reorder and guide handlers always use
     * the latest detail.
     */
    private fun bindClickListeners(detail: RetailHistoryDetail) {
        val binding = requireBinding()
        binding.groupStatus.setOnClickListener { onEditClicked(binding, it) }

        binding.tvCancel.setOnClickListener { onRequestClicked(binding, it) }

        binding.btnSubmit.setOnClickListener { onReorderClicked(detail, it) }

        binding.containerGuideTransfer.setOnClickListener { onPaymentGuideClicked(detail, it) }

    }
    private fun onCancelClicked(it: View) {
        showCancelSheet()
    }
    private fun showCancelSheet() {
        // Uses orderId, which is still -1 if no detail has been bound yet. A result reloads the
        // detail and marks reloadPending. A dismissal hides the stars, restores the button and
        // clears reloadPending; it needs the view to still exist, since requireBinding throws
        // after onDestroyView.
        BriveVelRatingDialog.Companion.newInstance(CallType.OrderRequestRetail, orderId.toLong())
            .also {
                it.show(childFragmentManager, null)
                it.setResultCallback { _ ->
                    viewModel?.loadDetail((requireActivity() as RetailOrderDetailActivity).getOrderId())
                    reloadPending = true
                }
                it.setDismissCallback {
                    requireBinding().ratingBar.visibility = View.GONE
                    requireBinding().btnRating.visibility = View.VISIBLE
                    reloadPending = false
                }
            }
    }

    private fun onEditClicked(binding: FragmentRetailHistoryDetailBinding, itView: View) {
        binding.groupStatus.visibility = View.VISIBLE
        binding.loadingBar.visibility = View.GONE
        // The shipping timeline arrives through timelineData, observed in onViewCreated.
        viewModel?.loadTimeline()
    }

    private fun onRequestClicked(binding: FragmentRetailHistoryDetailBinding, it: View) {
        val confirmSheet = ConfirmDialog()
        confirmSheet.setListener(object : ConfirmDialog.CancelRequestListener {
            override fun onConfirm() {
                // The sheet is dismissed before the view model is asked to confirm the order.
                confirmSheet.dismiss()
                binding.loadingBar.visibility = View.GONE
                viewModel?.confirmOrder()
            }
        })
        confirmSheet.show(childFragmentManager, null)
    }

    private fun onReorderClicked(detail: RetailHistoryDetail, view: View) {
        // The cart and promotions are prepared before launching; prepareCart also sets submitting
        // to true, so DetailRetailData always receives true here.
        prepareCart(detail)
        activityResultLauncher.launch(
            RetailMetadata(
                detail.customerAddressId,
                DetailRetailData(
                    submitting,
                    detail.id
                )
            )
        )
    }

    private fun prepareCart (detail: RetailHistoryDetail) {
        setSubmitting(true)

        // Each order line becomes a cart Product with its current price and ordered quantity, and
        // null urls become an empty list. For example, lines of 2 and 1 units yield two Products
        // with ItemAddToShoppingCart 2 and 1.
        val products = detail.details?.map {
            Product(
                price = it.currentPrice,
                priceDisplay = it.amountDisplay,
                unitCode = it.unitCode,
                unitDisplay = it.unitDisplay,
                id = it.productId,
                urls = it.urls ?: emptyList(),
                ItemAddToShoppingCart = it.quantity,
                productName =  it.productName,
                productNameDisplay = it.productName
            )
        }
        // Null or empty details queue nothing.
        if (!products.isNullOrEmpty()) {
            products.forEach {
                AppGlobals.eventQueue.add(it)
            }
        }
        // A null or blank voucher code is not added.
        if (!detail.promoMixVoucherCode.isNullOrBlank()) {
            PromotionState.INSTANCE.addVoucherCode(detail.promoMixVoucherCode, true)
        }
        if (detail.promoMix != null) {
            // With a mix promotion, each line's product id and quantity go to PromotionState; if
            // details is null, null is passed.
            val mixServices = detail.details?.map { ListServiceQty(serviceId = it.productId ,
                quantity = it.quantity) }
            PromotionState.INSTANCE.setServices(mixServices)
        }
    }

    private fun applyRatingList(ratingList: List<RetailOrderViewItem>?) {
        // A null list leaves the adapter's rows unchanged.
        ratingList?.let { adapter?.load(it) }
    }

    private fun requireBinding(): FragmentRetailHistoryDetailBinding{
        // Throws IllegalStateException when called outside the view's lifetime.
        return checkNotNull(binding)
    }
    private fun getDetailViewModel(): ServiceRatingViewModel = viewModelLazy

    private fun setSubmitting(
        value: Boolean
    ) {
        submitting = value
        // Mirrors the value into the global flag, so any code reading AppGlobals.isRefreshing sees
        // the same state.
        AppGlobals.isRefreshing = value
    }

    private fun String.statusIconRes(): Int {
        // Any other status, such as "New" or "PaymentProcessing", falls back to the pending icon.
        return when (this) {
            "Delivering" -> R.drawable.ic_status_checkin
            "Finished" -> R.drawable.ic_status_finish
            "Canceled" -> R.drawable.ic_status_canceled
            else -> R.drawable.ic_status_pending
        }
    }
    companion object {
        // The booking screen's answer, as activityResultLauncher takes it (app.appointment.ActionDispatcher kind 28).
        @JvmStatic
        fun reloadChangedBridge(fragment: RetailOrderDetailFragment, reload: Boolean) {
            // Only a true answer reloads the detail and marks reloadPending; false does nothing.
            if (reload) {
                fragment.viewModel?.loadDetail((fragment.requireActivity() as RetailOrderDetailActivity).getOrderId())
                fragment.reloadPending = true
            }
        }

        /** The click handlers under the names ActionClickListener, DetailClickListener and ReturnToFragmentAction use. */
        @JvmStatic fun cancelClickBridge(f: RetailOrderDetailFragment, v: View) = f.onCancelClicked(v)
        /**
         * Same action as the toolbar's navigation click.
         */
        @JvmStatic fun backClickBridge(f: RetailOrderDetailFragment, v: View) = f.requireActivity().onBackPressed()
        @JvmStatic fun reorderClickBridge(f: RetailOrderDetailFragment, d: RetailHistoryDetail, v: View) = f.onReorderClicked(d, v)
        @JvmStatic fun paymentGuideClickBridge(f: RetailOrderDetailFragment, d: RetailHistoryDetail, v: View) = f.onPaymentGuideClicked(d, v)
        @JvmStatic fun editClickBridge(b: FragmentRetailHistoryDetailBinding, f: RetailOrderDetailFragment, v: View) = f.onEditClicked(b, v)
        @JvmStatic fun requestClickBridge(b: FragmentRetailHistoryDetailBinding, f: RetailOrderDetailFragment, v: View) = f.onRequestClicked(b, v)
    }

    private fun RetailHistoryDetail.canShowPaymentButton() : Boolean{
        // Needs both the "PaymentProcessing" status and the flag; a null flag counts as false.
        return this.status == "PaymentProcessing" && this.showButtonPaymentAction == true
    }
}
