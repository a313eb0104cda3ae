/*
 * Fetches the list of pharmacy cancel reasons from the API and publishes it through the base view
 * model's result and error LiveData. loadReasons builds the request flow, hands it with the
 * Android main-thread scheduler to a helper, and subscribes a ConsumerPair whose two consumers
 * wrap local handlers: one stores the reason list, the other stores the Throwable. The
 * subscription is added to the CompositeDisposable from the base class. The static bridges at the
 * end invoke a given function with a value.
 */
package app.pharmacy.dialog;

import android.app.Application;

import api2.ApiProvider;
import api2.ApiService;

import app.listeners2.ServiceResultConsumer;
import app.util.Intrinsics;
import app.viewmodel.BaseViewModel;

import reactive.Flow;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import observers.ConsumerPair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import vn.fenmelio.velsaren.model.ReasonCancel;

public final class ReasonViewModel extends BaseViewModel {

    public ReasonViewModel(Application app) {
        super(app);
        Intrinsics.checkParameterNotNull(app, "app");
    }

    /**
     * Each call starts a new request and adds another subscription to the composite; earlier ones
     * are not cancelled here, and every result that arrives replaces the current LiveData value.
     */
    public final void loadReasons() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        Flow<ArrayList<ReasonCancel>> flow = ApiProvider.provideApi(getApplication()).getNextPharmacyCancelReasons();
        Flow scheduled = com.google.android.material.datepicker.f_2.s(flow, flow, AndroidSchedulers.mainThread(), 0);
        final class ResultHandler extends Lambda implements Function1 {
            ResultHandler() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                handle((ArrayList<ReasonCancel>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ArrayList<ReasonCancel> reasons) {
                // LiveData.setValue must be called on the main thread; the flow above is paired
                // with the main-thread scheduler.
                getResult().setValue(reasons);
            }
        }
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                getError().setValue(error);
            }
        }
        ConsumerPair observer = new ConsumerPair(0,
                new ServiceResultConsumer(18, new ResultHandler()),
                new ServiceResultConsumer(19, new ErrorHandler()));
        scheduled.subscribe(observer);
        compositeDisposable.add(observer);
    }

    // Static bridges that run a handler with the given value
    public static void deliverResult(Function1 callback, Object value) {
        Intrinsics.checkParameterNotNull(callback, "$tmp0");
        callback.invoke(value);
    }

    public static void deliverError(Function1 callback, Object value) {
        Intrinsics.checkParameterNotNull(callback, "$tmp0");
        callback.invoke(value);
    }

}
