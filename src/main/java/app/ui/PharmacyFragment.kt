/*
 * Runs a multi-step pharmacy ordering screen in a ViewPager2 whose pages depend on the host
 * activity's booking type and on whether the screen was opened from a notification. The action
 * button calls submitCurrentStep, which either moves the step cursor forward or sends a request
 * through the activity-scoped PrescriptionOrderViewModel. The fragment then reacts to that view
 * model's LiveData by showing dialogs or toasts, opening payment, or finishing the activity.
 * stepBooking is the one cursor shared by both step views, the pager, the title and the button
 * text, and updateStep keeps them in step. onViewCreated must build the page list before initView
 * creates the adapter from it, and addObserver must assign pharmacyVM before any submit reads it.
 */
package app.ui

import app.address.AddressViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.click.BaseActivity
import app.ui.click.BaseFragment
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentPharmacyBinding
import app.view.deposit.DepositActivityContract
import app.pharmacy.dialog.CancelOrdersDialog as CancelReasonDialog
import dialog.ExitDialog
import dialog.LoadingDialog
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.OrderSuccessDialog
import app.pharmacy.dialog.ReplaceReasonDialog
import dialog.SubmitResultDialog
import event.DetailPrescriptionEvent
import event.OrderRequestEvent
import core.RxBus
import ext.showSuccessToast
import ext.showToast
import kotlinx.coroutines.launch
import app.pharmacy.PharmacyHistoryFragment
import payment.BasePaymentActivity
import app.payment5.DepositSource
import app.payment5.PaymentMethodFragment
import app.payment5.PaymentUtils
import app.payment5.VoucherListener
import app.pharmacy2.PrescriptionOrderViewModel
import app.promotion3.PromotionState
import app.util.formatPrice
import util.notifyOrderCreated
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.exception.NetException
import vn.fenmelio.velsaren.model.CanceledStatus
import vn.fenmelio.velsaren.model.RequestSubmitReorderMedical
import vn.fenmelio.velsaren.payment.model.PaymentMethod
import vn.fenmelio.velsaren.view.address.AddressActivity
import vn.fenmelio.velsaren.view.address.AddressListFragment
import vn.fenmelio.velsaren.view.customview.StepView
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestApprove
import vn.fenmelio.velsaren.view.pharmacy.model.PaymentMethodRequest
import vn.fenmelio.velsaren.view.pharmacy.model.SubmitPrescriptionRequest
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse

/**
 * setupFragments registers this instance as the address page's selection listener and as the
 * payment page's promo listener, so the interface callbacks below are how those pages reach the
 * fragment.
 */
class PharmacyFragment : BaseFragment(), AddressListFragment.ActionListener, VoucherListener {

    private var _binding: FragmentPharmacyBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView has bound the
     * layout.
     */
    private val binding get() = _binding!!
    /**
     * Filled from arguments in onViewCreated. Null means a new prescription order, which hides the
     * cancel button and sends submits to submitPrescription. Its status string (PaymentProcessing,
     * Finished, Canceled, AppPending) selects many branches below, and openPayment rewrites it to
     * PaymentProcessing.
     */
    private var orderRequest: OrderRequest? = null
    /**
     * Stays -1 unless the host booking activity supplies a selected address id. It is passed to
     * the address list as the preselected id.
     */
    private var addressId = -1
    /**
     * Matched in onActivityResult to detect a return from the address screen opened by
     * onBackRequested.
     */
    private val addressRequestCode = 11434
    /**
     * Zero-based index of the current page. It is changed by goBack, submitCurrentStep, both step
     * views and goToStep, and each change is followed by updateStep so the pager and the labels
     * follow it.
     */
    private var stepBooking = 0
    /**
     * Page list filled once by setupFragments. Positions in this list are the values stepBooking
     * takes.
     */
    private var fragments = ArrayList<Fragment>()
    private var priceFragment: PharmacyHistoryFragment? = null
    private var addressFragment: AddressListFragment? = null
    var paymentFragment: PaymentMethodFragment? = null
        private set
    private var fromNotification = false
    private lateinit var sharedViewModel: AddressViewModel
    /**
     * Mirrors pharmacyVM.totalPrice whenever that LiveData emits.
     */
    private var totalPrice = 0.0
    var loadingDialog: LoadingDialog? = null
        private set
    private lateinit var pharmacyVM: PrescriptionOrderViewModel
    private lateinit var adapter: PharmacyPagerAdapter
    /**
     * Last amount handed to openPayment, kept as a Double.
     */
    private var paymentAmount = 0.0
    private var baseActivity: BaseActivity? = null

