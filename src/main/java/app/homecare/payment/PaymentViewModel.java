/*
 * Holds the state of one payment flow for an activity's screens: metadata, selected payment
 * method, note and order id. It also submits the home-care order to the API. submitOrder builds a
 * request from that state, runs it on the IO scheduler, and posts either the response or the error
 * to LiveData, which observers read through the getters. Each subscription goes into a
 * CompositeDisposable that onCleared disposes. setMetadata must come before submitOrder, which
 * does nothing while metadata is null.
 */
package app.homecare.payment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiService;
import api2.ApiProvider;

import app.booking.DispatchConsumer;

import common.Helpers;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import observers.ConsumerPair;

import rx.Task;

import vn.fenmelio.velsaren.model.request.CreateHomeCareOrderPayload;
import vn.fenmelio.velsaren.model.response.ServiceOrderCreateResponse;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

public final class PaymentViewModel extends AndroidViewModel {

    private double amount;
    private boolean completed;
    private String orderId;
    private PaymentMetadata metadata;
    private PaymentMethod selectedPaymentMethod;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData loadingLiveData = new MutableLiveData();
    private final MutableLiveData<ServiceOrderCreateResponse> responseLiveData = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    /**
     * These read-only LiveData views expose the mutable holders, so observers can read values but
     * cannot post them.
     */
    private final LiveData loadingLiveDataView = this.loadingLiveData;
    private final LiveData<ServiceOrderCreateResponse> responseLiveDataView = this.responseLiveData;
    private final LiveData<Throwable> errorLiveDataView = this.errorLiveData;
    private final MutableLiveData statusLiveData = new MutableLiveData();
    /**
     * Starts as an empty string rather than null, so the payload always receives a non-null note.
     */
    private String note = "";
    private final ExceptionHandler exceptionHandler = new ExceptionHandler();

    @Override
    public void onCleared() {
        // Disposing cancels any order request still in flight, so its handlers post nothing after
        // the view model is cleared.
        this.disposables.dispose();
        super.onCleared();
    }

    public PaymentViewModel(Application application) {
        super(application);
        Helpers.requireParameter(application, "application");
    }

    public final LiveData<Throwable> getErrorLiveDataView() {
        return this.errorLiveDataView;
    }

    public final PaymentMetadata getMetadata() {
        return this.metadata;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.selectedPaymentMethod;
    }

    public final LiveData<ServiceOrderCreateResponse> getResponseLiveData() {
        return this.responseLiveDataView;
    }

    public final String getNote() {
        return this.note;
    }

    public final boolean getCompleted() {
        return this.completed;
    }

