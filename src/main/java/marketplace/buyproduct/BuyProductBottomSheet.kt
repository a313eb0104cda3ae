/*
 * Shows a bottom sheet where the user picks a property option of a marketplace product and then
 * buys it or orders it as a trial. The creation arguments drive a chain of loads. Work locations
 * load first, and their arrival starts an address load. When a province code was passed, the
 * address result starts the product-detail fetch, and the detail fills the sheet. The buy button
 * checks the login token; with no token it opens login and waits for a login-success event, which
 * refetches the detail and resumes buying. Trial products are ordered directly through the view
 * model, while paid products go through a payment activity result and then NextStepNavigator.
 */
package marketplace.buyproduct

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatter
import app.enums.AppScreen
import app.enums.EntryPoint
import app.event.AppGlobals
import app.event.AppUtils
import app.event.EventBus2
import app.event.EventLoginSuccess
import app.attrs.ToastUtils
import app.gallery.SpacingItemDecoration
import app.brivevel.payment.ReOrderBriveVelContract
import app.marketplace2.MarketPlaceViewModel
import app.marketplace2.PaymentResultContract
import app.popup.BuySuccessDialog
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.ui.dialog.TrackedBottomSheetFragment
import extensions.loadImage
import marketplace.buyproduct.BuyProductBinding
import app.marketplace.call.NextStepNavigator
import market.picker.PropertyOptionAdapter
import market.picker.WorkLocationViewModel
import vn.MarketPlaceBookingViewModel
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.login.LoginActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceRequestOrders
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceResponseOrders
import io.reactivex.disposables.Disposable

class BuyProductBottomSheet : TrackedBottomSheetFragment() {

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so the
     * view hierarchy is not held once the view is gone.
     */
    private var _binding: BuyProductBinding? = null

    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared by the list and the buy logic: it holds the selected property and the city and
     * province support flags that startBuyFlow reads.
     */
    private val propertyAdapter = PropertyOptionAdapter()

    /**
     * Created lazily and scoped to this fragment; its marketplaceDetail is the source that order
     * and payment requests read.
     */
    private val orderViewModel: MarketPlaceViewModel by lazy {
        ViewModelProvider(this)[MarketPlaceViewModel::class.java]
    }

    private var detailViewModel: WorkLocationViewModel? = null

    private var serviceViewModel: MarketPlaceBookingViewModel? = null

    /**
     * Collects clinic province codes from the address response and hands them to the adapter
     * together with provinceCode.
     */
    private val provinceCodes = arrayListOf<String>()

    private var selectedLocationName: String = ""

    private var provinceCode: String? = null

    /**
     * Starts from the "item_product" argument and is overwritten by the fetched detail's isTrial;
     * the buy button uses it to choose the trial order path.
     */
    private var isTrialProduct: Boolean = false

    /**
     * Blocks a second trial order while one is in flight; it is set before requestOrders and
     * cleared when ordersResultLive emits.
     */
    private var isProcessingOrder = false

    /**
     * Set by the login-success event so that the next successful detail result resumes the
     * purchase once; that result then resets it.
     */
    private var isLoggedIn = false

    /**
     * Keeps the latest trial order response before handleOrderSuccess runs.
     */
    private var pendingOrders: MarketPlaceResponseOrders? = null

    /**
     * Holds the invoice and order ids from a successful payment result; handleOrderSuccess reads
     * its invId for paid products.
     */
    private var paymentData: CallBackPaymentData? = null

    /**
     * Invoked with true just before the sheet dismisses itself after an order or payment outcome,
     * and only when the host is MainActivity.
     */
    private var dismissListener: ((Boolean) -> Unit)? = null

    /**
     * Login-success subscription; it is replaced on each buy tap made without a token and disposed
     * in onDestroyView.
     */
    private var loginSubscription: Disposable? = null

    private val resultLauncher = registerForActivityResult(
        ReOrderBriveVelContract(),
    ) {}

    /**
     * Activity result launchers are registered as property initializers, before the fragment is
     * created. The result is cast to CallBackPaymentData, so the contract must deliver that type.
     */
    private val paymentLauncher =
        registerForActivityResult(PaymentResultContract()) { result ->
            onPaymentResult(result as CallBackPaymentData)
        }

