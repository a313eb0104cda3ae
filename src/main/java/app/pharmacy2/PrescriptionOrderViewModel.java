/*
 * Backs the prescription order screens: each action sends one ApiProvider call and publishes the
 * outcome in MutableLiveData holders the UI observes. Older actions wire local Kotlin lambdas and
 * error adapters into FunctionConsumer and ViewModelCallback observers; newer ones share send,
 * which subscribes on an io thread and delivers on the main thread. Most raise loading first,
 * clear it in their callbacks, and add the subscription to getCompositeDisposable(). Because
 * holders are written with setValue, actions must run on the main thread. editOrder and
 * reorderPrescription read customerAddress, prescriptionDetail or orderRequest, so those must be
 * set first.
 */
package app.pharmacy2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import actions.ViewStateAction;

import df.h_2;
import df.y;

import java.util.ArrayList;
import java.util.Iterator;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.model.BaseResponse;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.RequestSubmitReorderMedical;
import vn.fenmelio.velsaren.model.response.NewPrescriptionOrderResponse;
import vn.fenmelio.velsaren.view.pharmacy.model.Detail;
import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription;
import vn.fenmelio.velsaren.view.pharmacy.model.EditOrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.EditOrderResponse;
import vn.fenmelio.velsaren.view.pharmacy.model.Medicine;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestApprove;
import vn.fenmelio.velsaren.view.pharmacy.model.PaymentMethodRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionDetail;
import vn.fenmelio.velsaren.view.pharmacy.model.SubmitPrescriptionRequest;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Getters return the live holders themselves, so screens can both observe and write them; untyped
 * holders are raw MutableLiveData, which is why reads such as customerAddress.getValue() need
 * casts.
 */
public final class PrescriptionOrderViewModel extends BaseViewModel {
    /**
     * Plain, non-observable copy of the prescription; written only by setPrescription, directly or
     * via updateDetailPrescription. editOrder reads prescriptionDetail instead, so calling
     * setPrescription alone does not change what editOrder sends.
     */
    private DetailPrescription prescription;
    /**
     * Failure holder written directly by the cancel and reject error callbacks and by
     * reorderPrescription; the adapter-based error paths call setErrorResult instead.
     */
    private final MutableLiveData error = new MutableLiveData();
    private final MutableLiveData orderList = new MutableLiveData();
    private final MutableLiveData paymentSuccess = new MutableLiveData();
    private final MutableLiveData rejectSuccess = new MutableLiveData();
    private final MutableLiveData newOrderResponse = new MutableLiveData();
    /**
     * Written only by onDeleteOrderSuccess, holding the untyped body of the addPrescriptionToOrder
     * call.
     */
    private final MutableLiveData prescriptionResult = new MutableLiveData();
    private final MutableLiveData cancelSuccess = new MutableLiveData();
    /**
     * Source of editOrder's prescription id and medicine lines; in this class only
     * updateDetailPrescription sets it, together with prescription and totalPrice.
     */
    private final MutableLiveData<DetailPrescription> prescriptionDetail = new MutableLiveData<>();
    private final MutableLiveData medicineList = new MutableLiveData();
    private final MutableLiveData orderStatus = new MutableLiveData();
    /**
     * Holds a CustomerAddress; when empty, editOrder sends a null address id and
     * reorderPrescription sends 0.
     */
    private final MutableLiveData customerAddress = new MutableLiveData();
    private final MutableLiveData reorderResponse = new MutableLiveData();
    private final MutableLiveData paymentResult = new MutableLiveData();
    private final MutableLiveData<EditOrderResponse> editOrderResponse = new MutableLiveData<>();
    private final MutableLiveData paymentResponse = new MutableLiveData();
    /**
     * Latest order request id: set from the response by submit, edit and both reorder paths (null
     * becomes 0 except in submit), by payOrder before its call, and by onApproveOrderSuccess from
     * its argument.
     */
    private final MutableLiveData<Integer> orderRequestId = new MutableLiveData<>();
    private final MutableLiveData pendingRequest = new MutableLiveData();

