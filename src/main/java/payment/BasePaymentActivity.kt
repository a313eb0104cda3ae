/*
 * Runs a multi-step payment flow on top of PaymentViewModel. startTransaction records the order
 * data and selected method, then either fetches a transaction code or, for Momo, a service.
 * LiveData observers registered in onCreate turn each view-model result into the next step:
 * submitting a zero-amount transaction, opening a wallet or browser, checking a ShopeePay
 * transaction, or calling the abstract hooks that subclasses implement. Activity results and
 * deep-link intents re-enter the same chain through checkShopeePayTransaction or
 * requestTransactionCode. The selected method, code, amount, token and retry count live in the
 * view model, and results are only acted on once onCreate has attached the observers.
 */
package payment

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.result.PaymentState
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.event.AppGlobals
import app.ui.click.BaseActivity
import app.payment5.BasePaymentMetaData
import app.payment5.DepositDialogListener
import app.payment5.PaymentUtils.checkKycAndShow
import app.payment5.PaymentUtils.loadConfigs
import app.payment5.PaymentViewModel
import com.android.volley.toolbox.e_2
import dialogs.NotEnoughMoneyDialog
import ext.hasInternet
import ext.showSuccessToast
import ext.showToast
import app.ui.dialog.ResultInfoDialog
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.clipboard.PaymeController
import app.payment.model.PaymentFromAihRequest
import app.payment.model.PaymentRequest
import paymerequest.OpenPaymentRequest
import paymesetup.PaymeControllerFactory
import payment.cleanup.TransactionStore
import user.UserUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.payment.cleaner.ProcessingTransaction
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayResponse
import vn.fenmelio.velsaren.payment.model.MomoInfo
import vn.fenmelio.velsaren.payment.model.MomoResult
import vn.fenmelio.velsaren.payment.model.PaymentResponse
import vn.fenmelio.velsaren.payment.model.MomoTokenResponse
import vn.fenmelio.velsaren.payment.model.PaymeInfo
import vn.fenmelio.velsaren.payment.model.PaymentMethod
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse
import vn.fenmelio.velsaren.payment.model.ShopeePayResponse
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest
import vn.fenmelio.velsaren.payment.model.TransactionRequest
import vn.fenmelio.velsaren.payment.model.TransactionCodeResponse
import vn.fenmelio.velsaren.payment.model.TransactionResponse
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData

/**
 * Base activity xử lý logic thanh toán
 */
abstract class BasePaymentActivity : BaseActivity() {

    /**
     * ViewModelProvider scopes this to the activity, so every method below and every observer
     * reads and writes the same instance and its stored state.
     */
    val viewModel: PaymentViewModel by lazy { ViewModelProvider(this)[PaymentViewModel::class.java] }

