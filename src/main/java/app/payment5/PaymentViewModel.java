/*
 * Holds the payment screen's state and starts the requests behind it. Pre-transaction info is
 * fetched as RxJava Singles, and their observer pairs are kept in the CompositeDisposable from
 * getCompositeDisposable. The other requests are launched through viewModelScope with this model's
 * coroutineContext element, and each launched body receives this model so it can write back into
 * it. Plain fields such as paymentGroups, selectedPaymentMethod, appliedVoucher and voucherRequest
 * are written by the fragment's result handlers and read back when requests are built.
 */
package app.payment5;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import api2.ApiProvider;
import api2.ApiService;
import app.call.tasks.FunctionConsumer;
import app.clipboard.PaymeController;
import app.viewmodel.BaseViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.brivevel.payment.BriveVelPaymentArgs;
import observers.ConsumerPair;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import rx.SchedulerHelper;
import io.reactivex.SingleSource;
import androidx.lifecycle.ViewModelKt;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.model.enum_.BusinessServiceType;
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayRequest;
import vn.fenmelio.velsaren.payment.model.ErrorDataPayme;
import vn.fenmelio.velsaren.payment.model.MomoInfo;
import vn.fenmelio.velsaren.payment.model.MomoTokenResponse;
import vn.fenmelio.velsaren.payment.model.PaymeInfo;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentOptionMethodByFeature;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.ShopeePayRequest;
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest;
import vn.fenmelio.velsaren.payment.model.TransactionRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse;

public final class PaymentViewModel extends BaseViewModel {

    public MomoInfo momoInfo;
    public PaymeInfo paymeInfo;
    public PaymeController payAppInfo;
    public ErrorDataPayme errorDataPayme;
    public String selectedCode;
    /**
     * Set from the response's last-used method, or null when that method is hidden by config.
     */
    public PaymentMethod selectedPaymentMethod;
    /**
     * Stays null until a pre-transaction response arrives, then is replaced by a fresh list each
     * time.
     */
    public ArrayList paymentGroups;
    public PreTransInfoResponse preTransInfo;
    /**
     * Set from a successful voucher result and cleared by an error result. Its discount is
     * subtracted from the fragment's amount to get the discounted price.
     */
    public VoucherResponse appliedVoucher;
    public VoucherRequest voucherRequest;
    public BriveVelPaymentArgs orderInfo;
    public MomoTokenResponse momoToken;
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData toastMessage = new MutableLiveData();
    public final MutableLiveData navigationEvent = new MutableLiveData();
    public final MutableLiveData successEvent = new MutableLiveData();
    public final MutableLiveData promoHidden = new MutableLiveData();
    public final MutableLiveData errorEvent = new MutableLiveData();
    public BusinessServiceType serviceType = BusinessServiceType.None;
    /**
     * Cleared and then replaced by the promotion items built for the current service type.
     */
    public ArrayList selectedProducts = new ArrayList();
    public final MutableLiveData paymentOptionsState = new MutableLiveData();
    public final MutableLiveData paymentOptionsLive;
    public final MutableLiveData voucherState = new MutableLiveData();
    public final MutableLiveData voucherLive;
    public final MutableLiveData orderState = new MutableLiveData();
    public final MutableLiveData orderLive;
    public final MutableLiveData amountState = new MutableLiveData();
    public final MutableLiveData amountLive;
    public final MutableLiveData discountState = new MutableLiveData();
    public final MutableLiveData discountLive;
    public final MutableLiveData serviceState = new MutableLiveData();
    public final MutableLiveData serviceLive;
    public int promoRetryCount = -1;
    /**
     * Truncated to a long for the wallet payment request, so 12.9 is sent as 12 and null as 0.
     */
    public Double discountValue = 0.0;
    public final MutableLiveData productState = new MutableLiveData();
    public final MutableLiveData productLive;
    public ArrayList pendingItems = new ArrayList();
    /**
     * Passed to every coroutine launch in this class.
     */
    public final CoroutineContextElement coroutineContext = new CoroutineContextElement(0);

    public PaymentViewModel(Application application) {
        super(application);
        // Each *Live field exposes the same instance as its *State field
        this.paymentOptionsLive = paymentOptionsState;
        this.voucherLive = voucherState;
        this.orderLive = orderState;
        this.amountLive = amountState;
        this.discountLive = discountState;
        this.serviceLive = serviceState;
        this.productLive = productState;
    }