    /**
     * getApplication() later supplies the context that every action passes to
     * ApiProvider.provideApi.
     */
    public PrescriptionOrderViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData getError() {
        return this.error;
    }

    public final MutableLiveData getPrescriptionResult() {
        return this.prescriptionResult;
    }

    public final MutableLiveData getPaymentSuccess() {
        return this.paymentSuccess;
    }

    public final MutableLiveData getNewOrderResponse() {
        return this.newOrderResponse;
    }

    public final MutableLiveData getCustomerAddress() {
        return this.customerAddress;
    }

    public final MutableLiveData getReorderResponse() {
        return this.reorderResponse;
    }

    public final MutableLiveData getOrderList() {
        return this.orderList;
    }

    public final void setPrescription(DetailPrescription detailPrescription) {
        this.prescription = detailPrescription;
    }

    public final MutableLiveData getPaymentResponse() {
        return this.paymentResponse;
    }

    public final MutableLiveData<EditOrderResponse> getEditOrderResponse() {
        return this.editOrderResponse;
    }

    public final MutableLiveData<DetailPrescription> getPrescriptionDetail() {
        return this.prescriptionDetail;
    }

    public final MutableLiveData getPaymentResult() {
        return this.paymentResult;
    }

    public final MutableLiveData<Integer> getOrderRequestId() {
        return this.orderRequestId;
    }

    public final DetailPrescription getPrescription() {
        return this.prescription;
    }

    public final MutableLiveData getRejectSuccess() {
        return this.rejectSuccess;
    }

    public final MutableLiveData getCancelSuccess() {
        return this.cancelSuccess;
    }

    public final MutableLiveData getOrderStatus() {
        return this.orderStatus;
    }

    public final MutableLiveData getMedicineList() {
        return this.medicineList;
    }

