/*
 * Loads the clinics for one product and property code and exposes them to the UI as LiveData.
 * loadClinics fetches the raw list from the API and passes it through two chained mapping stages
 * built on the same repository. It subscribes on the IO scheduler, and the resulting list of view
 * items goes to the clinics LiveData while any throwable goes to the error LiveData. Callers
 * observe getClinics and getError and then call loadClinics, which may be called more than once;
 * each call adds its subscriber to the shared disposable set.
 */
package market.picker;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.home.MappedCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import observers.ConsumerPair;

import operators.ChainedFlow;

import app.location.province.ActionDispatcher;

import reactive.Flow;

import app.marketplace.viewmodel.ClinicListMapper;
import app.marketplace.viewmodel.ClinicViewModel;

import vn.fenmelio.velsaren.model.marketplace.MkClinic;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;

public final class ClinicListViewModel extends AndroidViewModel {
    private final MutableLiveData mutableClinics;
    private final LiveData clinics;
    private final MutableLiveData mutableError;
    private final LiveData error;
    private final ClinicViewModel repository;
    private final CompositeDisposable disposables;

    public ClinicListViewModel(Application app) {
        super(app);
        ApiService endpoint = ApiProvider.provideApi(app);
        this.repository = new ClinicViewModel(endpoint);
        this.disposables = new CompositeDisposable();
        this.mutableClinics = new MutableLiveData();
        // Each read-only LiveData field is the same object as its mutable twin, so observers see
        // every value posted here without being given the mutable type.
        this.clinics = this.mutableClinics;
        this.mutableError = new MutableLiveData();
        this.error = this.mutableError;
    }

    public final void loadClinics(int productId, String propertyCode) {
        ClinicViewModel repository = this.repository;
        Flow<ListResponse<MkClinic>> upstream = repository.getEndpoint().getMkProductClinics(productId, propertyCode);
        ClinicListMapper mapper = new ClinicListMapper(repository, 1);
        MappedCallback callback = new MappedCallback(10, mapper);
        Flow flow = new ChainedFlow(upstream, callback, 1);
        ClinicListMapper mapper2 = new ClinicListMapper(repository, 0);
        MappedCallback callback2 = new MappedCallback(9, mapper2);
        Flow flow2 = new ChainedFlow(flow, callback2, 1);
        // Both callbacks use postValue because the chain runs on an IO thread, where LiveData does
        // not allow setValue; postValue hands the value over to the main thread.
        Function1<List<ClinicViewItem>, Unit> onSuccess = list -> {
            mutableClinics.postValue(list);
            return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onError = t -> {
            mutableError.postValue(t);
            return Unit.INSTANCE;
        };
        ConsumerPair observer = new ConsumerPair(
                0,
                new ActionDispatcher(21, onSuccess),
                new ActionDispatcher(22, onError));
        // subscribeOn moves the API call and both mapping stages off the main thread, and adding
        // the observer to the shared set ties this subscription to that set.
        flow2.subscribeOn(Schedulers.io()).subscribe(observer);
        this.disposables.add(observer);
    }

    public final LiveData getClinics() {
        return this.clinics;
    }

    public final LiveData getError() {
        return this.error;
    }

    /**
     * Passes the value to the callback unchanged; handleFailure below does the same with an error
     * value.
     */
    public static void handleSuccess(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void handleFailure(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
