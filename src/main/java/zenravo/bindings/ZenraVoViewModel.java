/*
 * Holds the LiveData state of the vaccination history and detail screens and fills it from three
 * API calls. Each call gets a request from ApiProvider.provideApi and routes it through
 * AndroidSchedulers.mainThread(). It then pairs a success consumer with a function reference to
 * setErrorResult in an i_2, hands that to b on the request, and adds it to
 * getCompositeDisposable(). Successes land in actualDate, historyResult or updated. The static
 * accept* and run* methods expose callbacks publicly; the run* ones forward to private helpers
 * that null-check their argument first.
 */
package zenravo.bindings;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import actions.ViewStateAction;

import api2.ApiService;
import api2.ApiProvider;

import app.booking.DispatchConsumer;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import df.y;

import lf.i_2;

import app.home.MappedCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import rf.h_2;

import app.viewmodel.BaseViewModel;

import vn.fenmelio.velsaren.model.HistoryVaccinationResponse;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectVaccinationDetailRequest;
import kotlin.Unit;

public final class ZenraVoViewModel extends BaseViewModel {
    private final MutableLiveData actualDate = new MutableLiveData();
    private final MutableLiveData detailData = new MutableLiveData();
    private final LiveData detailResult;
    private final LiveData history;
    private final MutableLiveData historyResult = new MutableLiveData();
    /**
     * Set to TRUE by markUpdated; nothing in this class sets it back to FALSE.
     */
    private final MutableLiveData updated = new MutableLiveData();