    /**
     * Sends the request only when newOrderResponse is empty; otherwise it re-sets the held value,
     * which makes LiveData notify observers again, and ignores the argument. Example: after a
     * first call stored response R, a second call with a different request redelivers R without
     * raising loading or calling the API. Any reorder that fills newOrderResponse has the same
     * effect.
     */
    public final void submitPrescription(SubmitPrescriptionRequest submitPrescriptionRequest) {
        NewPrescriptionOrderResponse cachedResponse = (NewPrescriptionOrderResponse) this.newOrderResponse.getValue();
        if (cachedResponse != null) {
            this.newOrderResponse.setValue(cachedResponse);
        } else {
            getLoading().setValue(true);
            CompositeDisposable compositeDisposable = getCompositeDisposable();
            y<NewPrescriptionOrderResponse> request = ApiProvider.provideApi(getApplication()).submitPrescription(submitPrescriptionRequest);
            // The request is rescheduled so its result is delivered on the scheduler from
            // AndroidSchedulers.mainThread(), the thread the holders below are written from.
            y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
            // Success path: stores the order id, then the response, then clears loading. A null id
            // makes checkNotNull throw NullPointerException before newOrderResponse or loading are
            // written, whereas reorderMedical and editOrder store 0 for a missing id.
            final class SubmitSuccess extends Lambda implements Function1 {
                public final void onResponse(NewPrescriptionOrderResponse response) {
                    MutableLiveData orderRequestIdData = PrescriptionOrderViewModel.this.getOrderRequestId();
                    Integer orderRequestId = response.getOrderRequestId();
                    Intrinsics.checkNotNull(orderRequestId);
                    orderRequestIdData.setValue(orderRequestId);
                    PrescriptionOrderViewModel.this.getNewOrderResponse().setValue(response);
                    PrescriptionOrderViewModel.this.getLoading().setValue(false);
                }

                public SubmitSuccess() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    onResponse((NewPrescriptionOrderResponse) value);
                    return Unit.INSTANCE;
                }
            }
            SubmitSuccess onSuccess = new SubmitSuccess();
            FunctionConsumer successConsumer = new FunctionConsumer(21, onSuccess);
            // Submit failures are routed through RejectErrorAdapter to setErrorResult.
            RejectErrorAdapter errorAdapter = new RejectErrorAdapter(this);
            FunctionConsumer errorConsumer = new FunctionConsumer(22, errorAdapter);
            i_2 observer = new i_2(0, successConsumer, errorConsumer);
            scheduled.b(observer);
            // Once the observer is in the composite, disposing or clearing the composite disposes
            // this call as well.
            compositeDisposable.add(observer);
        }
    }

    /**
     * Calls the function and drops its Unit result; any exception it throws reaches the caller of
     * dispatchSubmitPrescriptionSuccess.
     */
    private static final void invokeSubmitPrescriptionSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeSubmitPrescriptionError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Rebuilds the order from the current holders and sends it with renewOrderRequest. Example: a
     * detail with prescription id 7 and medicines 5 (quantity 1) and 9 (quantity 3) becomes
     * prescriptionId 7 with Detail(5, 1, unit) and Detail(9, 3, unit), in iteration order. Loading
     * is raised only after the request object is complete.
     */
    public final void editOrder() {
        Iterable details;
        DetailPrescription detailPrescription = (DetailPrescription) this.prescriptionDetail.getValue();
        EditOrderRequest editOrderRequest = new EditOrderRequest();
        CustomerAddress address = (CustomerAddress) this.customerAddress.getValue();
        editOrderRequest.setCustomerAddressId(address == null ? null : Integer.valueOf(address.getId()));
        editOrderRequest.setPrescriptionId(detailPrescription == null ? null : detailPrescription.getPrescriptionId());
        ArrayList<Detail> arrayList = new ArrayList<>();
        // A null detail or medicine list skips the loop and sends an empty detail list rather than
        // failing; a null detail also leaves prescriptionId null.
        if (!(detailPrescription == null || (details = detailPrescription.getDetails()) == null)) {
            Iterator it = details.iterator();
            while (it.hasNext()) {
                // Each element must be a Medicine; otherwise the cast throws ClassCastException
                // before loading is raised or anything is sent.
                Medicine medicine = (Medicine) it.next();
                Integer medicineId = Integer.valueOf(medicine.getMedicineId());
                // Narrowed by the cast, so a fractional quantity such as 2.5 would go out as 2.
                Integer quantity = Integer.valueOf((int) medicine.getQuantity());
                PrescriptionDetail prescriptionDetail = medicine.getPrescriptionDetail();
                // The unit code is null when the medicine has no PrescriptionDetail.
                arrayList.add(new Detail(medicineId, quantity, prescriptionDetail == null ? null : prescriptionDetail.getUnitCode()));
            }
        }
        editOrderRequest.setDetails(arrayList);
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        y<EditOrderResponse> request = ApiProvider.provideApi(getApplication()).renewOrderRequest(editOrderRequest);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        // Success path: clears loading first, then stores the order id (0 when the response has
        // none) and the response, so editOrderResponse observers already see loading false.
        final class EditSuccess extends Lambda implements Function1 {
            public final void onResponse(EditOrderResponse response) {
                PrescriptionOrderViewModel.this.getLoading().setValue(false);
                MutableLiveData orderRequestIdData = PrescriptionOrderViewModel.this.getOrderRequestId();
                Integer orderRequestId = response.getOrderRequestId();
                if (orderRequestId == null) {
                    orderRequestId = 0;
                }
                orderRequestIdData.setValue(orderRequestId);
                PrescriptionOrderViewModel.this.getEditOrderResponse().setValue(response);
            }

            public EditSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((EditOrderResponse) value);
                return Unit.INSTANCE;
            }
        }
        EditSuccess onSuccess = new EditSuccess();
        FunctionConsumer successConsumer = new FunctionConsumer(19, onSuccess);
        // Edit failures go through EditErrorAdapter to setErrorResult.
        EditErrorAdapter errorAdapter = new EditErrorAdapter(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(20, errorAdapter);
        i_2 observer = new i_2(0, successConsumer, errorConsumer);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    private static final void invokeEditOrderSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeEditOrderError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Calls addPrescriptionToOrder with the given id; requestPrescriptionPrice uses the same
     * endpoint but reports to priceRequestSent and submitError, while this path's failures go
     * through DeleteErrorAdapter to setErrorResult.
     */
    public final void deleteOrder(int requestId) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        y<Object> request = ApiProvider.provideApi(getApplication()).addPrescriptionToOrder(requestId);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        ViewStateAction successConsumer = new ViewStateAction(7, this);
        DeleteErrorAdapter errorAdapter = new DeleteErrorAdapter(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(23, errorAdapter);
        i_2 observer = new i_2(0, successConsumer, errorConsumer);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Stores the untyped body as is, then clears loading; the result holder is written before
     * loading, so its observers still see loading raised.
     */
    private static final void onDeleteOrderSuccess(PrescriptionOrderViewModel viewModel, Object result) {
        viewModel.prescriptionResult.setValue(result);
        viewModel.getLoading().setValue(false);
    }

    private static final void invokeDeleteOrderError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Success stores the new order id (0 when absent) and the response in newOrderResponse, the
     * holder submitPrescription checks first, so a later submitPrescription call redelivers this
     * response instead of sending.
     */
    public final void reorderMedical(RequestSubmitReorderMedical requestSubmitReorderMedical) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        y<NewPrescriptionOrderResponse> request = ApiProvider.provideApi(getApplication()).reorderPrescription(requestSubmitReorderMedical);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        // Example: a response with a null orderRequestId writes 0 to orderRequestId, then the
        // response, then loading false.
        final class ReorderSuccess extends Lambda implements Function1 {
            public final void onResponse(NewPrescriptionOrderResponse response) {
                MutableLiveData orderRequestIdData = PrescriptionOrderViewModel.this.getOrderRequestId();
                Integer orderRequestId = response.getOrderRequestId();
                if (orderRequestId == null) {
                    orderRequestId = 0;
                }
                orderRequestIdData.setValue(orderRequestId);
                PrescriptionOrderViewModel.this.getNewOrderResponse().setValue(response);
                PrescriptionOrderViewModel.this.getLoading().setValue(false);
            }

            public ReorderSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((NewPrescriptionOrderResponse) value);
                return Unit.INSTANCE;
            }
        }
        ReorderSuccess onSuccess = new ReorderSuccess();
        FunctionConsumer successConsumer = new FunctionConsumer(14, onSuccess);
        // Reorder failures go through ReorderErrorAdapter to setErrorResult.
        ReorderErrorAdapter errorAdapter = new ReorderErrorAdapter(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(15, errorAdapter);
        i_2 observer = new i_2(0, successConsumer, errorConsumer);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    private static final void invokeReorderMedicalSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeReorderMedicalError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Unlike the adapter-based actions, failures here are written straight to error; success
     * publishes cancelSuccess TRUE and ignores the response body.
     */
    public final void cancelOrder(int requestId, CanceledStatus canceledStatus) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        h_2<BaseResponse<Object>> request = ApiProvider.provideApi(getApplication()).cancelOrderRequest(requestId, canceledStatus);
        h_2 scheduled = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
        // cancelSuccess is set before loading is cleared, so its observers still see loading
        // raised.
        final class CancelSuccess extends Lambda implements Function1 {
            public final void onResponse(BaseResponse<Object> response) {
                PrescriptionOrderViewModel.this.getCancelSuccess().setValue(Boolean.TRUE);
                PrescriptionOrderViewModel.this.getLoading().setValue(false);
            }

            public CancelSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((BaseResponse) value);
                return Unit.INSTANCE;
            }
        }
        CancelSuccess onSuccess = new CancelSuccess();
        FunctionConsumer successConsumer = new FunctionConsumer(26, onSuccess);
        // Writes error before clearing loading, so an error observer runs while loading is still
        // true.
        final class CancelError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                PrescriptionOrderViewModel.this.getError().setValue(throwable);
                PrescriptionOrderViewModel.this.getLoading().setValue(false);
            }

            public CancelError() {
                super(1);
            }
        }
        CancelError onError = new CancelError();
        FunctionConsumer errorConsumer = new FunctionConsumer(27, onError);
        // Completion is routed with code 2 to onCancelOrderComplete, which posts cancelSuccess.
        ViewModelCallback onComplete = new ViewModelCallback(this, 2);
        of.b_2 observer = new of.b_2(successConsumer, errorConsumer, onComplete);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    private static final void invokeCancelOrderSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeCancelOrderError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Runs when the cancel source completes; it writes cancelSuccess, as the cancel's success does.
     */
    private static final void onCancelOrderComplete(PrescriptionOrderViewModel viewModel) {
        viewModel.cancelSuccess.setValue(Boolean.TRUE);
        viewModel.getLoading().setValue(false);
    }

    /**
     * Stores the id in orderRequestId before sending approveOrderRequestWithPayment, so it holds
     * this id even if the call fails. Loading is neither raised nor cleared on this path, and
     * success only writes paymentResponse.
     */
    public final void payOrder(int requestId, PaymentMethodRequest paymentMethodRequest) {
        MutableLiveData orderRequestIdData = this.orderRequestId;
        Integer requestIdValue = Integer.valueOf(requestId);
        orderRequestIdData.setValue(requestIdValue);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        y<NewPrescriptionOrderResponse> request = ApiProvider.provideApi(getApplication()).approveOrderRequestWithPayment(requestId, paymentMethodRequest);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        // Stores the response unchanged; orderRequestId keeps the id written before the call.
        final class PaySuccess extends Lambda implements Function1 {
            public PaySuccess() {
                super(1);
            }

            public final void onResponse(NewPrescriptionOrderResponse response) {
                PrescriptionOrderViewModel.this.getPaymentResponse().setValue(response);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((NewPrescriptionOrderResponse) value);
                return Unit.INSTANCE;
            }
        }
        PaySuccess onSuccess = new PaySuccess();
        FunctionConsumer successConsumer = new FunctionConsumer(16, onSuccess);
        // Payment failures go through PaymentErrorAdapter to setErrorResult.
        PaymentErrorAdapter errorAdapter = new PaymentErrorAdapter(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(17, errorAdapter);
        i_2 observer = new i_2(0, successConsumer, errorConsumer);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    private static final void invokePayOrderSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokePayOrderError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Approves without payment details and passes the request id into the success callback's
     * constructor. The approve bodies, onApproveOrderSuccess and onApproveOrderComplete, both
     * write paymentSuccess rather than payOrder's paymentResponse.
     */
    public final void approveOrder(OrderRequestApprove orderRequestApprove, int requestId) {
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        h_2<Object> request = ApiProvider.provideApi(getApplication()).approveOrderRequest(requestId, orderRequestApprove);
        h_2 scheduled = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
        ViewModelCallback successCallback = new ViewModelCallback(this, requestId);
        ApproveErrorAdapter errorAdapter = new ApproveErrorAdapter(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(18, errorAdapter);
        ViewModelCallback onComplete = new ViewModelCallback(this, 0);
        of.b_2 observer = new of.b_2(successCallback, errorConsumer, onComplete);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Writes the id back to orderRequestId before paymentSuccess, so a paymentSuccess observer
     * reading orderRequestId sees it; the result is ignored. Example: approving request 42 sets
     * orderRequestId 42, then paymentSuccess TRUE, then loading false.
     */
    private static final void onApproveOrderSuccess(PrescriptionOrderViewModel viewModel, int requestId, Object result) {
        viewModel.orderRequestId.setValue(Integer.valueOf(requestId));
        viewModel.paymentSuccess.setValue(Boolean.TRUE);
        viewModel.getLoading().setValue(false);
    }

    private static final void invokeApproveOrderError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Same outcome as onApproveOrderSuccess except that orderRequestId is left at whatever it
     * held.
     */
    private static final void onApproveOrderComplete(PrescriptionOrderViewModel viewModel) {
        viewModel.paymentSuccess.setValue(Boolean.TRUE);
        viewModel.getLoading().setValue(false);
    }

    /**
     * Reject and cancelOrder both send cancelOrderRequest (PharmacyFragment's cancel menu calls
     * cancelOrder; replacePharmacy moves the order on); reject ends in rejectSuccess.
     */
    public final void rejectOrder(int requestId, CanceledStatus canceledStatus) {
        // As in cancelOrder, failures go straight to error rather than through an error adapter,
        // and loading is raised before the call.
        getLoading().setValue(true);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        h_2<BaseResponse<Object>> request = ApiProvider.provideApi(getApplication()).cancelOrderRequest(requestId, canceledStatus);
        h_2 scheduled = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
        // Ignores the body; rejectSuccess is set before loading is cleared.
        final class RejectSuccess extends Lambda implements Function1 {
            public final void onResponse(BaseResponse<Object> response) {
                PrescriptionOrderViewModel.this.getRejectSuccess().setValue(Boolean.TRUE);
                PrescriptionOrderViewModel.this.getLoading().setValue(false);
            }

            public RejectSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                onResponse((BaseResponse) value);
                return Unit.INSTANCE;
            }
        }
        RejectSuccess onSuccess = new RejectSuccess();
        FunctionConsumer successConsumer = new FunctionConsumer(24, onSuccess);
        // Same ordering as CancelError: error first, then loading false.
        final class RejectError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                PrescriptionOrderViewModel.this.getError().setValue(throwable);
                PrescriptionOrderViewModel.this.getLoading().setValue(false);
            }

            public RejectError() {
                super(1);
            }
        }
        RejectError onError = new RejectError();
        FunctionConsumer errorConsumer = new FunctionConsumer(25, onError);
        ViewModelCallback onComplete = new ViewModelCallback(this, 1);
        of.b_2 observer = new of.b_2(successConsumer, errorConsumer, onComplete);
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    private static final void invokeRejectOrderSuccess(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void invokeRejectOrderError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Publishes rejectSuccess TRUE and clears loading without any response value, matching
     * RejectSuccess.
     */
    private static final void onRejectOrderComplete(PrescriptionOrderViewModel viewModel) {
        viewModel.rejectSuccess.setValue(Boolean.TRUE);
        viewModel.getLoading().setValue(false);
    }

    /**
     * Current order; reorderPrescription reads its id and sends 0 when it is empty.
     */
    private final MutableLiveData<OrderRequest> orderRequest = new MutableLiveData<>();
    /**
     * Failure holder for requestPrescriptionPrice only.
     */
    private final MutableLiveData<Throwable> submitError = new MutableLiveData<>();
    /**
     * Failure holder for replacePharmacy only; cancelOrder reports its failures to error.
     */
    private final MutableLiveData<Throwable> cancelOrderError = new MutableLiveData<>();
    /**
     * Set TRUE when replacePharmacy succeeds; the response itself is not kept.
     */
    private final MutableLiveData<Boolean> replacePharmacySuccess = new MutableLiveData<>();
    /**
     * Untyped body returned by the price request.
     */
    private final MutableLiveData<Object> priceRequestSent = new MutableLiveData<>();
    /**
     * Order total, copied from the payment amount in updateDetailPrescription.
     */
    private final MutableLiveData<Double> totalPrice = new MutableLiveData<>();

    public final MutableLiveData<OrderRequest> getOrderRequest() {
        return this.orderRequest;
    }

    public final MutableLiveData<Throwable> getSubmitError() {
        return this.submitError;
    }

    public final MutableLiveData<Throwable> getCancelOrderError() {
        return this.cancelOrderError;
    }

    public final MutableLiveData<Boolean> getReplacePharmacySuccess() {
        return this.replacePharmacySuccess;
    }

    public final MutableLiveData<Object> getPriceRequestSent() {
        return this.priceRequestSent;
    }

    public final MutableLiveData<Double> getTotalPrice() {
        return this.totalPrice;
    }

    /** The prescription shown on the price page; its payment amount is the order total. */
    public final void updateDetailPrescription(DetailPrescription detailPrescription) {
        // The argument must not be null: getPaymentAmount would then throw after prescription and
        // prescriptionDetail were already written, leaving totalPrice stale. Because
        // prescriptionDetail is set first, its observers run before totalPrice holds the new
        // amount.
        setPrescription(detailPrescription);
        this.prescriptionDetail.setValue(detailPrescription);
        this.totalPrice.setValue(detailPrescription.getPaymentAmount());
    }

    /** Asks the pharmacy to price a prescription that has medicines without a price. */
    public final void requestPrescriptionPrice(int prescriptionId) {
        // Same addPrescriptionToOrder endpoint as deleteOrder, but routed through send: the raw
        // body goes to priceRequestSent and failures to submitError.
        send(ApiProvider.provideApi(getApplication()).addPrescriptionToOrder(prescriptionId), this.priceRequestSent::setValue, this.submitError);
    }

    /** Orders the current order again to the selected address; answers like reorderMedical. */
    public final void reorderPrescription() {
        // Example: with no order selected and an address of id 12, the request carries order 0 and
        // address 12; each id falls back to 0 when its holder is empty.
        OrderRequest order = this.orderRequest.getValue();
        CustomerAddress address = (CustomerAddress) this.customerAddress.getValue();
        RequestSubmitReorderMedical request = new RequestSubmitReorderMedical(order != null ? order.getId() : 0, address != null ? address.getId() : 0);
        // Mirrors ReorderSuccess except that send has already cleared loading; filling
        // newOrderResponse also makes later submitPrescription calls redeliver this response.
        send(ApiProvider.provideApi(getApplication()).reorderPrescription(request), response -> {
            Integer id = response.getOrderRequestId();
            this.orderRequestId.setValue(id != null ? id : 0);
            this.newOrderResponse.setValue(response);
        }, getError());
    }

    /** Passes the order on to the next pharmacy for the given reason. */
    public final void replacePharmacy(int requestId, CanceledStatus canceledStatus) {
        // The body is ignored; failures go to cancelOrderError, not error.
        send(ApiProvider.provideApi(getApplication()).moveOrderRequestToNextPharmacy(requestId, canceledStatus), response -> this.replacePharmacySuccess.setValue(Boolean.TRUE), this.cancelOrderError);
    }

    /** Runs the request off the main thread with loading raised; the failure goes to errorHolder. */
    private <T> void send(io.reactivex.SingleSource<T> request, io.reactivex.functions.Consumer<T> onSuccess, MutableLiveData<Throwable> errorHolder) {
        // Runs on the caller's thread, so send must be called on the main thread for this setValue
        // to be allowed.
        getLoading().setValue(true);
        // subscribeOn runs the subscription on an io thread and observeOn moves results back to
        // the main thread, where setValue is legal; keeping the disposable in the composite lets
        // clearing it stop delivery.
        getCompositeDisposable().add(io.reactivex.Single.wrap(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Loading drops before onSuccess runs, so result observers already see it
                    // false; an exception thrown by onSuccess is not passed to errorHolder.
                    getLoading().setValue(false);
                    onSuccess.accept(response);
                }, throwable -> {
                    // Same order on failure: loading false, then the throwable.
                    getLoading().setValue(false);
                    errorHolder.setValue(throwable);
                }));
    }

    // Public static forwarders to the private callback bodies above.
    public static void dispatchPayOrderError(Function1 function, Object value) {
        // Adds nothing of its own: any exception from the function, including its cast of value,
        // propagates to the caller.
        invokePayOrderError(function, value);
    }

    public static void dispatchReorderMedicalSuccess(Function1 function, Object value) {
        invokeReorderMedicalSuccess(function, value);
    }

    public static void dispatchCancelOrderSuccess(Function1 function, Object value) {
        invokeCancelOrderSuccess(function, value);
    }

    public static void dispatchDeleteOrderError(Function1 function, Object value) {
        invokeDeleteOrderError(function, value);
    }

    public static void dispatchPayOrderSuccess(Function1 function, Object value) {
        invokePayOrderSuccess(function, value);
    }

    public static void dispatchRejectOrderSuccess(Function1 function, Object value) {
        invokeRejectOrderSuccess(function, value);
    }

    public static void dispatchEditOrderError(Function1 function, Object value) {
        invokeEditOrderError(function, value);
    }

    public static void dispatchRejectOrderComplete(PrescriptionOrderViewModel viewModel) {
        // Ends with rejectSuccess TRUE and loading false, the same writes as a successful reject.
        onRejectOrderComplete(viewModel);
    }

    public static void dispatchCancelOrderComplete(PrescriptionOrderViewModel viewModel) {
        onCancelOrderComplete(viewModel);
    }

    public static void dispatchReorderMedicalError(Function1 function, Object value) {
        invokeReorderMedicalError(function, value);
    }

    /**
     * Only caller of onApproveOrderSuccess; requestId ends up in orderRequestId and result is
     * dropped.
     */
    public static void dispatchApproveOrderSuccess(PrescriptionOrderViewModel viewModel, int requestId, Object result) {
        onApproveOrderSuccess(viewModel, requestId, result);
    }

    public static void dispatchApproveOrderError(Function1 function, Object value) {
        invokeApproveOrderError(function, value);
    }

    public static void dispatchEditOrderSuccess(Function1 function, Object value) {
        invokeEditOrderSuccess(function, value);
    }

    public static void dispatchSubmitPrescriptionSuccess(Function1 function, Object value) {
        invokeSubmitPrescriptionSuccess(function, value);
    }

    /**
     * Only caller of onDeleteOrderSuccess, the one writer of prescriptionResult.
     */
    public static void dispatchDeleteOrderSuccess(PrescriptionOrderViewModel viewModel, Object result) {
        onDeleteOrderSuccess(viewModel, result);
    }

    /**
     * Ends with paymentSuccess TRUE and loading false, leaving orderRequestId as it was.
     */
    public static void dispatchApproveOrderComplete(PrescriptionOrderViewModel viewModel) {
        onApproveOrderComplete(viewModel);
    }

    public static void dispatchRejectOrderError(Function1 function, Object value) {
        invokeRejectOrderError(function, value);
    }

    public static void dispatchCancelOrderError(Function1 function, Object value) {
        invokeCancelOrderError(function, value);
    }

    public static void dispatchSubmitPrescriptionError(Function1 function, Object value) {
        invokeSubmitPrescriptionError(function, value);
    }

    // IndexedCallback cases 14-27 hand the value to the callback they were built with.
    public static void forwardSubmit(kotlin.jvm.functions.Function1 callback, Object value) {
        // Like the other forward methods, invokes the callback and drops its Unit result; any
        // exception the callback throws reaches the caller unchanged.
        callback.invoke(value);
    }

    public static void forwardPayment(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardPaymentResult(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardApproveResult(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardPaymentCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardEditCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardCancel(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardEdit(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardRejectCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardReorder(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardDelete(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardApprove(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void forwardCancelSuccess(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Identical in body to forwardCancelSuccess; both simply invoke the callback with the value.
     */
    public static void forwardCancelSuccessCallback(kotlin.jvm.functions.Function1 callback, Object value) {
        callback.invoke(value);
    }
}
