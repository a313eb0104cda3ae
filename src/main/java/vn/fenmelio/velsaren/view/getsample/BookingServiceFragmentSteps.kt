/*
 * Runs a four-step booking flow for one service: a ViewPager2 with swiping turned off holds the
 * step pages, and a StepView shows the current step. Pages change only through showPage, and each
 * caller sets the StepView itself. The Next button checks the current step and passes its choices
 * to ServiceConfirmationViewModel before moving on; step 3 submits the booking. Payment runs in
 * TakingSamplePaymentProcessActivity once paymentReady fires, and onActivityResult then either
 * announces the order through MainActivity or returns to the payment step. The footer prices are
 * kept in shared fields that the voucher listener writes and the address step reads.
 */
package vn.fenmelio.velsaren.view.getsample

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.address.AddressViewModel
import app.attrs.ToastUtils
import app.booking.BookingPagerAdapter
import app.booking.BookingSteps
import app.booking.PreOrderTakingSampleData
import app.booking.ServiceBookingArgs
import app.booking.ServiceConfirmationViewModel
import app.dialogs.MomoPaymentDialog
import app.dialogs.MomoPaymentListener
import app.event.ChangeBottomNavVisibility
import app.event.EventBus2
import app.event.EventOrderSuccess
import app.event.UserPreferences
import app.payment5.DepositSource
import app.payment5.PaymentUtils
import app.payment5.VoucherListener
import app.promotion3.PromotionState
import app.ui.click.BaseFragment
import app.util.errorMessage
import app.util.formatPrice
import app.view.deposit.DepositActivityContract
import binding.FragmentServicebookingStepsBinding
import com.google.android.material.button.MaterialButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.exception.NetException
import vn.fenmelio.velsaren.model.TimeSlot
import vn.fenmelio.velsaren.payment.model.PaymentMethod
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.address.AddressActivity
import vn.fenmelio.velsaren.view.address.AddressListFragment
import vn.fenmelio.velsaren.view.customview.StepView
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse

/**
 * Serves as the ActionListener of AddressListFragment only through onBackRequested, which opens
 * AddressActivity to add an address.
 */
class BookingServiceFragmentSteps: BaseFragment(), AddressListFragment.ActionListener {

    private var _binding: FragmentServicebookingStepsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because the backing field is null there.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ServiceConfirmationViewModel
    private lateinit var addressViewModel: AddressViewModel
    private lateinit var adapter: BookingPagerAdapter
    /**
     * Holds the step page fragments, built in onCreateView from the navigation argument; every
     * Next click and voucher callback reads its infoFragment or sampleFragment.
     */
    private lateinit var stepFragments: BookingSteps

    /**
     * Last prices reported by the voucher listener. A null discount shows only the gross price; a
     * discount and gross both equal to -1.0 fall back to the service's own priceDisplay.
     */
    private var grossPrice: Double? = 0.0
    private var discountPrice: Double? = 0.0
    private var promoMessage: String? = ""
    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the fragment is started; a true answer reloads the wallet in the payment page.
     */
    private val resultLauncher = registerForActivityResult(DepositActivityContract()) {
        if (it) {
            stepFragments.sampleFragment.loadWallet()
        }
    }