    /**
     * Registered as a field so the launcher exists before the fragment starts, as the AndroidX
     * result API requires. A true result from the deposit screen reloads the wallet on the payment
     * page so the new balance is visible.
     */
    private val resultLauncher = registerForActivityResult(
        DepositActivityContract()
    ) {
        if (it) {
            paymentFragment?.loadWallet()
        }
    }

    companion object {
        /**
         * Packs the arguments read back in onViewCreated and setupFragments. screenName defaults
         * to an empty string and is only forwarded to PaymentMethodFragment.
         */
        fun newInstance(
            orderRequest: OrderRequest?,
            addressId: Int,
            screenName: String? = "",
            fromNotification: Boolean = false,
        ) = PharmacyFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("order_request", orderRequest)
                    putInt("selected_address_id", addressId)
                    putBoolean("from_notification", fromNotification)
                    putString("screenName", screenName)
                }
            }

        // Static entry points of the shared dispatchers (GroupClickDispatcher, GroupObserverDispatcher,
        // MenuClickListener, ActionDispatcher, ServiceResultConsumer). An observer bridge hands the
        // value to the holder whose observer in addObserver it stands for.
        @JvmStatic fun onBackBridge(self: PharmacyFragment, v: View?) = self.goBack()
        @JvmStatic fun onSubmitClick(self: PharmacyFragment, v: View?) = self.submitCurrentStep()
        @JvmStatic fun onBackButtonClick(self: PharmacyFragment, v: View?) = self.goBack()
        @JvmStatic fun onMenuBridge(self: PharmacyFragment, item: MenuItem): Boolean = self.onMenuItemSelected(item)
        @JvmStatic fun onLoadingBridge(self: PharmacyFragment, loading: Boolean?) =
            if (loading == true) self.showLoading() else self.hideLoading()
        @JvmStatic fun onSubmitDialogBridge(self: PharmacyFragment, value: Any?) { self.pharmacyVM.result.value = value }
        /**
         * The value is cast to Throwable?, so any other non-null type throws ClassCastException.
         */
        @JvmStatic fun onRetryBridge(self: PharmacyFragment, value: Any?) { self.pharmacyVM.error.value = value as Throwable? }
        @JvmStatic fun onCancelBridge(self: PharmacyFragment, value: Any?) { self.pharmacyVM.cancelSuccess.value = value }
        /**
         * The value is cast to Boolean?, so any other non-null type throws ClassCastException.
         */
        @JvmStatic fun onRequestSuccessBridge(self: PharmacyFragment, value: Any?) { self.pharmacyVM.replacePharmacySuccess.value = value as Boolean? }
        @JvmStatic fun onRequestSentBridge(self: PharmacyFragment, value: Any?) { self.pharmacyVM.priceRequestSent.value = value }
        /**
         * Passes one value to a one-argument function and discards its result.
         */
        @JvmStatic fun invokeCallback(function: Function1<Any?, Any?>, value: Any?) { function.invoke(value) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // baseActivity stays null when the host is not a BaseActivity.
        if (requireActivity() is BaseActivity) {
            baseActivity = requireActivity() as BaseActivity
        }
        // The inflated root is bound right away, so binding is usable from onViewCreated onward.
        return inflater.inflate(R.layout.fragment_pharmacy, container, false).also {
            _binding = FragmentPharmacyBinding.bind(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared promotion selection so a later flow does not start with one picked
        // here. goBack also clears it before finishing in the non-reorder case.
        PromotionState.INSTANCE.clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderRequest = arguments?.getParcelable("order_request")
        // Comparing with true turns missing arguments into false.
        fromNotification =
            arguments?.getBoolean("from_notification", false) == true
        arguments?.let {
            it.getInt("selected_address_id")
            // The address id is taken from the host activity, and falls back to -1 when it gives
            // none.
            addressId = (activity as PharmacyBookingActivity?)?.getSelectedAddressId() ?: -1
        }
        // Only one step indicator is visible, but updateStep sets the step on both, so either
        // stays current.
        binding.stepViewV2.apply {
            if (fromNotification) {
                visibility = View.VISIBLE
                binding.stepView.visibility = View.GONE
            } else {
                visibility = View.GONE
                binding.stepView.visibility = View.VISIBLE
            }
        }
        // Order matters: initView builds the pager adapter from the list that setupFragments
        // fills, and addObserver assigns the view model that later submits use.
        setupFragments()
        setEvent()
        initView()
        addObserver()
        // Hides cancel for new orders and terminal statuses. updateButtonText sets this visibility
        // again on each step change, using only whether orderRequest is null.
        if (orderRequest == null) {
            binding.btnCancel.visibility = View.GONE
        } else if (orderRequest?.status == "Canceled") {
            binding.btnCancel.visibility = View.GONE
        } else if (orderRequest?.status == "Finished") {
            binding.btnCancel.visibility = View.GONE
        }
        // These two booking types get a single address page, so the step indicator is hidden and
        // the title and button are fixed to choosing an address and ordering.
        if ((activity as PharmacyBookingActivity?)?.getBookingType() == "reorder_medical" ||
            (activity as PharmacyBookingActivity?)?.getBookingType() == "nomarl"
        ) {
            binding.tvTitle.text = getString(R.string.tv_please_choose_address)
            binding.llStepView.visibility = View.GONE
            binding.btnAction.text = getString(R.string.dat_mua_thuoc)
        }
    }

    /**
     * Builds one of three page layouts. For "reorder_medical" or "nomarl" it builds [address]. For
     * a notification it builds [price, payment]. Otherwise it builds [price, address]. So page 1
     * is payment in the notification case and address in the other case. addressFragment is
     * created in every case, including when it is not paged.
     */
    private fun setupFragments() {
        priceFragment = PharmacyHistoryFragment.Companion.newInstance(orderRequest, fromNotification)
        addressFragment = AddressListFragment.newStandaloneInstance("MedicineDelivery", addressId)
        if ((activity as PharmacyBookingActivity?)?.getBookingType() != "reorder_medical" &&
            (activity as PharmacyBookingActivity?)?.getBookingType() != "nomarl"
        ) {
            if (fromNotification) {
                paymentFragment = PaymentMethodFragment.newInstance(
                    "MedicineDelivery",
                    orderRequest?.paymentAmount.toString(),
                    orderRequest?.id ?: -1,
                    arguments?.getString("screenName"),
                )
                fragments.add(priceFragment!!)
                fragments.add(paymentFragment!!)
                paymentFragment?.promoListener = this
                return
            }
            addressFragment?.setSelectionListener(this)
            // For an order already awaiting payment, the address page is preloaded with the
            // address stored on the order.
            if (orderRequest?.status == "PaymentProcessing") {
                addressFragment?.setFullAddress(orderRequest?.fullAddress)
            }
            fragments.add(priceFragment!!)
            fragments.add(addressFragment!!)
            return
        }
        fragments.add(addressFragment!!)
    }

    private fun addObserver() {
        // Scoped to the activity, so this view model instance is shared with anything else that
        // asks the same activity for it.
        pharmacyVM = ViewModelProvider(requireActivity()).get(PrescriptionOrderViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
        // Seeds the order and its id before the observers below start receiving values.
        pharmacyVM.orderRequest.value = orderRequest
        pharmacyVM.orderRequestId.value = orderRequest?.id
        pharmacyVM.loading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        pharmacyVM.submitError.observe(viewLifecycleOwner) {
            activity?.showToast(it.message.toString(), 1)
        }
        pharmacyVM.error.observe(viewLifecycleOwner) {
            binding.btnAction.isEnabled = true
            // Shows the server's message for NetException and a generic failure string for any
            // other error.
            val message = if (it is NetException) it.serverMessage else getString(R.string.upload_photo_fail)
            activity?.showToast(message, 1)
        }
        pharmacyVM.result.observe(viewLifecycleOwner) {
            // Re-enables the button that submitCurrentStep disabled before sending.
            binding.btnAction.isEnabled = true
            val dialog = SubmitResultDialog()
            dialog.setListener(object : SubmitResultDialog.Listener {
                override fun onConfirm() {
                    com.bumptech.glide.c_2.b(this@PharmacyFragment).popBackStack()
                }
            })
            dialog.show(childFragmentManager, null)
        }
        pharmacyVM.paymentSuccess.observe(viewLifecycleOwner) {
            // Requires a non-null orderRequest, because both accesses use !!.
            openPayment(orderRequest!!.id, orderRequest!!.paymentAmount)
        }
        // Shows the success dialog and posts the created-order notification at once. Only
        // confirming the dialog opens the order detail for the id held in the view model,
        // publishes OrderRequestEvent(-1) and finishes the activity.
        pharmacyVM.newOrderResponse.observe(viewLifecycleOwner) {
            val dialog = OrderSuccessDialog()
            dialog.setListener(object : Function0<Unit> {
                override fun invoke() {
                    DetailPrescriptionActivity.start(
                        requireContext(),
                        pharmacyVM.orderRequestId.value,
                    )
                    RxBus.publisher.onNext(OrderRequestEvent(-1))
                    requireActivity().finish()
                }
            })
            dialog.show(childFragmentManager, null)
            notifyOrderCreated(requireActivity())
        }
        pharmacyVM.paymentResponse.observe(viewLifecycleOwner) {
            Log.e("devuser", "submitPaymentPrescriptionResponse")
            // Falls back to id -1 and amount 0 when there is no order.
            openPayment(orderRequest?.id ?: -1, orderRequest?.paymentAmount ?: 0L)
        }
        pharmacyVM.editOrderResponse.observe(viewLifecycleOwner) {
            // The id and amount come from the edit response itself, not from orderRequest.
            openPayment(it.orderRequestId ?: -1, it.paymentAmount?.toLong() ?: 0L)
        }
        pharmacyVM.cancelOrderError.observe(viewLifecycleOwner) {
            activity?.showToast(getString(R.string.cancel_prescription_fail))
            loadingDialog?.dismiss()
        }
        pharmacyVM.cancelSuccess.observe(viewLifecycleOwner) {
            activity?.showSuccessToast(getString(R.string.cancel_prescription_success))
            // Cancellation publishes OrderRequestEvent(-2), while the success and
            // pharmacy-replacement paths publish -1.
            RxBus.publisher.onNext(OrderRequestEvent(-2))
            loadingDialog?.dismiss()
            requireActivity().finish()
        }
        pharmacyVM.replacePharmacySuccess.observe(viewLifecycleOwner) {
            activity?.showSuccessToast("Gửi yêu cầu thành công")
            RxBus.publisher.onNext(OrderRequestEvent(-1))
            loadingDialog?.dismiss()
            requireActivity().finish()
        }
        pharmacyVM.priceRequestSent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext().applicationContext, R.string.request_sent, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
        pharmacyVM.totalPrice.observe(viewLifecycleOwner) {
            totalPrice = it
        }
        // A missing price switches the button to "send request", shows the HTML notice and hides
        // the total panel. Any other value restores the total panel. In both cases the
        // prescription is then passed to the view model.
        val disposable = RxBus.listen(DetailPrescriptionEvent::class.java).subscribe {
            val prescription = it.detailPrescription
            binding.apply {
                if (prescription.missingPrice == true) {
                    btnAction.text = getString(R.string.send_request)
                    val message = HtmlCompat.fromHtml(
                        getString(R.string.prescription_missing_price),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    tvMissingPriceMsg.text = message
                    tvMissingPriceMsg.visibility = View.VISIBLE
                    panelTotal.visibility = View.GONE
                } else {
                    tvMissingPriceMsg.visibility = View.GONE
                    panelTotal.visibility = View.VISIBLE
                }
            }
            pharmacyVM.updateDetailPrescription(prescription)
        }
        // Added to BaseFragment's compositeDisposable so the RxBus subscription is released with
        // it rather than held by this lambda.
        compositeDisposable.add(disposable)
    }

    private fun initView() {
        val viewPager = binding.viewPager
        updateStepTitle()
        updateRePaymentButton()
        // With swiping disabled, pages change only through stepBooking and updateStep.
        // setupFragments always adds at least one page, so offscreenPageLimit is at least 1, as
        // ViewPager2 requires. Keeping every page alive preserves the chosen address and payment
        // method between steps.
        viewPager.isUserInputEnabled = false
        adapter = PharmacyPagerAdapter(fragments, this)
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = adapter
    }

    private fun updateStepTitle() {
        // Any step without a title here leaves the title empty.
        binding.tvTitle.text = when (stepBooking) {
            0 -> getString(R.string.prescription_image)
            1 -> getString(R.string.prescription_address)
            2 -> getString(R.string.confirm_information)
            3 -> getString(R.string.confirm_information)
            else -> ""
        }
        // OR-ing the flag is idempotent, so repeated calls keep the gross price struck through
        // without stacking anything.
        binding.tvGrossPrice.paintFlags = binding.tvGrossPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun updateRePaymentButton() {
        // Only the PaymentProcessing status overrides the label. Otherwise the layout's default
        // text stays.
        if (orderRequest?.status == "PaymentProcessing") {
            binding.btnAction.text = getString(R.string.re_payment)
        }
    }

    private fun setEvent() {
        binding.btnBack.setOnClickListener {
            goBack()
        }
        // Tapping a step on either indicator jumps straight to that index without the validation
        // that submitCurrentStep applies.
        binding.stepView.setListener(object : StepView.StepListener {
            override fun onStepSelected(step: Int) {
                stepBooking = step
                updateStep()
            }
        })
        binding.stepViewV2.setListener(object : StepView.StepListener {
            override fun onStepSelected(step: Int) {
                stepBooking = step
                updateStep()
            }
        })
        binding.btnCancel.setOnClickListener {
            showCancelMenu(it)
        }
        binding.btnAction.setOnClickListener {
            submitCurrentStep()
        }
        // The root view must be focusable and focused to receive key events for the back-key
        // listener.
        view?.run {
            this.isFocusableInTouchMode = true
            this.requestFocus()
            this.setOnKeyListener { v, keyCode, event ->
                onKeyBack(v, keyCode, event)
            }
        }
    }

    /**
     * Always returns false, so the back key is not consumed and the activity may also handle it
     * after goBack runs.
     */
    private fun onKeyBack(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            goBack()
        }
        return false
    }

    /**
     * Steps back one page, for example from 1 to 0. At step 0 a reorder asks for confirmation, and
     * any other flow clears the promotion and finishes.
     */
    private fun goBack() {
        if (stepBooking > 0) {
            stepBooking--
            updateStep()
        } else {
            val isReorder = (requireActivity() as? PharmacyBookingActivity)?.isReorder() == true
            if (isReorder) {
                showExitDialog()
            } else {
                PromotionState.INSTANCE.clearSelection()
                requireActivity().finish()
            }
        }
    }

    /**
     * Confirming finishes the activity without clearing PromotionState here; onDestroy clears it.
     */
    private fun showExitDialog() {
        val exitDialog = ExitDialog()
        exitDialog.setListener(object : ExitDialog.Listener {
            override fun onConfirm() {
                requireActivity().finish()
            }
        })
        exitDialog.show(childFragmentManager, null)
    }

    // Steps: 0 = prescription, 1 = address or payment method, 3 = confirmation
    private fun submitCurrentStep() {
        // isReorder is false when the host is not a PharmacyBookingActivity. The step 0 branch
        // below still casts the host unconditionally, so step 0 requires a
        // PharmacyBookingActivity.
        val isReorder = if (requireActivity() is PharmacyBookingActivity) {
            (requireActivity() as PharmacyBookingActivity).isReorder()
        } else {
            false
        }
        when (stepBooking) {
            0 -> {
                // The single-page booking types submit from step 0 as soon as an address is
                // chosen, falling back to id 0 when a prescription or address id is absent.
                if ((requireActivity() as PharmacyBookingActivity).getBookingType() == "reorder_medical") {
                    if (addressFragment?.selectedAddress == null) {
                        showErrorDialog(getString(R.string.input_prescription_address))
                    } else {
                        pharmacyVM.reorderMedical(
                            RequestSubmitReorderMedical(
                                (activity as PharmacyBookingActivity?)?.getPrescriptionId() ?: 0,
                                addressFragment?.selectedAddress?.id ?: 0,
                            )
                        )
                    }
                } else if ((requireActivity() as PharmacyBookingActivity).getBookingType() == "nomarl") {
                    if (addressFragment?.selectedAddress == null) {
                        showErrorDialog(getString(R.string.input_prescription_address))
                    } else {
                        pharmacyVM.submitPrescription(
                            SubmitPrescriptionRequest(
                                (activity as PharmacyBookingActivity?)?.getPrescriptionId() ?: 0,
                                addressFragment?.selectedAddress?.id ?: 0
                            )
                        )
                    }
                } else if (isReorder) {
                    // A reorder needs at least one order on the price page. A missing price then
                    // sends a price request, whose priceRequestSent observer finishes the
                    // activity. Otherwise the cursor moves to page 1.
                    if (priceFragment!!.hasOrders()) {
                        if (pharmacyVM.prescription?.missingPrice == true) {
                            pharmacyVM.requestPrescriptionPrice(
                                (activity as PharmacyBookingActivity?)?.getPrescriptionId() ?: 0
                            )
                        } else {
                            stepBooking++
                            updateStep()
                        }
                    } else {
                        showErrorDialog(getString(R.string.prescription_order_must_greater_than_0))
                    }
                } else {
                    // Non-reorder flows skip the order-count check but use the same missing-price
                    // rule.
                    if (pharmacyVM.prescription?.missingPrice == true) {
                        pharmacyVM.requestPrescriptionPrice(
                            (activity as PharmacyBookingActivity?)?.getPrescriptionId() ?: 0
                        )
                    } else {
                        stepBooking++
                        updateStep()
                    }
                }
            }

            1 -> {
                // In the notification layout, page 1 is the payment page.
                if (fromNotification) {
                    val method = paymentFragment?.getSelectedPaymentMethod()
                    if (method == null) {
                        paymentFragment?.showSelectPaymentMethodError()
                    } else {
                        // Only methods whose parent code is "VelsaRen" have their balance checked
                        // first. Other methods go straight to updatePaymentMethod.
                        if (method.parentCode == "VelsaRen" && !checkPaymentMethod(method)) {
                            return
                        }
                        // The request uses the method's code, or its parentCode when code is null,
                        // plus the voucher code if a voucher is set.
                        pharmacyVM.payOrder(
                            orderRequest?.id ?: -1,
                            PaymentMethodRequest(
                                method.code ?: method.parentCode,
                                paymentFragment?.getVoucher()?.promoMixVoucherCode
                            )
                        )
                    }
                } else {
                    // In this layout page 1 is the address page. The chosen address is stored in
                    // the view model, and the button stays disabled until the result or error
                    // observer, or enableActionButton, re-enables it.
                    val address = addressFragment?.selectedAddress
                    if (address == null) {
                        showErrorDialog(getString(R.string.input_prescription_address))
                    } else {
                        pharmacyVM.customerAddress.value = address
                        binding.btnAction.isEnabled = false
                        if (isReorder) {
                            pharmacyVM.reorderPrescription()
                        } else {
                            val order = orderRequest
                            if (order != null) {
                                val status = order.status
                                // Finished or canceled orders are reordered. Any other status is
                                // approved with the selected address. In this layout
                                // setupFragments did not create paymentFragment, so the payment
                                // and voucher codes passed here are null.
                                if (status == "Finished" || status == "Canceled") {
                                    pharmacyVM.reorderPrescription()
                                } else {
                                    val approve = OrderRequestApprove(
                                        addressFragment?.selectedAddress?.id,
                                        paymentFragment?.getSelectedPaymentMethod()?.code,
                                        paymentFragment?.getVoucher()?.promoMixVoucherCode,
                                    )
                                    pharmacyVM.approveOrder(approve, orderRequest!!.id)
                                }
                            } else {
                                pharmacyVM.submitPrescription(
                                    SubmitPrescriptionRequest(
                                        (activity as PharmacyBookingActivity?)?.getPrescriptionId() ?: 0,
                                        addressFragment?.selectedAddress?.id ?: 0
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // submitCurrentStep only ever advances from 0 to 1, so stepBooking reaches 3 only
            // through goToStep or a step view. This branch repeats the step 1 submission without
            // the address check.
            3 -> {
                binding.btnAction.isEnabled = false
                if (isReorder) {
                    pharmacyVM.reorderPrescription()
                } else {
                    val order = orderRequest
                    if (order != null) {
                        val status = order.status
                        if (status == "Finished" || status == "Canceled") {
                            pharmacyVM.reorderPrescription()
                        } else {
                            val approve = OrderRequestApprove(
                                addressFragment?.selectedAddress?.id,
                                paymentFragment?.getSelectedPaymentMethod()?.code,
                                paymentFragment?.getVoucher()?.promoMixVoucherCode,
                            )
                            pharmacyVM.approveOrder(approve, orderRequest!!.id)
                        }
                    } else {
                        pharmacyVM.submitPrescription(
                            SubmitPrescriptionRequest(
                                (activity as PharmacyBookingActivity?)?.getPrescriptionId() ?: 0,
                                addressFragment?.selectedAddress?.id ?: 0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the address screen in "new" mode. A RESULT_OK reply with addressRequestCode makes
     * onActivityResult refresh the address list so the new entry appears.
     */
    override fun onBackRequested() {
        val intent = Intent(requireContext(), AddressActivity::class.java)
            .apply {
                putExtra("new", true)
            }
        startActivityForResult(intent, addressRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                addressRequestCode -> {
                    addressFragment?.refreshList()
                }
            }
        }
    }

    /**
     * Lets the host or child pages move the cursor directly. No range check is made, and
     * updateStep applies the value.
     */
    fun goToStep(step: Int) {
        stepBooking = step
        updateStep()
    }

    /**
     * Public counterpart to the disabling done in submitCurrentStep, for callers outside this
     * fragment's observers.
     */
    fun enableActionButton() {
        binding.btnAction.isEnabled = true
    }

    /**
     * Refreshes title and button text first, then both indicators, then smooth-scrolls the pager
     * to the same index.
     */
    private fun updateStep() {
        updateStepTitle()
        updateButtonText()
        binding.apply {
            stepView.setStep(stepBooking)
            stepViewV2.setStep(stepBooking)
            viewPager.setCurrentItem(stepBooking, true)
        }
    }

    /**
     * Also toggles the cancel button as a side effect. Step 0 shows it whenever an order exists,
     * and step 1 hides it. Steps other than 0 and 1 get an empty button label.
     */
    private fun updateButtonText() {
        binding.btnAction.text = when (stepBooking) {
            0 -> {
                if (orderRequest != null) {
                    binding.btnCancel.visibility = View.VISIBLE
                } else {
                    binding.btnCancel.visibility = View.GONE
                }
                if (orderRequest?.status == "PaymentProcessing") {
                    getString(R.string.re_payment)
                } else {
                    getString(R.string.next)
                }
            }

            1 -> {
                binding.btnCancel.visibility = View.GONE
                getString(R.string.dat_mua_thuoc)
            }

            else -> ""
        }
    }

    private fun showCancelMenu(view: View) {
        // The popup is anchored to btnCancel.
        val popupMenu = PopupMenu(requireContext(), binding.btnCancel)
        popupMenu.menuInflater.inflate(R.menu.poupup_menu_cancel_pharmacy, popupMenu.menu)
        // The item at index 1 of the menu resource is shown only for AppPending orders. The
        // resource must hold at least two items, or getItem throws.
        popupMenu.menu.getItem(1).isVisible = false
        if (orderRequest?.status == "AppPending") {
            popupMenu.menu.getItem(1).isVisible = true
        }
        popupMenu.setOnMenuItemClickListener { onMenuItemSelected(it) }
        popupMenu.show()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Returns true for every id, so the click is consumed even when it matches neither item.
        when (item.itemId) {
            R.id.idReplace -> {
                showReplaceReasonDialog()
            }

            R.id.idCancel -> {
                showCancelReasonDialog()
            }
        }
        return true
    }

    private fun showCancelReasonDialog() {
        val dialog = CancelReasonDialog.Companion.newInstance("Lý do hủy đơn hàng", "")
        dialog.setListener(object : CancelReasonDialog.CancelListener {
            override fun onCanceled(reason: CanceledStatus) {
                // Does nothing when there is no order to cancel.
                val orderId = orderRequest ?: return
                pharmacyVM.cancelOrder(
                    orderId.id,
                    reason
                )
            }
        })
        dialog.show(childFragmentManager, null)
    }

    private fun showReplaceReasonDialog() {
        val replaceDialog = ReplaceReasonDialog.newInstance("Lý do đổi nhà thuốc", "")
        replaceDialog.setListener(object : ReplaceReasonDialog.ReasonSelectListener {
            override fun onCanceled(reason: CanceledStatus) {
                // Does nothing when there is no order to act on.
                val orderId = orderRequest ?: return
                pharmacyVM.replacePharmacy(
                    orderId.id,
                    reason
                )
            }
        })
        replaceDialog.show(childFragmentManager, null)
    }

    /**
     * Only the OpenDeposit choice launches the deposit screen, whose result reloads the wallet
     * through resultLauncher.
     */
    private fun showDepositDialog() {
        PaymentUtils.showNotEnoughMoneyDialog(parentFragmentManager) { depositType ->
            if (depositType == DepositSource.OpenDeposit) {
                resultLauncher.launch(Unit)
            }
        }
    }

    /**
     * Marks the local order PaymentProcessing so step 0 labels show re-payment afterwards, and
     * copies the selected address text to the address page.
     */
    private fun openPayment(orderId: Int, amount: Long) {
        orderRequest?.status = "PaymentProcessing"
        if (addressFragment?.selectedAddress != null) {
            addressFragment?.setFullAddress(addressFragment?.selectedAddress?.fullAddress)
        }
        paymentAmount = amount.toDouble()
        // Payment starts only when the host is a BasePaymentActivity. The currency is set on the
        // pre-transaction info before it is handed over, and the amount is passed as text, for
        // example 150000L becomes "150000".
        if (requireActivity() is BasePaymentActivity) {
            paymentFragment?.getPreTransInfo()?.currencyCode = "VND"
            (requireActivity() as? BasePaymentActivity)?.startPayment(
                context = binding.btnAction,
                paymentAmount = amount.toString(),
                paymentMethod = paymentFragment?.getSelectedPaymentMethod(),
                preTransInfoResponse = paymentFragment?.getPreTransInfo(),
                orderId = orderId,
                promoMixVoucherCode = paymentFragment?.getVoucher()?.promoMixVoucherCode,
                verifyData = paymentFragment?.getVoucherRequest()?.verifyData
            )
        }
    }

    /**
     * Only one specific parentCode in the notification flow pays as soon as it is selected. This
     * needs paymentFragment and its selected method's code to be non-null, because of the !!.
     */
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        if (paymentMethod.parentCode == "Momo" && fromNotification) {
            pharmacyVM.payOrder(
                orderRequest?.id ?: -1, PaymentMethodRequest(
                    paymentFragment?.getSelectedPaymentMethod()?.code!!,
                    paymentFragment?.getVoucher()?.promoMixVoucherCode,
                )
            )
        }
    }

    /**
     * Takes the amount from prescriptionDetail, or 0.0 when absent, and the discount from the
     * current voucher. It returns whatever the validateAmount callback stored before that call
     * returned, or false if the callback has not run. A false result also opens the deposit
     * dialog.
     */
    private fun checkPaymentMethod(
        selectedPaymentMethod: PaymentMethod,
    ): Boolean {
        val paymentAmount =
            pharmacyVM.prescriptionDetail.value?.paymentAmount ?: 0.0
        val discountAmount =
            paymentFragment?.getVoucher()?.discountAmount
        var check = false
        PaymentUtils.validateAmount(selectedPaymentMethod, paymentAmount, discountAmount) {
            if (!it) {
                showDepositDialog()
            }
            check = it
        }
        return check
    }

    /**
     * Hands back the stored fragment instances by position. The item count is fixed by the list
     * built in setupFragments.
     */
    class PharmacyPagerAdapter(
        private val data: ArrayList<Fragment>,
        context: Fragment,
    ) :
        FragmentStateAdapter(context) {
        override fun getItemCount(): Int = data.size
        override fun createFragment(position: Int): Fragment = data[position]
    }

    /**
     * Runs on lifecycleScope, whose default dispatcher is the main thread, so the view updates are
     * made there. With a null price, the gross value becomes the bottom price and no
     * strike-through is shown. With gross 200000 and price 180000, the struck gross shows 200000,
     * the bottom shows 180000, and the price page gets both values.
     */
    override fun onPriceUpdated(
        grossPrice: Double?,
        price: Double?,
        screenName: String?
    ) {
        lifecycleScope.launch {
            binding.apply {
                if (price != null) {
                    // -1 for both prices means there is no promotion price to show
                    if (price == -1.0 && grossPrice == -1.0) {
                        tvGrossPrice.visibility = View.GONE
                        // In this branch the bottom price keeps its previous text, and the price
                        // page is told there is no gross price.
                        priceFragment?.updateLocation(null, 0.0)
                    } else {
                        tvGrossPrice.visibility = View.VISIBLE
                        tvGrossPrice.text = formatPrice(grossPrice)
                        tvPriceBottom.text = formatPrice(price)
                        priceFragment?.updateLocation(grossPrice, price)
                    }
                } else {
                    tvGrossPrice.visibility = View.GONE
                    tvPriceBottom.text = formatPrice(grossPrice)
                    priceFragment?.updateLocation(null, 0.0)
                }
            }
        }
    }

    /**
     * Voucher changes cause no update here. The payment page's voucher is read directly through
     * getVoucher when submitting or paying.
     */
    override fun onVoucherApplied(voucher: VoucherResponse?, isSelected: Boolean) {
    }
}