    /**
     * Sets loading to true, then calls checkQrCode with the three strings. The success and error
     * handlers are ResultObserverFunction instances bound to this model, wrapped into one observer
     * pair. That pair is subscribed and then added to the disposable container.
     */
    public final void loadPreTransInfo(String str, String str2, String str3) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        SingleSource<PreTransInfoResponse> apiCall = ApiProvider.provideApi(getApplication()).checkQrCode(str, str2, str3);
        SingleSource scheduled = SchedulerHelper.applySchedulers(
            apiCall, apiCall, AndroidSchedulers.mainThread(), 0
        );
        ResultObserverFunction successFunction = new ResultObserverFunction(0, this);
        FunctionConsumer onSuccess = new FunctionConsumer(23, successFunction);
        ResultObserverFunction errorFunction = new ResultObserverFunction(1, this);
        FunctionConsumer onError = new FunctionConsumer(24, errorFunction);
        ConsumerPair pair = new ConsumerPair(0, onSuccess, onError);
        scheduled.subscribe(pair);
        compositeDisposable.add(pair);
    }

    /**
     * The request constructor takes the code first and the id second, the reverse of this method's
     * parameters. Loading is not touched here.
     */
    public final void checkShopeePayTransaction(long j, String str) {
        CheckTransactionShopeePayRequest request = new CheckTransactionShopeePayRequest(str, j);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ToastUtils.launch(scope, coroutineContext, (s, c) -> ShopeePayCheckLiveDataCoroutineKt.ShopeePayCheckLiveDataCoroutine(this, request, (Continuation) c), 2);
    }

    /**
     * Turns loading on before launching the voucher coroutine with the code and request body.
     */
    public final void applyVoucher(String str, VoucherRequest requestBody) {
        getLoading().setValue(Boolean.TRUE);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ToastUtils.launch(scope, coroutineContext, (s, c) -> VoucherApplyLiveDataCoroutineKt.VoucherApplyLiveDataCoroutine(this, str, requestBody, (Continuation) c), 2);
    }

    public final void loadPreTransInfoByFeature(String orderType, String amount, String destinationTime, Integer productId, PaymentOptionMethodByFeature serviceMethod) {
        getLoading().setValue(Boolean.TRUE);
        // Only the "MedicineDelivery" order type sends the "LimitPharmacyOrderValueHideCash" key;
        // every other type sends null there.
        String pharmacyLimit = Intrinsics.areEqual(orderType, "MedicineDelivery") ? "LimitPharmacyOrderValueHideCash" : null;
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        // A null amount is sent as "0", so a caller with no amount, such as
        // TakingSamplePaymentTask, still builds a request.
        SingleSource<PreTransInfoResponse> apiCall = ApiProvider.provideApi(getApplication()).getPaymentMethodsByType(
            orderType, pharmacyLimit, amount == null ? "0" : amount, destinationTime, productId, serviceMethod
        );
        SingleSource scheduled = SchedulerHelper.applySchedulers(
            apiCall, apiCall, AndroidSchedulers.mainThread(), 0
        );
        ResultObserverFunction successFunction = new ResultObserverFunction(4, this);
        FunctionConsumer onSuccess = new FunctionConsumer(19, successFunction);
        ResultObserverFunction errorFunction = new ResultObserverFunction(5, this);
        FunctionConsumer onError = new FunctionConsumer(20, errorFunction);
        ConsumerPair pair = new ConsumerPair(0, onSuccess, onError);
        scheduled.subscribe(pair);
        compositeDisposable.add(pair);
    }

    /**
     * Launches the submit coroutine without setting loading first.
     */
    public final void submitTransaction(TransactionRequest data) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ToastUtils.launch(scope, coroutineContext, (s, c) -> TransactionSubmitLiveDataCoroutineKt.TransactionSubmitLiveDataCoroutine(this, data, (Continuation) c), 2);
    }

    /** Momo: the Momo service info (ConfigLoader) goes into orderState. */
    public final void getService() {
        ConfigLoader loader = new ConfigLoader(this);
        ToastUtils.launch(ViewModelKt.getViewModelScope(this), coroutineContext, (scope, continuation) -> loader.load((Continuation) continuation), 2);
    }

    /** ShopeePay: orders the payment of the selected transaction; the result goes into discountState. */
    public final void payAutoShoppe(String additionalInfo) {
        // If preTransInfo is still null, the source type is sent as null.
        ShopeePayRequest request = new ShopeePayRequest(selectedCode, additionalInfo, discountValue == null ? 0L : discountValue.longValue(),
                preTransInfo == null ? null : preTransInfo.getObjectSourceType(), null);
        ShopeePayLoader loader = new ShopeePayLoader(this, request);
        ToastUtils.launch(ViewModelKt.getViewModelScope(this), coroutineContext, (scope, continuation) -> loader.load((Continuation) continuation), 2);
    }

    /** Asks for a transaction code (TransactionCodeLoader); the result goes into paymentOptionsState. */
    public final void getTransactionCode(TransactionCodeRequest request) {
        getLoading().setValue(Boolean.TRUE);
        TransactionCodeLoader loader = new TransactionCodeLoader(this, request);
        ToastUtils.launch(ViewModelKt.getViewModelScope(this), coroutineContext, (scope, continuation) -> loader.load((Continuation) continuation), 2);
    }

    /**
     * Static shortcut used by TakingSamplePaymentTask that loads feature payment methods with no
     * destination time and no product id.
     */
    public static void startFeaturePayment(PaymentViewModel viewModel, String str, String str2, PaymentOptionMethodByFeature paymentOptionMethodByFeature) {
        viewModel.loadPreTransInfoByFeature(str, str2, null, null, paymentOptionMethodByFeature);
    }
}