    /**
     * Goes back one page while above the StepView minimum, for example from step 2 to step 1. At
     * the minimum it clears voucher codes and pops the navigation stack; clearVoucherCodes runs
     * once if the detail is open, once more if it is not visible, and so may run zero, one or two
     * times.
     */
    private fun navigateBack() {
        val stepView = binding.stepView
        val currentStep = stepView.getCurrentStep()
        if (currentStep > stepView.getMinStep()) {
            val prev = currentStep - 1
            stepView.setStep(prev)
            showPage(prev)
        } else {
            with(PromotionState.INSTANCE) {
                if (isDetailOpen()) {
                    clearVoucherCodes()
                }
                if (!isDetailVisible()) {
                    clearVoucherCodes()
                }
            }
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ViewModels are scoped to this fragment, so they outlive view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this)[ServiceConfirmationViewModel::class.java]
        addressViewModel = ViewModelProvider(this)[AddressViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? MainActivity)?.let {
            // Hides the bottom navigation only when the host is MainActivity; onResume posts
            // ChangeBottomNavVisibility(true) afterwards.
            it.setBottomNavVisibility(View.GONE)
        }

        val view = inflater.inflate(R.layout.fragment_servicebooking_steps, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnNext = findRequiredView<MaterialButton>(R.id.btnNext)
        // Looked up only so that a layout without containerPrice fails here with its resource
        // name.
        findRequiredView<LinearLayout>(R.id.containerPrice)
        val stepView = findRequiredView<StepView>(R.id.stepView)

        val toolbar = findRequiredView<Toolbar>(R.id.toolbar)
        val tvGrossPrice = findRequiredView<TextView>(R.id.tvGrossPrice)
        val tvPrice = findRequiredView<TextView>(R.id.tvPrice)
        val tvServiceName = findRequiredView<TextView>(R.id.tvServiceName)
        val tvTitle = findRequiredView<TextView>(R.id.tvTitle)

        val viewpager = findRequiredView<ViewPager2>(R.id.viewpager)
        // The constructor arguments are positional, so their order must match the binding class.
        _binding = FragmentServicebookingStepsBinding(
            view as LinearLayout, btnNext, stepView, toolbar, tvGrossPrice,
            tvPrice, tvServiceName, tvTitle, viewpager
        )

        // Needs the serviceData argument; its priceDisplay is also the fallback footer price.
        val safeArgs: ServiceBookingArgs by navArgs()
        val service = safeArgs.serviceData

        stepFragments = BookingSteps(this, service)
        // The payment page starts disabled.
        stepFragments.sampleFragment.isEnabled = false

        adapter = BookingPagerAdapter(this)
        binding.viewpager.adapter = adapter
        // With user input off, only Next, the StepView listener and back navigation move the
        // pager; keeping one page offscreen keeps each neighbour alive.
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.offscreenPageLimit = 1
        // A preOrder argument resumes an existing order: its address and order id go to the
        // ViewModel and the flow jumps to step 2. The indicator is set here, but the page is shown
        // only after the fragments are submitted, because the pager has no pages before that.
        if (arguments?.containsKey("preOrder") == true) {
            val data = requireArguments().getParcelable<PreOrderTakingSampleData>("preOrder")!!
            viewModel.selectAddress(data.address)
            viewModel.setOrderId(data.orderId)
            binding.stepView.setStep(2)
        }
        adapter.submitFragments(stepFragments.fragments, false)
        if (arguments?.containsKey("preOrder") == true) {
            showPage(2)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val event = ChangeBottomNavVisibility(true)
        EventBus2.onNext(event)
        // OR-ing the strike-through flag keeps the other paint flags and is harmless when repeated
        // on each resume.
        binding.tvGrossPrice.paintFlags =
            binding.tvGrossPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read again from the same navigation arguments, so it is the same service as in
        // onCreateView.
        val safeArgs: ServiceBookingArgs by navArgs()
        val service = safeArgs.serviceData

        viewModel.setService(service)

        val btnNext = binding.btnNext
        val stepView = binding.stepView
        val tvGrossPrice = binding.tvGrossPrice
        val tvPrice = binding.tvPrice
        val tvServiceName = binding.tvServiceName
        tvServiceName.text = service.name
        tvPrice.text = service.priceDisplay

        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        // Each step block returns early when its check fails, so the step does not advance. Steps
        // 0 to 2 then fall through to move forward by one. Step 3 disables the button and submits,
        // and the button comes back through errorEvent, paymentReady or a non-OK activity result.
        // For example, step 1 with a pending address selects it, refreshes the footer and moves to
        // step 2.
        btnNext.setOnClickListener {
            val step = stepView.getCurrentStep()

            if (step == 0) {
                val info = stepFragments.infoFragment

                // Both a time slot and a non-empty date label are required.
                if (info.selectedTimeSlot == null || info.dateLabel.isEmpty()) {
                    activity?.let {
                        ToastUtils.showAlert(
                            it,
                            getString(R.string.err_missing_datetime)
                        )
                    }
                    return@setOnClickListener
                }
                viewModel.setDateLabel(info.dateLabel)
                val slot = info.selectedTimeSlot!!
                // The slot's startTimeName, endTimeName and isFull are force-unwrapped, so a null
                // in any of them throws NullPointerException.
                viewModel.setTimeSlot(
                    TimeSlot(slot.startTimeName!!, slot.endTimeName!!, slot.startTimeName, slot.isFull!!)
                )
            }

            if (step == 1) {
                if (addressViewModel.pendingAddress.value == null) {
                    activity?.let {
                        ToastUtils.showToast(
                            it,
                            getString(R.string.err_missing_address)
                        )
                    }
                    return@setOnClickListener
                } else {
                    viewModel.selectAddress(addressViewModel.pendingAddress.value!!)
                    // Worked example: with gross 500000.0 and discount 450000.0, the
                    // struck-through gross shows 500000 and the price shows 450000, each through
                    // formatPrice. With both at -1.0, the list price shows and promoMessage is
                    // toasted.
                    if (discountPrice != null) {
                        if (discountPrice == -1.0 && grossPrice == -1.0) {
                            tvGrossPrice.visibility = View.GONE
                            tvPrice.text = safeArgs.serviceData.priceDisplay
                            activity?.let { ToastUtils.showToast(it, promoMessage) }
                        } else {
                            tvGrossPrice.visibility = View.VISIBLE
                            tvGrossPrice.text = grossPrice.formatPrice()
                            tvPrice.text = discountPrice.formatPrice()
                        }
                    } else {
                        tvGrossPrice.visibility = View.GONE
                        tvPrice.text = grossPrice.formatPrice()
                    }
                }
            }

            if (step == 2) {
                val payment = stepFragments.sampleFragment.selectedPaymentMethod
                val transaction = stepFragments.sampleFragment.preTransInfo
                // A missing payment method or pre-transaction info opens the promo dialog instead
                // of advancing.
                if (payment == null || transaction == null) {
                    stepFragments.sampleFragment.openPromoDialog()
                    return@setOnClickListener
                } else {
                    // True means the wallet check stopped the flow and a deposit sheet was
                    // offered.
                    if (handleVelsaRenPayment(payment)) return@setOnClickListener
                    // After processPayment the click still falls through and advances to step 3.
                    viewModel.processPayment(payment, transaction)
                }
            }

            if (step == 3) {
                btnNext.isEnabled = false
                viewModel.submitBooking()
            } else {
                val next = step + 1
                stepView.setStep(next)
                showPage(next)
            }
        }

        // Tapping a step changes only the page here; no validation runs.
        stepView.setListener(object : StepView.StepListener {
            override fun onStepSelected(step: Int) {
                showPage(step)
            }
        })

        // Any error re-enables Next. A NetException is shown through its mapped code message; any
        // other error gets the generic service error.
        viewModel.errorEvent.observe(viewLifecycleOwner) { err ->
            btnNext.isEnabled = true
            if (err is NetException) {
                activity?.let {
                    ToastUtils.showToast(
                        it,
                        requireContext().errorMessage(err.code)
                    )
                }
                return@observe
            } else {
                activity?.let { ToastUtils.showToast(it, getString(R.string.err_service_error)) }
            }
        }

        // The method and pre-transaction info come from the ViewModel, not from the payment page.
        viewModel.paymentReady.observe(viewLifecycleOwner) {
            btnNext.isEnabled = true
            val payment = viewModel.getSelectedPaymentMethod()
            val transaction = viewModel.getPreTransInfo()
            startPaymentProcess(payment, transaction)
        }

        // Bound to viewLifecycleOwner, so it is removed with the view; hardware back follows the
        // same path as the toolbar icon.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        // Stores each reported price and sends the mix voucher code to the ViewModel, using an
        // empty string when there is no voucher. The footer is redrawn right away only on step 2;
        // on other steps the stored values are applied when Next leaves step 1.
        stepFragments.sampleFragment.promoListener = object : VoucherListener {
            override fun onPriceUpdated(
                gross: Double?,
                promo: Double?,
                promoMessage2: String?
            ) {
                grossPrice = gross
                discountPrice = promo
                promoMessage = promoMessage2
                val mixCode = stepFragments.sampleFragment.getVoucher()?.promoMixVoucherCode ?: ""
                viewModel.setPromoCode(mixCode)
                if (stepView.getCurrentStep() == 2) {
                    // Show prices in the footer
                    if (promo != null) {
                        if (promo == -1.0 && gross == -1.0) {
                            tvGrossPrice.visibility = View.GONE
                            tvPrice.text = safeArgs.serviceData.priceDisplay
                        } else {
                            tvGrossPrice.visibility = View.VISIBLE
                            tvGrossPrice.text = gross.formatPrice()
                            tvPrice.text = promo.formatPrice()
                        }
                    } else {
                        tvGrossPrice.visibility = View.GONE
                        tvPrice.text = gross.formatPrice()
                    }
                }
            }

            override fun onVoucherApplied(
                result: VoucherResponse?,
                success: Boolean
            ) {

            }
        }
    }

    /**
     * Any step above 2 gets the confirmation title, and only step 3 gets the booking label; every
     * other step shows Next.
     */
    private fun showPage(step: Int) {
        binding.viewpager.setCurrentItem(step, true)

        val button =
            if (step == 3) getString(R.string.book_get_sample) else
                getString(R.string.next)

        val title = when (step) {
            0 -> getString(R.string.title_step_datetime)
            1 -> getString(R.string.title_step_address)
            2 -> getString(R.string.payment_method)
            else -> getString(R.string.title_step_confirmation)
        }

        binding.tvTitle.text = title

        binding.btnNext.text = button
    }

    /**
     * Passes the service price as a string, the order id, the method, the transaction and the
     * voucher data; request code 13225 is the one onActivityResult matches for payment.
     */
    private fun startPaymentProcess(
        method: PaymentMethod,
        transaction: PreTransInfoResponse
    ) {
        val intent = Intent(requireContext(), TakingSamplePaymentProcessActivity::class.java).apply {
            putExtra("amount", viewModel.selectedService.price.toString())
            putExtra("serviceOrderId", viewModel.getServiceOrderId())
            putExtra("method", method)
            putExtra("transaction_info", transaction)
            putExtra("promoMixVoucherCode", stepFragments.sampleFragment.getVoucher()?.promoMixVoucherCode)
            putExtra("voucherRequest", stepFragments.sampleFragment.getVoucherRequest()?.verifyData)
        }
        startActivityForResult(intent, 13225)
    }

    /**
     * Returns false for any method whose parentCode is not "VelsaRen". Otherwise it returns the
     * value that blocked holds once validateAmount returns: true when the callback reported false
     * and a deposit sheet was opened.
     */
    private fun handleVelsaRenPayment(
        method: PaymentMethod
    ): Boolean {
        if (method.parentCode == "VelsaRen") {
            val amount = viewModel.selectedService.price
            val promotion = stepFragments.sampleFragment.getVoucher()?.discountAmount
            var blocked = false
            PaymentUtils.validateAmount(method, amount.toDouble(), promotion) { result ->
                if (result) {
                    blocked = false
                } else {
                    // Offer a deposit and stop the booking flow here
                    openDepositSheet()
                    blocked = true
                }
            }
            return blocked
        }
        return false
    }

    /**
     * Opens AddressActivity with "new" set to true under request code 11434; a RESULT_OK answer
     * reloads the address list.
     */
    override fun onBackRequested() {
        val intent = Intent(requireContext(), AddressActivity::class.java).apply {
            putExtra("new", true)
        }
        startActivityForResult(intent, 11434)
    }

    /**
     * Handles results in two passes. First, RESULT_OK dispatches by request code, while any other
     * result re-enables Next and, for payment, returns to step 2 when the activity set
     * require_other_payment_method. Second, the custom result codes are checked regardless of
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    13225 -> {
                        // Payment finished: announce the sample-taking order
                        launchSampleTaking()
                    }

                    11434 -> {
                        addressViewModel.loadAddresses()
                    }

                    else -> {}
                }
            }

            else -> {
                // Enable Next
                binding.btnNext.isEnabled = true
                when (requestCode) {
                    13225 -> {
                        val errorResult =
                            data?.getBooleanExtra("require_other_payment_method", false) == true
                        showConfirmationIfRequired(errorResult)
                    }

                    else -> {}
                }
            }
        }
        // These codes are not RESULT_OK, so they have already gone through the non-OK branch above
        // and re-enabled Next before acting here.
        when (resultCode) {
            6712398 -> {
                viewModel.submitBooking()
            }

            9385945 -> {
                openMomoPaymentDialog()
            }
        }
    }

    /**
     * Only DepositSource.OpenDeposit launches the deposit screen; its answer comes back through
     * resultLauncher.
     */
    private fun openDepositSheet() {
        PaymentUtils.showNotEnoughMoneyDialog(
            parentFragmentManager,
            { result ->
                if (result == DepositSource.OpenDeposit) {
                    resultLauncher.launch(Unit)
                }
            })
    }

    private fun showConfirmationIfRequired(result: Boolean) {
        // A false flag leaves the flow on its current step.
        if (result) {
            // The step indicator and the page both return to the payment step.
            binding.stepView.setStep(2)
            showPage(2)
        }
    }

    /**
     * Converts selectedDate from yyyy-MM-dd to dd/MM/yyyy. An empty or unparseable date yields an
     * empty string, and the order event is still sent with it.
     */
    private fun launchSampleTaking() {
        val summary = viewModel.getSummary()
        val sTime = viewModel.selectedDate ?: ""
        var date = ""
        if (sTime.isNotEmpty()) {
            date = try {
                val locale = Locale.getDefault()
                DateFormat.format(
                    "dd/MM/yyyy",
                    SimpleDateFormat("yyyy-MM-dd", locale).parse(sTime)
                ).toString()
            } catch (e: Exception) {
                ""
            }
        }
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        try {
            val recent = UserPreferences.recentItems
            val currentTime = formatter.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val event = EventOrderSuccess(
            "SampleTaking",
            null,
            summary.serviceName,
            summary.appointmentTime,
            summary.customerName,
            viewModel.getServiceOrderId().toString(),
            date
        )
        // Hands the success event to MainActivity, then resets the order id to -1 so the ViewModel
        // no longer points at the finished order.
        startActivity(MainActivity.newEventIntent(requireContext(), true, event))
        viewModel.setOrderId(-1)
    }

    private fun openMomoPaymentDialog() {
        // Shown within lifecycleScope, and the dialog goes on the parent fragment manager.
        lifecycleScope.launch {
            val dialog = MomoPaymentDialog()
            dialog.listener = object : MomoPaymentListener {
                // Returns to the payment step only when the selected method's parentCode is
                // "Momo".
                override fun onMomoConfirmed() {
                    val payment = viewModel.getSelectedPaymentMethod()
                    if (payment.parentCode == "Momo") {
                        binding.stepView.setStep(2)
                        showPage(2)
                    }
                }

                override fun onPaymentConfirmed() {
                    // Continue payment
                    val payment = viewModel.getSelectedPaymentMethod()
                    val transaction = viewModel.getPreTransInfo()
                    // Restarts the payment activity with the same method and transaction the
                    // ViewModel already holds.
                    startPaymentProcess(payment, transaction)
                }

            }
            dialog.show(parentFragmentManager, null)
        }
    }

    companion object {
        /** ClickRouter case 24: the toolbar's navigation icon. */
        @JvmStatic
        fun onToolbarClick(fragment: BookingServiceFragmentSteps, view: View) = fragment.navigateBack()

        /** resultLauncher's answer (app.appointment.ActionDispatcher 1): a deposit reloads the wallet. */
        @JvmStatic
        fun notifyAvailability(fragment: BookingServiceFragmentSteps, deposited: Boolean?) {
            // Null and false both leave the wallet unchanged, matching the check in
            // resultLauncher.
            if (deposited == true) fragment.stepFragments.sampleFragment.loadWallet()
        }
    }
}