    /**
     * Written only by startTransaction. While it is null, requestTransactionCode and
     * cancelOldTransactions do nothing and createTransRequest fills its order fields with null.
     */
    var transactionState: BasePaymentMetaData? = null
        private set
    /**
     * One request code serves both the wallet request built in openEWallet and the browser
     * redirect opened from discountLive. onActivityResult therefore answers any result with this
     * code by checking the ShopeePay transaction.
     */
    private var walletRequestCode = 1475438
    /**
     * Disabled in startTransaction. In this class it is re-enabled only by the Payme status 3 and
     * default branches of handleTransactionResult; Java listeners reach it through the companion
     * accessor.
     */
    private var submitButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // The value is cast to Boolean and switches the loading indicator on or off.
            loading.observe(this@BasePaymentActivity) { if (it as Boolean) showLoading() else hideLoading() }
            error.observe(this@BasePaymentActivity) {
                hideLoading()
                onPaymentError(Throwable(it))
            }
            // Success yields a TransactionCodeResponse. Any other result, including a non-error
            // state, ends in onPaymentError, whose message is null unless the result is an
            // ErrorResult.
            paymentOptionsLive.observe(this@BasePaymentActivity) { code ->
                val response = (code as? SuccessResult)?.value as? TransactionCodeResponse
                    ?: return@observe onPaymentError(Throwable((code as? ErrorResult)?.message))
                // The order matters. cancelOldTransactions reads selectedCode, so the code must be
                // stored first. onTransactionCodeReceived checks isAmountZero, which reads the
                // amount stored by setAmount.
                selectedCode = response.transactionCode
                setAmount(response.amountSendPaymentGateway)
                cancelOldTransactions()
                onTransactionCodeReceived(getPaymentCode())
            }
            // The MomoInfo kept here is read later by amountLive for the merchant id of the
            // MomoResult.
            orderLive.observe(this@BasePaymentActivity) { info ->
                momoInfo = (info as? SuccessResult)?.value as? MomoInfo
                    ?: return@observe onPaymentError(Throwable((info as? ErrorResult)?.message))
                launchEWallet()
            }
            serviceLive.observe(this@BasePaymentActivity) { check ->
                when (((check as? SuccessResult)?.value as? CheckTransactionShopeePayResponse)?.transaction?.status) {
                    2, 4 -> onPaymentMethodSelected(getPaymentCode())
                    3 -> submitTransaction(createTransRequest("Completed", getString(R.string.tv_thanh_toan_thanh_cong)))
                    null -> if (check is ErrorResult) onPaymentError(Throwable(check.message))
                }
            }
            // The redirect URL opens in whatever app handles ACTION_VIEW. Its result comes back to
            // onActivityResult under walletRequestCode.
            discountLive.observe(this@BasePaymentActivity) { order ->
                val url = ((order as? SuccessResult)?.value as? ShopeePayResponse)?.redirectUrlHttp
                    ?: return@observe onPaymentError(Throwable((order as? ErrorResult)?.message))
                hideLoading()
                startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), walletRequestCode)
            }
            // The submission result is routed by the current payment code. selectedPaymentMethod
            // must still be set at this point.
            voucherLive.observe(this@BasePaymentActivity) { response ->
                handleTransactionResult(getPaymentCode(), (response as? SuccessResult)?.value as? TransactionResponse
                    ?: return@observe onPaymentError(Throwable((response as? ErrorResult)?.message)), selectedPaymentMethod!!)
            }
            // Status 0 maps to "Completed" and anything else to "Rejected". The MomoResult carries
            // selectedCode in two positions, together with the gateway transId and the phone from
            // the stored token.
            amountLive.observe(this@BasePaymentActivity) { result ->
                val momo = (result as? SuccessResult)?.value as? PaymentResponse
                    ?: return@observe onPaymentError(Throwable((result as? ErrorResult)?.message))
                submitTransaction(createTransRequest(if (momo.status == 0) "Completed" else "Rejected", momo.message,
                    MomoResult(momoInfo?.merchantId, selectedCode, true, selectedCode, momo.transId, momoToken?.phone, null)))
            }
        }
    }

    /**
     * Đóng màn hình MoMo SDK nếu nó đang ở trên cùng
     */
    override fun onStart() {
        super.onStart()
        // Only applies when the selected method's parent code is "Momo". A null top activity name
        // becomes an empty string and is skipped by the isNotBlank check.
        if (getPaymentMethod()?.parentCode == "Momo") {
            val topActivityName = getTopActivityName(this) ?: ""
            if (topActivityName.isNotBlank() && topActivityName == "vn.momo.platform.SDKActivity") {
                hideLoading()
                // finishActivity closes any activity this one started with that request code.
                finishActivity(e_2.d().a)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewModel = viewModel

        // Results under other request codes are ignored here apart from the super call.
        when (requestCode) {
            e_2.d().a -> {
                // A token is built only when the result code is -1 (RESULT_OK), data is present
                // and its "status" extra is 0; every other outcome yields null.
                val momoToken = if (requestCode == e_2.d().a && resultCode == -1 && data != null
                    && data.getIntExtra("status", -1) == 0
                ) {
                    val token = data.getStringExtra("data")
                    val phoneNumber = data.getStringExtra("phonenumber")
                    // Both extras must be present, because a missing one throws here instead of
                    // falling back to null.
                    MomoTokenResponse(token!!, phoneNumber!!)
                } else {
                    null
                }
                // Stored even when null, which clears any earlier token. The Momo branch of
                // handleTransactionResult checks this field.
                viewModel.momoToken = momoToken
                if (momoToken == null) {
                    // When offline, withNetworkCheck already hides loading and shows a toast. The
                    // failure dialog appears only when the network is up.
                    withNetworkCheck { if (it) showTransactionFailedDialog() }
                    hideLoading()
                } else {
                    // The code request answers through paymentOptionsLive, which continues the
                    // flow.
                    withNetworkCheck { if (it) requestTransactionCode() }
                }
            }
            walletRequestCode -> {
                // The amount is truncated to a whole number, so 150000.75 becomes 150000. A
                // missing code is sent as an empty string.
                val transactionCode = viewModel.selectedCode ?: ""
                val amount = getAmount().toLong()
                withNetworkCheck { if (it) viewModel.checkShopeePayTransaction(amount, transactionCode) }
            }
        }
    }

    /**
     * Bắt đầu giao dịch thanh toán
     */
    fun startTransaction(
        btn: View?,
        intoMoney: String?,
        methodPayment: PaymentMethod?,
        response: PreTransInfoResponse?,
        clinicId: Int? = null,
        clientId: Int? = 0,
        inputCusInfo: String? = "",
        verifyData: VerifyData? = null
    ) {
        // Failures are logged instead of rethrown. The submit button then stays disabled.
        try {
            submitButton = btn
            // Keeps the button from starting a second flow until a branch re-enables it.
            submitButton?.isEnabled = false

            // The amount string loses a trailing ".0" before parsing, so "150000.0" becomes
            // 150000.0. Text that does not parse leaves the amount null.
            transactionState = BasePaymentMetaData(
                intoMoney?.removeSuffix(".0")?.toDoubleOrNull(),
                response,
                clinicId,
                clientId,
                inputCusInfo,
                verifyData
            )

            setPaymentMethod(methodPayment)
            // The method must be stored before this line, because getPaymentCode reads it from the
            // view model.
            withNetworkCheck { if (it) onPaymentMethodSelected(getPaymentCode()) }
        } catch (e: Exception) {
            handleLogToTelegram(tag = "startTransaction", onError = e.message)
        }
    }

    /** The entry the order screens call (PharmacyFragment): the order is the paid object source. */
    fun startPayment(
        context: View?,
        paymentAmount: String?,
        paymentMethod: PaymentMethod?,
        preTransInfoResponse: PreTransInfoResponse?,
        orderId: Int?,
        promoMixVoucherCode: String?,
        verifyData: VerifyData?
    ) = startTransaction(context, paymentAmount, paymentMethod, preTransInfoResponse, orderId, 0, promoMixVoucherCode, verifyData)

    /**
     * Logs payment error to Telegram
     */
    fun handleLogToTelegram(
        tag: String,
        errorResult: ErrorResult? = null,
        onError: String? = "",
        onPayme: OpenPaymentRequest? = null
    ) {
        // Branches are tried in order and only the first match logs. A message without a Payme
        // request wins even when errorResult is also given. A call with none of the three logs
        // nothing.
        when {
            !onError.isNullOrBlank() && onPayme == null -> {
                telegramLog(
                    tag = tag,
                    className = this@BasePaymentActivity.javaClass.simpleName,
                    onError = Exception(onError)
                )
            }
            // The log text combines the object source type, a URL-encoded line break ("%0A") and
            // "code: detail". The detail is the error's data, or its message when data is null.
            errorResult != null -> {
                telegramLog(
                    tag = tag,
                    className = this@BasePaymentActivity.javaClass.simpleName,
                    onError = Exception(
                        "PaymentLog(" +
                                "objectAIH=${
                                    PaymentFromAihRequest(
                                        UserUtils.getAppSettings(this@BasePaymentActivity).fullname,
                                        UserUtils.getAppSettings(this@BasePaymentActivity).paymePhone,
                                        viewModel.selectedCode,
                                        viewModel.selectedPaymentMethod?.parentCode,
                                        transactionState?.objectSourceId?.toLong(),
                                        getString(
                                            R.string.txt_combine_string,
                                            "from service ${transactionState?.prepareTransInfo?.objectSourceType}",
                                            "%0A",
                                            getString(
                                                R.string.txt_combine_string,
                                                errorResult.code,
                                                ": ",
                                                errorResult.data?.toString() ?: errorResult.message
                                            )
                                        )
                                    )
                                }, " +
                                "objectToPayme=null" +
                                ")"
                    )
                )
            }
            onPayme != null && !onError.isNullOrBlank() -> {
                // The tag argument is replaced by a fixed tag here. The Payme request is copied
                // field by field into a PaymentRequest so both sides appear in one log line.
                telegramLog(
                    tag = "openPayment (payme onError)",
                    className = this@BasePaymentActivity.javaClass.simpleName,
                    onError = Exception(
                        "PaymentLog(" +
                                "objectAIH=${
                                    PaymentFromAihRequest(
                                        UserUtils.getAppSettings(this@BasePaymentActivity).fullname,
                                        UserUtils.getAppSettings(this@BasePaymentActivity).paymePhone,
                                        viewModel.selectedCode,
                                        viewModel.selectedPaymentMethod?.parentCode,
                                        transactionState?.objectSourceId?.toLong(),
                                        onError
                                    )
                                }, " +
                                "objectToPayme=${
                                    PaymentRequest(
                                        onPayme.action,
                                        onPayme.amount,
                                        onPayme.note,
                                        onPayme.orderId,
                                        onPayme.referExtraData,
                                        onPayme.storeId,
                                        onPayme.type,
                                        onPayme.userName
                                    )
                                }" +
                                ")"
                    )
                )
            }
        }
    }

    /**
     * Lấy amount hiện tại
     */
    fun getAmount(): Double = viewModel.discountValue ?: 0.0

    fun getPaymentMethod(): PaymentMethod? = viewModel.selectedPaymentMethod

    /**
     * Ghi nhận giao dịch cũ của orderId hiện tại là đã hủy
     */
    fun cancelOldTransactions() {
        // Runs from paymentOptionsLive after the new code has been stored, so the Canceled record
        // carries the new transaction code. The amount is truncated, so 99.9 becomes 99. A missing
        // order id becomes -1.
        val state = transactionState
        if (state != null) {
            val prepareTransInfo = state.prepareTransInfo
            val name = prepareTransInfo?.transactionTypes?.getOrNull(0)?.name ?: ""
            val transactionCode = viewModel.selectedCode ?: ""
            val orderId = state.objectSourceId
            val transaction = ProcessingTransaction(
                name,
                transactionCode,
                "App chủ động cancel các giao dịch cũ trước đó của orderId = $orderId",
                state.transAmount?.toInt() ?: 0,
                prepareTransInfo?.objectSourceType ?: "",
                orderId?.toLong() ?: -1L,
                false,
                "Canceled",
                0L,
                false
            )
            // Keyed by the same order id that removeProcessingTransaction later passes with a null
            // transaction.
            TransactionStore.processOrder(orderId?.toLong() ?: -1L, transaction)
        }
    }

    /**
     * Mã phương thức thanh toán: parentCode, nếu không có thì code
     */
    fun getPaymentCode(): String {
        // Returns an empty string when no method is selected. No branch of the dispatching when
        // blocks matches an empty string, so they then do nothing.
        return viewModel.selectedPaymentMethod?.parentCode
            ?: viewModel.selectedPaymentMethod?.code
            ?: ""
    }

    /**
     * Xử lý kết quả khởi tạo Payme
     */
    fun handlePaymeInitResult(result: PaymentState) {
        val viewModel = viewModel
        // Loading, empty and network states only show a toast or do nothing. Loading stays visible
        // in those cases.
        when (result) {
            EmptyResult -> showToast(getString(R.string.no_data))
            NetworkErrorResult -> showToast(getString(R.string.no_network_connection))
            LoadingResult -> {}
            is ErrorResult -> {
                hideLoading()
                showTransactionFailedDialog()
                val error = Throwable(result.message)
                handleLogToTelegram("initPayme", result)
                onPaymentError(error)
            }
            is SuccessResult -> {
                // The success value must be a PaymeInfo. payAppInfo set here is what openEWallet
                // and showPaymeWallet require; without it both do nothing.
                val paymeController = PaymeControllerFactory.create(result.value as PaymeInfo, this)
                viewModel.payAppInfo = paymeController
                viewModel.paymeInfo = result.value
                // Loading is hidden only when loadConfigs invokes its completion callback.
                loadConfigs(paymeController, this) { hideLoading() }
            }
            else -> showToast(getString(R.string.thanh_toan_loi))
        }
    }

    fun launchEWallet() {
        // Runs in lifecycleScope, so the launch is dropped once the activity is destroyed.
        lifecycleScope.launch {
            openEWallet(walletRequestCode)
        }
    }

    /**
     * Mở ví Payme với số tiền hiện tại
     */
    fun openEWallet(requestCode: Int) {
        val viewModel = viewModel
        // Loading is hidden before the guard below, so it also disappears when nothing is opened.
        hideLoading()
        // The amount is truncated with toInt, and the request code travels as a long field of the
        // request.
        val request = OpenPaymentRequest(
            viewModel.selectedPaymentMethod?.code,
            getAmount().toInt(),
            "",
            viewModel.selectedCode ?: "",
            requestCode.toLong(),
            "OpenEWallet",
            "",
            null
        )
        val paymentMethod = viewModel.selectedPaymentMethod
        if (paymentMethod != null && viewModel.payAppInfo != null) {
            // Here the method's code is preferred over its parentCode, the reverse of
            // getPaymentCode.
            PaymeController.openWallet(
                supportFragmentManager,
                request,
                paymentMethod.code ?: paymentMethod.parentCode,
                {
                    // Success sets status 1 before submitting. The submission's response then
                    // reaches the success branch of handleTransactionResult through voucherLive.
                    viewModel.promoRetryCount = 1
                    viewModel.submitTransaction(
                        createTransRequest("Completed", getString(R.string.tv_thanh_toan_thanh_cong))
                    )
                },
                { error ->
                    viewModel.errorDataPayme = error
                    // Failure stores the error and sets status 2. No submission is made in this
                    // callback, so the status-2 branch runs only when a later submission arrives.
                    viewModel.promoRetryCount = 2
                    handleLogToTelegram("openPayment", onError = error?.message, onPayme = request)
                }
            )
        }
    }

    /**
     * Does nothing when payAppInfo is null. The first callback opens the not-enough-money dialog.
     * The second stores the wallet's status for the Payme branch of handleTransactionResult.
     */
    fun showPaymeWallet() {
        val viewModel = viewModel
        viewModel.payAppInfo?.show(
            supportFragmentManager,
            { showConfirmDialog() },
            { status -> viewModel.promoRetryCount = status }
        )
    }

    /**
     * Momo lấy service, các phương thức khác lấy mã giao dịch
     */
    fun onPaymentMethodSelected(paymentCode: String?) {
        // Codes outside these lists, including the empty string, do nothing. Momo continues
        // through serviceLive, all others through paymentOptionsLive.
        when (paymentCode) {
            "VelsaRen", "Shoppe", "Cash", "Payme", "Transfer" -> requestTransactionCode()
            "Momo" -> viewModel.getService()
        }
    }

    /**
     * Xử lý kết quả submit transaction theo phương thức thanh toán
     */
    fun handleTransactionResult(paymentCode: String?, response: TransactionResponse, paymentMethod: PaymentMethod) {
        // Codes not listed here, including the empty string, leave the response unhandled.
        with(viewModel) {
            when (paymentCode) {
                "VelsaRen", "Shoppe", "Cash", "Transfer" -> {
                    onPaymentSuccess(response)
                }
                "Momo" -> {
                    // Momo counts as paid only when a token arrived or nothing is owed. Otherwise
                    // the subclass is asked to collect payment.
                    if (momoToken != null || isAmountZero()) {
                        onPaymentSuccess(response)
                    } else {
                        onPaymentRequired(paymentMethod)
                    }
                }
                "Payme" -> {
                    // promoRetryCount acts as the wallet's outcome: 1 means paid, 2 means a stored
                    // error, 3 means payment is still required, and anything else just re-enables
                    // the button.
                    when (promoRetryCount) {
                        1 -> {
                            showSuccessToast(getString(R.string.tv_thanh_toan_thanh_cong))
                            checkKycAndShow(payAppInfo, this@BasePaymentActivity)
                            onPaymentSuccess(response)
                        }
                        2 -> {
                            showToast("code ${errorDataPayme?.code} : ${errorDataPayme?.message}")
                            onPaymentError(Exception("Thanh toán thất bại"))
                        }
                        3 -> {
                            // Requires a selected method at this point.
                            onPaymentRequired(selectedPaymentMethod!!)
                            submitButton?.isEnabled = true
                        }
                        else -> {
                            submitButton?.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Xử lý sau khi có mã giao dịch theo từng phương thức thanh toán
     */
    fun onTransactionCodeReceived(paymentCode: String?) {
        // VelsaRen always submits straight away and only the message depends on a zero amount. The
        // other methods submit through completeZeroAmountTransaction when nothing is owed and take
        // their own path otherwise.
        val viewModel = viewModel
        when (paymentCode) {
            "VelsaRen" -> {
                viewModel.submitTransaction(
                    createTransRequest(
                        "Completed",
                        if (isAmountZero()) getString(R.string.tv_thanh_toan_hoa_don)
                        else getString(R.string.tv_thanh_toan_thanh_cong)
                    )
                )
            }
            "Shoppe" -> {
                val settings = UserUtils.getAppSettings(this@BasePaymentActivity)
                // org.json's put with a null value stores nothing. A missing transaction code is
                // therefore left out of the JSON instead of appearing as null.
                val additionalInfo = JSONObject().also {
                    it.put("user_name", settings.fullname)
                    it.put("phone", settings.phone)
                    it.put("transaction_code", viewModel.selectedCode)
                }.toString()
                completeZeroAmountTransaction { isZeroAmount ->
                    if (!isZeroAmount) viewModel.payAutoShoppe(additionalInfo)
                }
            }
            "Cash" -> {
                completeZeroAmountTransaction { isZeroAmount ->
                    if (!isZeroAmount) getPaymentMethod()?.let { onConfirmPayment(it) }
                }
            }
            "Momo" -> {
                // Loading is hidden first because the next step is the subclass's own screen.
                hideLoading()
                completeZeroAmountTransaction { isZeroAmount ->
                    if (!isZeroAmount) viewModel.selectedPaymentMethod?.let { onPaymentRequired(it) }
                }
            }
            "Payme" -> {
                // Presetting status 1 makes the zero-amount submission's response take the success
                // branch of handleTransactionResult.
                if (isAmountZero()) {
                    viewModel.promoRetryCount = 1
                }
                completeZeroAmountTransaction { isZeroAmount ->
                    if (!isZeroAmount) showPaymeWallet()
                }
            }
            "Transfer" -> {
                completeZeroAmountTransaction { isZeroAmount ->
                    if (!isZeroAmount) getPaymentMethod()?.let { onConfirmPayment(it) }
                }
            }
        }
    }

    /**
     * A null order id does nothing. Otherwise the order's entry is replaced with null in
     * TransactionStore.
     */
    fun removeProcessingTransaction(orderId: Int?) {
        if (orderId != null) {
            TransactionStore.processOrder(orderId.toLong(), null)
        }
    }

    /**
     * This stored value is what getAmount, isAmountZero and the wallet requests read.
     */
    fun setAmount(data: Double) {
        viewModel.discountValue = data
    }

    /**
     * Gọi API lấy mã giao dịch
     */
    fun requestTransactionCode() {
        try {
            // Does nothing until startTransaction has stored a state.
            transactionState?.let { state ->
                val prepareTransInfo = state.prepareTransInfo
                // Both ids default to 0. When a clinic is present they take its values, even null
                // ones.
                var clientId: Int? = 0
                var clinicId: Int? = 0
                prepareTransInfo?.clinic?.let { clinic ->
                    clientId = clinic.clientId
                    clinicId = clinic.id
                }
                // Screen and flow names are sent only while the tracking flow is still available;
                // otherwise both are null.
                val tracking = AppGlobals.defaultTracking
                val request = TransactionCodeRequest(
                    state.transAmount,
                    prepareTransInfo?.currencyCode,
                    prepareTransInfo?.transactionTypes?.getOrNull(0)?.name,
                    getPaymentMethod()?.parentCode ?: getPaymentMethod()?.code,
                    getPaymentMethod()?.transactionPaymentMethod,
                    clientId,
                    clinicId,
                    state.objectSourceId,
                    prepareTransInfo?.objectSourceType,
                    state.dorviNorServiceId,
                    state.promoMixVoucherCode,
                    if (tracking.flowStillAvailable) tracking.screenName.name else null,
                    if (tracking.flowStillAvailable) tracking.flowName.name else null,
                    state.verifyData
                )
                // The response arrives in paymentOptionsLive.
                withNetworkCheck { if (it) viewModel.getTransactionCode(request) }
            }
        } catch (e: Exception) {
            handleLogToTelegram(tag = "getTransactionCode", onError = e.message)
        }
    }

    /**
     * Tạo TransactionRequest
     */
    fun createTransRequest(
        paymentStatus: String?,
        message: String?,
        momoResult: MomoResult? = null
    ): TransactionRequest {
        // Requires a selected method. The transaction type is the description of the first
        // transaction type, or null when the list is empty.
        val paymentMethod = viewModel.selectedPaymentMethod!!
        return TransactionRequest(
            paymentMethod.parentCode,
            transactionState?.prepareTransInfo?.transactionTypes?.getOrNull(0)?.description,
            transactionState?.transAmount,
            paymentStatus,
            viewModel.selectedCode,
            message,
            momoResult,
            null,
            false,
            transactionState?.prepareTransInfo?.objectSourceType,
            transactionState?.objectSourceId,
            transactionState?.dorviNorServiceId,
            transactionState?.promoMixVoucherCode,
            transactionState?.verifyData
        )
    }

    /**
     * Complete zero amount transaction
     */
    fun completeZeroAmountTransaction(callback: (Boolean) -> Unit) {
        // Zero means the stored amount is exactly 0.0. A null amount is not zero here, even though
        // getAmount reports 0.0 for it. The callback runs synchronously, and true means a
        // Completed request was already submitted.
        if (isAmountZero()) {
            val request = createTransRequest("Completed", getString(R.string.tv_thanh_toan_hoa_don))
            viewModel.submitTransaction(request)
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * Kiểm tra số tiền có bằng 0
     */
    fun isAmountZero(): Boolean = viewModel.discountValue == 0.0

    /**
     * Kiểm tra mạng trước khi thực hiện action
     */
    fun withNetworkCheck(block: (Boolean) -> Unit) {
        // The block is always invoked, with false when offline after loading is hidden and a toast
        // is shown. Callers that test the flag therefore do nothing offline.
        when {
            hasInternet() -> block(true)
            else -> {
                hideLoading()
                showToast(getString(R.string.no_network_connection))
                block(false)
            }
        }
    }

    /**
     * Every dispatch above reads the method stored here through getPaymentCode or
     * selectedPaymentMethod.
     */
    fun setPaymentMethod(paymeMethod: PaymentMethod?) {
        viewModel.selectedPaymentMethod = paymeMethod
    }

    /**
     * Xử lý callback từ Momo
     */
    fun handleMomoErrorCallback(intent: Intent) {
        try {
            // "payment" triggers a ShopeePay transaction check with the current amount and code,
            // and "deposit" closes the screen. Any other or missing value does nothing.
            val from = intent.data?.getQueryParameter("from")
            if (!from.isNullOrEmpty()) {
                withNetworkCheck { loaded ->
                    if (loaded) {
                        if (from == "payment") {
                            viewModel.checkShopeePayTransaction(getAmount().toLong(), viewModel.selectedCode.orEmpty())
                        } else if (from == "deposit") {
                            finish()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            handleLogToTelegram(tag = "momoErrorCallback::hasNetworkConnection", onError = e.message)
        }
    }

    /**
     * Xử lý callback từ Shopee
     */
    fun handleShopeeCallback(intent: Intent) {
        try {
            // The deep link's reference_id is used as the transaction code and may be null. The
            // amount comes from the stored transaction state, truncated, and is 0 without a state.
            val referenceId = intent.data?.getQueryParameter("reference_id")
            val amountMoney = transactionState?.transAmount?.toLong()
            withNetworkCheck {
                if (it) viewModel.checkShopeePayTransaction(amountMoney ?: 0L, referenceId)
            }
        } catch (e: Exception) {
            handleLogToTelegram(tag = "shopeeCallback", onError = e.message)
        }
    }

    fun showTransactionFailedDialog() {
        // A generic failure dialog titled with the app name, with no listener attached.
        ResultInfoDialog.factory.create(
            getString(R.string.app_name),
            getString(R.string.tv_transaction_failed)
        ).show(supportFragmentManager, null)
    }

    fun showConfirmDialog() {
        // The listener receives this activity so the dialog's actions can act on the current
        // payment.
        NotEnoughMoneyDialog().apply { setListener(DepositDialogListener(this@BasePaymentActivity)) }
            .show(supportFragmentManager, null)
    }

    /**
     * Get the name of the top activity.
     * @param context
     * @return The name of the top activity.
     */
    fun getTopActivityName(context: Context): String? {
        // On API 23 and later the first app task's top activity is used; earlier versions ask for
        // one running task. Any exception, such as an empty task list or a missing top activity,
        // yields null.
        return try {
            val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val topActivityName: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val appTasks = am.appTasks
                val taskInfo = appTasks[0].taskInfo
                topActivityName = taskInfo.topActivity!!.className
            } else {
                @Suppress("DEPRECATION")
                val tasks = am.getRunningTasks(1)
                topActivityName = tasks[0].topActivity?.className
            }
            topActivityName
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
            null
        }
    }

    companion object {
        // Static accessors of the screen's Java listeners (DepositDialogListener, CallbackLambda).
        @JvmStatic
        fun getSubmitButton(activity: BasePaymentActivity): View? = activity.submitButton

        /**
         * Returns the live state object held by the activity.
         */
        @JvmStatic
        fun peekTransactionState(activity: BasePaymentActivity): BasePaymentMetaData? = activity.transactionState

        /**
         * Forwards to removeProcessingTransaction, so a null order id does nothing.
         */
        @JvmStatic
        fun cancelTransaction(activity: BasePaymentActivity, orderId: Int?) = activity.removeProcessingTransaction(orderId)
    }

    /**
     * Called for Cash and Transfer once a code exists and the amount is not zero.
     */
    abstract fun onConfirmPayment(method: PaymentMethod)

    abstract fun onPaymentCancelled()

    /**
     * Receives failures from every observer. The message may be null when a result was neither a
     * success nor an ErrorResult.
     */
    abstract fun onPaymentError(error: Throwable)

    /**
     * Called with the submission response once handleTransactionResult judges the payment
     * complete.
     */
    abstract fun onPaymentSuccess(result: TransactionResponse)

    /**
     * Called for Momo with a non-zero amount after a code is received, for a Momo result without a
     * token, and for Payme status 3.
     */
    abstract fun onPaymentRequired(method: PaymentMethod)
}
