/*
 * Sends a market booking request and exposes the outcome through two LiveData streams: the
 * response on one and a Throwable on the other. submitBookingOrder builds the API call and passes
 * it, with the Android main-thread scheduler, through a helper. It then subscribes two callbacks
 * that write into this view model's MutableLiveData and adds the subscription to the base class's
 * composite disposable. The static delegate helpers only invoke a given function with a value.
 */
package app.retail.booking;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;

import app.healthprofile.ActionDispatcher;
import app.viewmodel.BaseViewModel;

import df.y;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.BookingOrderProductRequest;
import vn.fenmelio.velsaren.model.BookingOrderProductResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BookingOrderViewModel extends BaseViewModel {
    /**
     * Written by the success callback through getMutableResponse; outside code reads it through
     * responseLiveData, which is the same object typed as LiveData.
     */
    private final MutableLiveData<BookingOrderProductResponse> mutableResponse = new MutableLiveData<>();
    private final LiveData<BookingOrderProductResponse> responseLiveData = mutableResponse;
    /**
     * Unlike the response, the error stream is returned as MutableLiveData by getErrorData.
     */
    private final MutableLiveData<Throwable> errorData = new MutableLiveData<>();

    public BookingOrderViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Fails fast if the function is null, then calls it with obj; delegateError reaches it from
     * outside the class.
     */
    private static final void invokeOnError(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Same null check and call as invokeOnError; delegateSuccess reaches it from outside the
     * class.
     */
    private static final void invokeOnSuccess(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public final void submitBookingOrder(BookingOrderProductRequest bookingOrderProductRequest) {
        Intrinsics.checkNotNullParameter(bookingOrderProductRequest, "body");

        // The API is obtained from ApiProvider with the application each time this method runs,
        // and the request body goes to createMarketBooking.
        y<BookingOrderProductResponse> seedFlow = ApiProvider.provideApi(getApplication())
                .createMarketBooking(bookingOrderProductRequest);
        // The same flow is passed twice, along with the main-thread scheduler and 0. Both
        // callbacks below use LiveData.setValue, which must run on the main thread.
        y subscribedFlow = com.google.android.material.datepicker.f_2.s(seedFlow, seedFlow, AndroidSchedulers.mainThread(), 0);

        // Posts the received response to the response live data
        final class SuccessCallback extends Lambda implements Function1 {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                getMutableResponse(BookingOrderViewModel.this).setValue((BookingOrderProductResponse) obj);
                return Unit.INSTANCE;
            }
        }

        // Posts the failure to the error live data
        final class FailureCallback extends Lambda implements Function1 {
            FailureCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                BookingOrderViewModel.this.getErrorData().setValue((Throwable) obj);
                return Unit.INSTANCE;
            }
        }

        // Each callback is wrapped in an ActionDispatcher with ids 23 and 24, and both are
        // combined with 0 into one i_2 object that is passed to subscribedFlow.b.
        i_2 consumerPair = new i_2(0,
                new ActionDispatcher(23, new SuccessCallback()),
                new ActionDispatcher(24, new FailureCallback()));
        subscribedFlow.b(consumerPair);

        // Each call adds one more entry to the composite disposable, one per submission.
        getCompositeDisposable().add(consumerPair);
    }

    public final MutableLiveData getErrorData() {
        return this.errorData;
    }

    /**
     * Static accessor that the local SuccessCallback uses to reach the private mutableResponse
     * field.
     */
    public static final MutableLiveData getMutableResponse(BookingOrderViewModel bookingOrderViewModel) {
        return bookingOrderViewModel.mutableResponse;
    }

    public final LiveData getResponseLiveData() {
        return this.responseLiveData;
    }

    public static void delegateError(Function1 function1, Object obj) {
        invokeOnError(function1, obj);
    }

    public static void delegateSuccess(Function1 function1, Object obj) {
        invokeOnSuccess(function1, obj);
    }
}