    // True when the metadata carries a pre-order id other than 0.
    public final boolean getHasPreOrderId() {
        PaymentMetadata paymentMetadata = this.metadata;
        Integer valueOf = paymentMetadata == null ? null : paymentMetadata.getPreOrderId();
        if (valueOf == null) {
            return false;
        }
        // The null checks here repeat the ones above, so the result comes down to preOrderId != 0.
        // For example, null gives false, 0 gives false and 42 gives true.
        PaymentMetadata paymentMetadata2 = this.metadata;
        return !(paymentMetadata2 != null && paymentMetadata2.getPreOrderId() != null && paymentMetadata2.getPreOrderId().intValue() == 0);
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String str) {
        this.orderId = str;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setCompleted(boolean z) {
        this.completed = z;
    }

    public final void setMetadata(PaymentMetadata paymentMetadata) {
        this.metadata = paymentMetadata;
    }

    public final void setPaymentMethod(PaymentMethod paymentMethod) {
        this.selectedPaymentMethod = paymentMethod;
    }

    /**
     * Checks that the callback is non-null, then runs it with the one argument.
     */
    private static final void invokeSuccess(Function1 callback, Object obj) {
        Helpers.requireParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    private static final void invokeError(Function1 callback, Object obj) {
        Helpers.requireParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    public final void submitOrder(int type) {
        // Without metadata there is no service id to send, so the call returns without doing
        // anything.
        if (this.metadata == null) {
            return;
        }
        // Reuses the order id from an earlier successful response, falling back to -1 when there
        // is no response or no id.
        ServiceOrderCreateResponse serviceOrderCreateResponseD = this.responseLiveDataView.getValue();
        String orderRequestId;
        if (serviceOrderCreateResponseD == null || (orderRequestId = serviceOrderCreateResponseD.getOrderRequestId()) == null) {
            orderRequestId = "-1";
        }
        // parseInt throws NumberFormatException if a response carries an id that is not numeric.
        int createdOrderId = Integer.parseInt(orderRequestId);
        PaymentMetadata paymentMetadata = this.metadata;
        Helpers.requireNotNull(paymentMetadata);
        int serviceId = paymentMetadata.getServiceId();
        PaymentMetadata paymentMetadata2 = this.metadata;
        Helpers.requireNotNull(paymentMetadata2);
        Integer preOrderId = paymentMetadata2.getPreOrderId();
        // A pre-order id, when present, is used instead of the created order's id
        int requestOrderId = preOrderId != null ? preOrderId.intValue() : createdOrderId;
        PaymentMethod paymentMethod = this.selectedPaymentMethod;
        String paymentMethodCode;
        // A missing payment method, or a method without a code, is sent as an empty string rather
        // than null.
        if (paymentMethod == null || (paymentMethodCode = paymentMethod.getCode()) == null) {
            paymentMethodCode = "";
        }
        String note = this.note;
        CreateHomeCareOrderPayload homeCareOrderPayload = new CreateHomeCareOrderPayload(
                serviceId,
                type,
                requestOrderId,
                paymentMethodCode,
                note
        );
        ApiService apiCompanion = ApiProvider.companion;
        // subscribeOn moves the network call onto the IO scheduler. No observeOn follows, so the
        // handlers run off the main thread, which is why they use postValue rather than setValue.
        Task request = ApiProvider.getService(getApplication()).createHomeCareOrder(homeCareOrderPayload)
                .subscribeOn(Schedulers.io());

        // Posts each response to responseLiveData, which also makes its order id the fallback for
        // the next submitOrder call.
        final class SuccessHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                handle((ServiceOrderCreateResponse) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ServiceOrderCreateResponse serviceOrderCreateResponse) {
                PaymentViewModel.responseLiveDataOf(PaymentViewModel.this).postValue(serviceOrderCreateResponse);
            }

            public SuccessHandler() {
                super(1);
            }
        }

        SuccessHandler successHandler = new SuccessHandler();
        DispatchConsumer successConsumer = new DispatchConsumer(19, successHandler);

        // Posts the request's failure to errorLiveData and leaves responseLiveData as it was.
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                PaymentViewModel.errorLiveDataOf(PaymentViewModel.this).postValue(th);
            }

            public ErrorHandler() {
                super(1);
            }
        }

        ErrorHandler errorHandler = new ErrorHandler();
        DispatchConsumer errorConsumer = new DispatchConsumer(20, errorHandler);
        // Joins the success and error consumers into the single observer the request subscribes
        // to. It is added to disposables so that onCleared can cancel it.
        ConsumerPair observer = new ConsumerPair(0, successConsumer, errorConsumer);
        request.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * The local handler classes use these static accessors to post to the private holders.
     */
    public static final MutableLiveData<Throwable> errorLiveDataOf(PaymentViewModel paymentViewModel) {
        return paymentViewModel.errorLiveData;
    }

    public static final MutableLiveData<ServiceOrderCreateResponse> responseLiveDataOf(PaymentViewModel paymentViewModel) {
        return paymentViewModel.responseLiveData;
    }

    public static void invokeErrorCallback(Function1 function1, Object obj) {
        invokeError(function1, obj);
    }

    public static void invokeSuccessCallback(Function1 function1, Object obj) {
        invokeSuccess(function1, obj);
    }
}