    public ZenraVoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // history and detailResult are the same objects as historyResult and detailData under the
        // read-only LiveData type, so a setValue on the mutable field reaches observers of the
        // alias.
        this.history = this.historyResult;
        this.detailResult = this.detailData;
    }

    /**
     * With MedicineInjector as the function, the result is the same response object it received,
     * after one empty Medicine has been added to each non-null medicine list.
     */
    private static final ActualDateResponse applyMapper(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ActualDateResponse) function.invoke(obj);
    }

    private static final void invokeConsumer(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeLoadingConsumer(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeErrorConsumer(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    private static final void invokeDoneConsumer(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * obj is ignored, so whatever value this is called with, updated becomes TRUE; like every
     * setValue, it must run on the main thread.
     */
    private static final void markUpdated(ZenraVoViewModel zenraVoViewModel, Object obj) {
        Intrinsics.checkNotNullParameter(zenraVoViewModel, "this$0");
        zenraVoViewModel.updated.setValue(Boolean.TRUE);
    }

    private static final void invokeAnyConsumer(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public final MutableLiveData<ActualDateResponse> getActualDate() {
        return this.actualDate;
    }

    public final LiveData getHistory() {
        return this.history;
    }

    public final MutableLiveData<Boolean> getUpdated() {
        return this.updated;
    }

    /**
     * The three arguments are passed unchanged to getVaccinationByActualDate. Loading is set to
     * TRUE at once, and a failure reaches setErrorResult through ErrorResultHandler.
     */
    public final void loadActualDate(String str, Integer num, Integer num2) {
        getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService endpoint = ApiProvider.apiEndpoint;
        y<ActualDateResponse> request = ApiProvider.provideApi(getApplication()).getVaccinationByActualDate(str, num, num2);
        MedicineInjector injector = MedicineInjector.instance;
        // MedicineInjector.instance is a shared singleton with no fields. Its appendEmptyMedicine
        // adds new Medicine(0, null, null, false) to each vaccine's list and returns the response
        // it was given.
        MappedCallback mapper = new MappedCallback(17, injector);
        // Calling getClass() dereferences request, so a null request throws NullPointerException
        // here before anything is wrapped.
        request.getClass();
        rf.f_2 mapped = new rf.f_2(request, mapper, 1);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Results are delivered on the scheduler from AndroidSchedulers.mainThread() so the LiveData posts happen
        // there.
        y observed = new h_2(mapped, scheduler, 0);
        final class OnActualDateLoaded extends Lambda implements Function1 {
            public final void onLoaded(ActualDateResponse actualDateResponse) {
                // setValue notifies active observers at once, so clearing loading first means
                // actualDate observers already see loading as FALSE.
                ZenraVoViewModel.this.getLoading().setValue(Boolean.FALSE);
                ZenraVoViewModel.this.getActualDate().setValue(actualDateResponse);
            }

            public OnActualDateLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onLoaded((ActualDateResponse) obj);
                return Unit.INSTANCE;
            }
        }
        OnActualDateLoaded onActualDateLoaded = new OnActualDateLoaded();
        DispatchConsumer successConsumer = new DispatchConsumer(3, onActualDateLoaded);
        ErrorResultHandler errorHandler = new ErrorResultHandler(this);
        DispatchConsumer errorConsumer = new DispatchConsumer(4, errorHandler);
        i_2 consumerPair = new i_2(0, successConsumer, errorConsumer);
        // b receives the i_2 holding both consumers, and that same i_2 then goes into the
        // composite disposable; loadHistory and submitDetail repeat this order.
        observed.b(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * Unlike loadActualDate, this leaves loading untouched. A success is written to historyResult
     * through historyResultOf, and a failure goes to setErrorResult through
     * HistoryErrorResultHandler.
     */
    public final void loadHistory(int userId) {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService endpoint = ApiProvider.apiEndpoint;
        y<HistoryVaccinationResponse> request = ApiProvider.provideApi(getApplication()).getZenraVo(userId);
        y observed = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        final class OnHistoryLoaded extends Lambda implements Function1 {
            public OnHistoryLoaded() {
                super(1);
            }

            public final void onLoaded(HistoryVaccinationResponse historyVaccinationResponse) {
                ZenraVoViewModel.historyResultOf(ZenraVoViewModel.this).setValue(historyVaccinationResponse);
            }

            @Override
            public Object invoke(Object obj) {
                onLoaded((HistoryVaccinationResponse) obj);
                return Unit.INSTANCE;
            }
        }
        OnHistoryLoaded onHistoryLoaded = new OnHistoryLoaded();
        DispatchConsumer successConsumer = new DispatchConsumer(1, onHistoryLoaded);
        HistoryErrorResultHandler errorHandler = new HistoryErrorResultHandler(this);
        DispatchConsumer errorConsumer = new DispatchConsumer(2, errorHandler);
        i_2 consumerPair = new i_2(0, successConsumer, errorConsumer);
        observed.b(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * The body is null-checked before any request is built. Success is handled by
     * ViewStateAction(3, this) with this view model, and failures by DetailErrorResultHandler.
     */
    public final void submitDetail(ObjectVaccinationDetailRequest objectVaccinationDetailRequest) {
        Intrinsics.checkNotNullParameter(objectVaccinationDetailRequest, "body");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        ApiService endpoint = ApiProvider.apiEndpoint;
        y<Object> request = ApiProvider.provideApi(getApplication()).setVaccinationActualDate(objectVaccinationDetailRequest);
        y observed = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        ViewStateAction updateAction = new ViewStateAction(3, this);
        DetailErrorResultHandler errorHandler = new DetailErrorResultHandler(this);
        DispatchConsumer errorConsumer = new DispatchConsumer(5, errorHandler);
        i_2 consumerPair = new i_2(0, updateAction, errorConsumer);
        observed.b(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /** Entry points of app.booking.DispatchConsumer (cases 1-5): each hands the value to its callback. */
    public static void acceptErrorConsumer(kotlin.jvm.functions.Function1 function, Object obj) {
        // Unlike the run* wrappers, no checkNotNullParameter guards function here, so a null
        // function throws NullPointerException on this call.
        function.invoke(obj);
    }

    public static void acceptDoneConsumer(kotlin.jvm.functions.Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static void acceptConsumer(kotlin.jvm.functions.Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static void acceptLoadingConsumer(kotlin.jvm.functions.Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static void acceptAnyConsumer(kotlin.jvm.functions.Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static void runConsumer(Function1 function, Object obj) {
        invokeConsumer(function, obj);
    }

    public static void runAnyConsumer(Function1 function, Object obj) {
        invokeAnyConsumer(function, obj);
    }

    public static void runMarkUpdated(ZenraVoViewModel zenraVoViewModel, Object obj) {
        markUpdated(zenraVoViewModel, obj);
    }

    /**
     * Whatever the mapper returns is cast to ActualDateResponse, so a value of any other type
     * throws ClassCastException.
     */
    public static ActualDateResponse runMapper(Function1 function, Object obj) {
        return applyMapper(function, obj);
    }

    public static void runLoadingConsumer(Function1 function, Object obj) {
        invokeLoadingConsumer(function, obj);
    }

    public static void runErrorConsumer(Function1 function, Object obj) {
        invokeErrorConsumer(function, obj);
    }

    public static void runDoneConsumer(Function1 function, Object obj) {
        invokeDoneConsumer(function, obj);
    }

    /**
     * OnHistoryLoaded writes to historyResult through this accessor.
     */
    public static final MutableLiveData historyResultOf(ZenraVoViewModel zenraVoViewModel) {
        return zenraVoViewModel.historyResult;
    }
}