    /**
     * Lazy because requireActivity fails before the fragment is attached; its first use is in
     * onPaymentResult.
     */
    private val paymentHandler: NextStepNavigator by lazy {
        NextStepNavigator(
            activity = requireActivity() as AppCompatActivity,
            reOrderBriveVel = resultLauncher,
            briveVelLauncher = paymentLauncher,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedLocationName = requireArguments().getString("selectedLocationName", "")
        provinceCode = requireArguments().getString("provinceCode")
        detailViewModel = ViewModelProvider(this)[WorkLocationViewModel::class.java]
        // Starts the first link of the load chain before the view exists. marketCode is read as an
        // Int and widened to Long for this call.
        detailViewModel?.loadWorkLocations(requireArguments().getInt("marketCode").toLong(), "KTN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        _binding = BuyProductBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The list is looked up by id rather than through binding; the !! in the next calls makes
        // a missing view fail at once.
        val rcv = view.findViewById<RecyclerView>(R.id.rcv_medical_examination_bottomSheet)
        observeViewModels()
        setupRecycler(rcv!!)
        binding.btnRetry.setOnClickListener(::onRetryClicked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops a later login event from refetching for a sheet whose view is gone.
        loginSubscription?.dispose()
        loginSubscription = null
        _binding = null
    }

    private fun observeViewModels() {
        // This argument only sets the initial label; the detail result later sets both the label
        // and the flag from the fetched data.
        isTrialProduct = requireArguments().getBoolean("item_product")

        if (isTrialProduct) {
            binding.tvBuynow.text = getString(R.string.txt_trial)
        }

        serviceViewModel = ViewModelProvider(this)[MarketPlaceBookingViewModel::class.java]

        // Work locations fill the adapter with the preselected location name, then request
        // addresses for the same marketCode.
        detailViewModel?.workLocations?.observe(viewLifecycleOwner) { listKpk ->
            propertyAdapter.setWorkLocations(listKpk, selectedLocationName)
            serviceViewModel?.loadAddresses(
                requireArguments().getInt("marketCode"),
                "KPK"
            )
        }

        // Each address item contributes its clinic province code; null codes are skipped by let.
        serviceViewModel?.addresses?.observe(viewLifecycleOwner) { response ->
            response.items.forEach { item ->
                item.mkClinic.provinceCode?.let { value ->
                    provinceCodes.add(value)
                }
            }

            // With no province code argument, this path stops here and the detail is not fetched.
            if (provinceCode != null) {
                propertyAdapter.setProvinceData(
                    provinceCode.orEmpty(),
                    provinceCodes
                )
                orderViewModel.fetchDetail(requireArguments().getInt("marketCode", 0))
            }
        }

        orderViewModel.detailResultLive.observe(viewLifecycleOwner) { result ->
            when (result) {

                // Empty and network-error results keep the loading container but swap the spinner
                // for the retry controls; retry restarts the whole chain from work locations.
                EmptyResult -> {
                    binding.loadContainerDetail.isVisible = true
                    binding.loadingBar.isVisible = false
                    binding.retryContainer.isVisible = true
                    activity?.let {
                        ToastUtils.show(
                            it,
                            getString(R.string.no_data)
                        )
                    }
                }

                NetworkErrorResult -> {
                    binding.loadContainerDetail.isVisible = true
                    binding.loadingBar.isVisible = false
                    binding.retryContainer.isVisible = true
                    activity?.let {
                        ToastUtils.show(
                            it,
                            getString(R.string.no_network_connection)
                        )
                    }
                }

                is ErrorResult -> {
                    // An error replaces the content with the not-available message. A null code
                    // shows the generic text; a coded error shows its message unless it is blank,
                    // in which case the layout's existing text stays.
                    binding.loadContainerDetail.isGone = true
                    binding.linearDetailContainer.isGone = true
                    binding.containerServiceNotAvailableBuy.isVisible = true
                    if (result.code == null) {
                        binding.notServiceNotAvailableBuy.text =
                            getString(R.string.txt_service_not_available)
                    } else {
                        if (!result.message.isBlank()) {
                            binding.notServiceNotAvailableBuy.text = result.message
                        }
                    }
                }

                is SuccessResult -> {
                    binding.loadContainerDetail.isGone = true
                    binding.linearDetailContainer.isVisible = true
                    val detail = result.data as MarketplaceDetail
                    // The fetched trial flag overrides the argument, so the buy path matches the
                    // loaded product.
                    isTrialProduct = detail.isTrial

                    bindDetail(detail)

                    if (isLoggedIn) {
                        // Cleared before buying, so any later detail emission does not start a
                        // second purchase.
                        isLoggedIn = false
                        startBuyFlow(isTrial = detail.isTrial, location = selectedLocationName)
                    }
                }
            }
        }

        orderViewModel.ordersResultLive.observe(this) { result ->
            val resultOrder = result as MarketPlaceResponseOrders
            // Every order response resets the in-flight flag. Trial products then go straight to
            // handleOrderSuccess, while others first show a success dialog.
            isProcessingOrder = false

            // Sản phẩm dùng thử → xử lý đơn hàng ngay
            if (orderViewModel.marketplaceDetail?.isTrial == true) {
                pendingOrders = resultOrder
                handleOrderSuccess(resultOrder)
                return@observe
            }
            // The product name falls back to an empty string when no detail is loaded.
            val popupBuy = BuySuccessDialog.factory.newInstance(
                orderViewModel.marketplaceDetail?.mkProductName ?: ""
            )
            popupBuy.setListener(object : BuySuccessDialog.BuySuccessCallback {
                // Confirm dismisses the sheet and opens MainActivity through its home-focus intent
                // instead of opening the order.
                override fun onConfirm() {
                    dismiss()
                    requireContext().startActivity(
                        MainActivity.newFocusHomeIntent(
                            requireContext(),
                            true
                        )
                    )
                }

                // Cancel also dismisses, but still opens the new order through handleOrderSuccess.
                override fun onCancel() {
                    dismiss()
                    handleOrderSuccess(resultOrder)
                }
            })
            popupBuy.show(childFragmentManager, "")
        }

        // Work-location load errors only produce a toast; the retry controls are not shown for
        // them.
        detailViewModel?.error?.observe(viewLifecycleOwner) {
            activity?.let { it1 ->
                ToastUtils.show(
                    it1,
                    it.message
                )
            }
        }

        propertyAdapter.setOnItemClickListener {
            // The click position arrives untyped and is cast to Int; the cast throws if the
            // adapter passes anything else.
            val item = propertyAdapter.getProperty(it as Int)
            setPriceLabels(
                item.basePriceDisplay,
                item.priceDisplay,
                item.discountValueDisplay,
            )
        }

        binding.btnBuy.setOnClickListener(::onBuyClicked)
    }

    private fun bindDetail(detail: MarketplaceDetail) {
        // The title and image come from the creation arguments, not from the fetched detail.
        binding.titleProduct.text =
            requireArguments().getString("productName")
        binding.imgIcTitleBottomSheet.isGone = true
        binding.imgIcTitleBottomSheet.loadImage(
            requireArguments().getString("productImage"),
            R.drawable.ic_placeholder
        )
        if (detail.isTrial) {
            binding.tvBuynow.text = getString(R.string.txt_trial)
        } else {
            binding.tvBuynow.text = getString(R.string.buy_now)
        }

        // getOrNull skips the price labels when the position argument is outside the property
        // list, for example position 3 with two properties. The adapter still receives that same
        // position.
        detail.properties.getOrNull(requireArguments().getInt("selectedPosition"))
            ?.let {
                setPriceLabels(
                    basePrice = it.basePriceDisplay,
                    salePrice = it.priceDisplay,
                    discount = it.discountValueDisplay
                )
            }
        propertyAdapter.setProperties(
            detail.properties,
            requireArguments().getInt("selectedPosition"),
            true
        )

        // mkUnitId picks the usage text: 1 is single use, 2 passes the quantity as a string (qty 5
        // becomes "5") plus the duration, and 3 passes the duration only. Any other value leaves
        // the previous text in place.
        when (detail.mkUnitId) {
            1 -> {
                binding.txtUnitTitle.text = getString(R.string.txt_use_only_one)
            }

            2 -> {
                binding.txtUnitTitle.text =
                    getString(
                        R.string.txt_use_multiple_times,
                        detail.qty.toString(),
                        detail.mkUnitDurationDisplay
                    )
            }

            3 -> {
                binding.txtUnitTitle.text =
                    getString(R.string.txt_use_many_in_time, detail.mkUnitDurationDisplay)
            }
        }

    }

    private fun handleOrderSuccess(orders: MarketPlaceResponseOrders) {
        // For a paid product, the invoice id comes from paymentData, which is null when no payment
        // result stored one. For a trial, or when no detail is loaded, the first of
        // mkServiceInvIds is used, which needs at least one id.
        val invId = if (orderViewModel.marketplaceDetail?.isTrial == false) {
            paymentData?.invId
        } else {
            orders.mkServiceInvIds[0]
        }
        MainActivity.start(
            requireContext(),
            invId,
            EntryPoint.ActiveFromBuyProductBottomSheet
        )
        // The listener call and dismissal happen only when the host is MainActivity; anywhere else
        // the sheet stays open after starting MainActivity.
        if (activity is MainActivity) {
            dismissListener?.invoke(true)
            dismiss()
        }
    }

    private fun onBuyClicked(view: View) {
        screenTracker.updateTimestamp()
        screenTracker.recordAction(AppScreen.LIST_DOCTOR_CONSULTATION_FLOW_VIEW_BUTTON_BUY, null)
        val context = requireActivity()
        // An empty token opens LoginActivity and defers the purchase instead of starting it.
        val isLoginOk = if (AppUtils.isTokenEmpty()) {
            context.startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
            false
        } else {
            true
        }

        if (isLoginOk) {
            startBuyFlow(
                isTrialProduct,
                selectedLocationName
            )
        } else {
            // The previous subscription is disposed so that repeated taps before logging in leave
            // only one listener; the error handler ignores errors.
            loginSubscription?.dispose()
            loginSubscription = EventBus2.observe(
                EventLoginSuccess::class.java
            ).subscribe({ _: EventLoginSuccess ->
                isLoggedIn = true
                // Refetching the detail, rather than buying directly, lets the detail observer
                // resume the flow with fresh data once isLoggedIn is true.
                orderViewModel.fetchDetail(requireArguments().getInt("marketCode", 0))
            }, { _ -> })
        }
    }

    private fun startBuyFlow(
        isTrial: Boolean,
        location: String?
    ) {
        // Only the trial branch sets this flag, so it blocks re-entry only while a trial order is
        // pending.
        if (isProcessingOrder) return
        val currentProperty = propertyAdapter.getSelectedProperty()
        if (isTrial) {
            isProcessingOrder = true
            // A missing detail falls back to product id -1 and a missing property code falls back
            // to an empty string; the price is converted with toInt.
            orderViewModel.requestOrders(
                MarketPlaceRequestOrders(
                    productId = orderViewModel.marketplaceDetail?.mkProductId ?: -1,
                    propertyCode = currentProperty.mkPropertyCode ?: "",
                    paymentAmount = currentProperty.price.toInt(),
                    affiUserMappingId = DateFormatter.affiUserMappingId,
                    aihLinkId = AppGlobals.selectedIndex
                )
            )
        } else {
            // When the adapter flags the city or province as unsupported, only properties with the
            // two listed codes go through the location dialog; the others pay directly.
            if (propertyAdapter.isCityUnsupported || propertyAdapter.isProvinceUnsupported) {
                if (propertyAdapter.getSelectedProperty().mkPropertyCode == "KPK"
                    || propertyAdapter.getSelectedProperty().mkPropertyCode == "KTN"
                ) {
                    showLocationDialog(
                        location,
                        currentProperty
                    )
                } else {
                    launchPayment(currentProperty)
                }
            } else {
                // Payment starts only when the detail has a unit id; a null unit id or a missing
                // detail shows the no-service toast instead.
                if (orderViewModel.marketplaceDetail?.mkUnitId != null) {
                    launchPayment(currentProperty)
                } else {
                    activity?.let {
                        ToastUtils.show(
                            it,
                            getString(R.string.tv_khong_co_dich_vu_nao)
                        )
                    }
                }
            }
        }
    }

    private fun showLocationDialog(
        location: String?,
        currentProperty: PropertiesDisplayMarketPlace
    ) {
        val dialog = ProductPriceDialog()
        val detail = orderViewModel.marketplaceDetail
        // Without a detail or a location, the dialog is shown with no selection and no listener,
        // so confirming it starts no payment.
        if (detail != null && location != null) {
            dialog.setSelection(currentProperty, detail, location)
            dialog.setListener {
                // The adapter's selection is read again at confirm time rather than using
                // currentProperty, so a change made while the dialog was open is the one paid for.
                val selectedProperty = propertyAdapter.getSelectedProperty()
                if (orderViewModel.marketplaceDetail?.mkUnitId != null) {
                    launchPayment(selectedProperty)
                } else {
                    activity?.let {
                        ToastUtils.show(
                            it,
                            getString(R.string.tv_khong_co_dich_vu_nao)
                        )
                    }
                }
            }
        }
        dialog.show(childFragmentManager, "NoLocationSupportDialog")
    }

    private fun onRetryClicked(view: View) {
        binding.loadingBar.isVisible = true
        // isInvisible keeps the retry area's layout space while the spinner shows; reloading work
        // locations reruns the address and detail loads too.
        binding.retryContainer.isInvisible = true
        detailViewModel?.loadWorkLocations(requireArguments().getInt("marketCode").toLong(), "KTN")
    }

    private fun onPaymentResult(data: CallBackPaymentData) {
        // A -1 invoice id or order id ends the flow without storing any ids; the sheet closes only
        // when the host is MainActivity.
        if (data.invId == -1 || data.orderId == -1) {
            if (activity is MainActivity) {
                dismissListener?.invoke(true)
                dismiss()
            }
            return
        }
        // The ids are stored before the availability check so that handleOrderSuccess can read
        // invId later; the check's completion callback does nothing.
        paymentData = CallBackPaymentData(data.invId, data.orderId)
        paymentHandler.checkServiceAvailability(data.invId) {}
    }

    private fun setPriceLabels(basePrice: String?, salePrice: String?, discount: String?) {
        binding.txtOldPriceBtSheet.isGone = true
        binding.txtOldPriceBtSheet.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.txtOldPriceBtSheet.text = basePrice
        binding.txtOldPriceBtSheet.text = salePrice
        binding.txtOldPriceBtSheet.text = discount
        binding.txtOldPriceBtSheet.isGone = true
    }

    /**
     * The caller sets this before an outcome occurs; if it is unset, outcomes dismiss the sheet
     * with no notification.
     */
    fun setOnDismissListener(isDismiss: (Boolean) -> Unit) {
        this.dismissListener = isDismiss
    }

    private fun launchPayment(currentProperty: PropertiesDisplayMarketPlace) {
        // When no detail is loaded, the launcher receives null input.
        paymentLauncher.launch(
            orderViewModel.marketplaceDetail?.let { d ->
                InputPaymentData(
                    itemSelected = currentProperty,
                    marketDetail = d
                )
            }
        )
    }

    private fun setupRecycler(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(requireContext())
        // The 10dp gap between rows is converted to pixels for the current screen density.
        val space = ToastUtils.dpToPx(10f, requireContext())
        view.addItemDecoration(SpacingItemDecoration(space))
        view.adapter = propertyAdapter
    }

    override fun getTheme() = R.style.RadiusBottomSheetDialogStyle

    /**
     * The screen reported to the tracking base class for this sheet.
     */
    override fun trackingAction() = AppScreen.LIST_DETAIL_MKSERVICE

    companion object Factory {
        /** ConsumerDispatcher 0 / 1: the login-success subscription's onNext and onError. */
        @JvmStatic
        fun invokeSubscriberStatic(callback: Function1<Any?, Any?>, value: Any?) { callback.invoke(value) }

        /**
         * Passes the value to the callback, the same way as invokeSubscriberStatic.
         */
        @JvmStatic
        fun invokeObserverStatic(callback: Function1<Any?, Any?>, value: Any?) { callback.invoke(value) }

        /** ViewClickDispatcher 0 / 1, in the order the sheet sets them: retry, then buy. */
        @JvmStatic
        fun onPrimaryActionClick(sheet: BuyProductBottomSheet, view: View) = sheet.onRetryClicked(view)

        @JvmStatic
        fun onSecondaryActionClick(sheet: BuyProductBottomSheet, view: View) = sheet.onBuyClicked(view)

        /**
         * All creation data travels in the arguments bundle, which keeps it across fragment
         * recreation. isTrial is stored under "item_product", the key that observeViewModels
         * reads.
         */
        fun newInstance(
            marketCode: Int,
            selectedPosition: Int,
            productName: String,
            productImage: String,
            isTrial: Boolean,
            selectedLocationName: String,
            provinceCode: String
        ): BuyProductBottomSheet {
            return BuyProductBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("marketCode", marketCode)
                    putInt("selectedPosition", selectedPosition)
                    putString("productName", productName)
                    putString("productImage", productImage)
                    putBoolean("item_product", isTrial)
                    putString("selectedLocationName", selectedLocationName)
                    putString("provinceCode", provinceCode)
                }
            }
        }
    }
}
