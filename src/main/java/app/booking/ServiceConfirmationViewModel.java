/*
 * Holds the choices of a service booking across screens and turns them into one service order.
 * Setters fill in the service, address, date, slot, promo code and payment. submitBooking then
 * either reuses an existing order id or posts a ServiceOrder built from these fields. On success
 * it stores the returned id and sets paymentReady, while a failure clears loading and lands in
 * errorEvent. LiveData.setValue is called directly, so these methods belong on the main thread.
 */
package app.booking;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import api2.ApiProvider;

import app.viewmodel.BaseViewModel;

import df.y;

import kotlin.jvm.functions.Function1;

import observers.ConsumerPair;

import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.model.ServiceOrder;
import vn.fenmelio.velsaren.model.TimeSlot;
import vn.fenmelio.velsaren.model.response.ServiceOrderCreateResponse;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * State of the sample-taking booking (service, date and slot, address, payment) and its
 * submission: submitBooking creates the service order, keeps its id and then tells paymentReady,
 * on which the screen starts the payment; any failure goes to errorEvent.
 */
public final class ServiceConfirmationViewModel extends BaseViewModel {
    private final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paymentReady = new MutableLiveData<>();
    private Service service;
    private CustomerAddress address;
    private String date;
    private TimeSlot timeSlot;
    private PaymentMethod paymentMethod;
    private PreTransInfoResponse preTransInfo;
    /**
     * Starts as an empty string rather than null, so an order built without setPromoCode still
     * sends a string.
     */
    private String promoCode = "";
    // -1 until an order is created (or after it was announced); a pre-order brings its own id.
    private int serviceOrderId = -1;

    public ServiceConfirmationViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }

    public final MutableLiveData<Boolean> getPaymentReady() {
        return paymentReady;
    }

    public final void setService(Service service) {
        this.service = service;
    }

    public final Service getService() {
        return service;
    }

    public final Service getSelectedService() {
        return service;
    }

    public final void selectAddress(CustomerAddress address) {
        this.address = address;
    }

    public final CustomerAddress getAddress() {
        return address;
    }

    /** The day as "yyyy-MM-dd". */
    public final void setDateLabel(String date) {
        this.date = date;
    }

    public final String getDate() {
        return date;
    }

    public final String getSelectedDate() {
        return date;
    }

    public final void setTimeSlot(TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public final TimeSlot getTimeSlot() {
        return timeSlot;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * A positive id set here makes submitBooking skip order creation and go straight to
     * paymentReady.
     */
    public final void setOrderId(int serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public final int getServiceOrderId() {
        return serviceOrderId;
    }

    /** What the success announcement shows of the booking. */
    public static final class Summary {
        private final String serviceName;
        private final String appointmentTime;
        private final String customerName;

        /**
         * Package-private, so only getSummary builds one; any of its values may be null.
         */
        Summary(String serviceName, String appointmentTime, String customerName) {
            this.serviceName = serviceName;
            this.appointmentTime = appointmentTime;
            this.customerName = customerName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getCustomerName() {
            return customerName;
        }
    }

    /** The service, the slot's time and the contact of the address; a missing part gives null. */
    public final Summary getSummary() {
        // The slot's display text wins, the raw start time is used without it, and a missing slot
        // gives a null time.
        String time = timeSlot == null ? null
                : (timeSlot.getTimeDisplay() != null ? timeSlot.getTimeDisplay() : timeSlot.getAppStartTime());
        return new Summary(service != null ? service.getName() : null, time,
                address != null ? address.getContactName() : null);
    }

    /** Keeps the payment chosen on the payment step; the order is made only by submitBooking. */
    public final void processPayment(PaymentMethod paymentMethod, PreTransInfoResponse preTransInfo) {
        this.paymentMethod = paymentMethod;
        this.preTransInfo = preTransInfo;
    }

    public final PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public final PaymentMethod getSelectedPaymentMethod() {
        return paymentMethod;
    }

    public final PreTransInfoResponse getPreTransInfo() {
        return preTransInfo;
    }

    /**
     * The order for the chosen service, day and slot at the address's customer; an order that
     * already exists (a pre-order) is only paid again.
     */
    public final void submitBooking() {
        // Any positive id means an order already exists, so payment restarts without creating a
        // second order; both 0 and -1 count as no order.
        if (serviceOrderId > 0) {
            paymentReady.setValue(Boolean.TRUE);
            return;
        }
        getLoading().setValue(Boolean.TRUE);
        // Each slot time is prefixed with the date and a T; without a date, the slot times are
        // sent as they are.
        String day = date != null ? date + "T" : "";
        // service, address and timeSlot must all be set by now, or a null one throws here before
        // any request. The customer list holds only the address's customer, and a missing payment
        // method or code sends an empty code.
        ServiceOrder order = new ServiceOrder(service.getId(), 0, Collections.singletonList(address.getCustomerId()),
                address.getId(), day + timeSlot.getAppStartTime(), day + timeSlot.getAppEndTime(), null,
                paymentMethod != null && paymentMethod.getCode() != null ? paymentMethod.getCode() : "", promoCode);
        y<ServiceOrderCreateResponse> source = ApiProvider.provideApi(getApplication()).createServiceOrder(order);
        Function1<Object, Object> onSuccess = value -> {
            onOrderCreated(this, (ServiceOrderCreateResponse) value);
            return kotlin.Unit.INSTANCE;
        };
        // A failed request clears loading and hands the Throwable to errorEvent; serviceOrderId
        // stays -1, so a retry creates the order anew.
        Function1<Object, Object> onError = value -> {
            getLoading().setValue(Boolean.FALSE);
            errorEvent.setValue((Throwable) value);
            return kotlin.Unit.INSTANCE;
        };
        ConsumerPair observer = new ConsumerPair(0, new DispatchConsumer(0, onSuccess), new DispatchConsumer(0, onError));
        com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0).b(observer);
        // Registering the observer in the composite disposable means that disposing the container
        // disposes this subscription too.
        getCompositeDisposable().add(observer);
    }

    private static void onOrderCreated(ServiceConfirmationViewModel viewModel, ServiceOrderCreateResponse response) {
        viewModel.getLoading().setValue(Boolean.FALSE);
        try {
            // The id arrives as a string: "123" stores 123, while a non-numeric or null id throws
            // NumberFormatException, which goes to errorEvent without setting paymentReady.
            viewModel.serviceOrderId = Integer.parseInt(response.getServiceOrderId());
        } catch (NumberFormatException e) {
            viewModel.errorEvent.setValue(e);
            return;
        }
        // Set only after the id is stored, so an observer reacting to paymentReady can already
        // read getServiceOrderId.
        viewModel.paymentReady.setValue(Boolean.TRUE);
    }

    // Bridges of the shared dispatcher classes: each hands the value to the callback it was built with.
    public static void invokeCallback(Function1 target, Object value) {
        target.invoke(value);
    }

    public static Object loadData$lambda$0(Function1 function, Object value) {
        return function.invoke(value);
    }

    public static void dispatchFirst(Function1 target, Object value) {
        target.invoke(value);
    }

    public static void dispatchSecond(Function1 target, Object value) {
        target.invoke(value);
    }

    public static void dispatchThird(Function1 target, Object value) {
        target.invoke(value);
    }

    /** A SingleCreate source of this view model: emits the booked order id. */
    public static void handleResult(ServiceConfirmationViewModel viewModel, rf.a_2 emitter) {
        // The value is read when this runs, so it is -1 until an order is created or setOrderId is
        // called.
        emitter.a(viewModel.serviceOrderId);
    }
}
