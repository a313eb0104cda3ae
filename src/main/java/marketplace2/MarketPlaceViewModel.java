/*
 * Fetches medical domain types and supplier search results through ApiProvider and publishes them
 * to observers via LiveData. Each load method passes its request through f_2.s together with the
 * main-thread scheduler. It then attaches an observer built from a success callback and an error
 * callback, each inside an ActionDispatcher, and adds that observer to the CompositeDisposable
 * from BaseViewModel. Success handlers write the private MutableLiveData fields, while both error
 * handlers pass the Throwable to setErrorResult.
 */
package marketplace2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.marketplace.ActionDispatcher;

import df.y;

import api2.ApiProvider;

import java.util.ArrayList;

import lf.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import vn.fenmelio.velsaren.view.market_place.model.MedicalDomainTypeResponse;
import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectDataSuppliersResponse;

public final class MarketPlaceViewModel extends BaseViewModel {
    private final MutableLiveData suppliersData;
    private final LiveData suppliersLiveData;
    private MutableLiveData medicalDomainsData;
    /**
     * Carries the value of getItems() from the latest medical domain response, not the response
     * object itself.
     */
    private final LiveData medicalDomainsLiveData;

    /**
     * The four invokeCallback helpers are identical: each runs the callback with the value and
     * discards its return, and the public dispatch methods below expose them.
     */
    private static final void invokeCallbackOne(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void invokeCallbackTwo(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void invokeCallbackThree(Function1 callback, Object value) {
        callback.invoke(value);
    }

    private static final void invokeCallbackFour(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Each LiveData field is the same object as its MutableLiveData, so values set by the handlers
     * reach observers of the getters.
     */
    public MarketPlaceViewModel(Application application) {
        super(application);
        this.suppliersData = new MutableLiveData();
        this.suppliersLiveData = this.suppliersData;
        this.medicalDomainsData = new MutableLiveData();
        this.medicalDomainsLiveData = this.medicalDomainsData;
    }

    public final LiveData getSuppliersLiveData() {
        return suppliersLiveData;
    }

    public final LiveData getMedicalDomainsLiveData() {
        return medicalDomainsLiveData;
    }

    /**
     * Requests medical domain types for the value i; on success the response's items go to
     * medicalDomainsLiveData, and on failure the Throwable goes to setErrorResult.
     */
    public final void loadMedicalDomain(int i) {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        y<MedicalDomainTypeResponse> request = ApiProvider.provideApi(getApplication()).getMedicalDomainTypes(i);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        i_2 observer = new i_2(0, new ActionDispatcher(8, new MedicalDomainSuccessHandler()), new ActionDispatcher(9, new MedicalDomainErrorHandler(this)));
        scheduled.b(observer);
        // Registering the observer lets it be disposed together with the other subscriptions held
        // by the base class.
        compositeDisposable.add(observer);
    }

    /**
     * Searches suppliers by medical domain ids, text content and i, passing fixed trailing
     * arguments 0 and 100; on success the whole response is posted to suppliersLiveData, replacing
     * any earlier value.
     */
    public final void searchSuppliers(ArrayList<Integer> medicalDomainIds, String content, int i) {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        y<ObjectDataSuppliersResponse> request = ApiProvider.provideApi(getApplication()).getSupplierData(i, medicalDomainIds, content, 0, 100);
        y scheduled = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        i_2 observer = new i_2(0, new ActionDispatcher(6, new SuppliersSuccessHandler()), new ActionDispatcher(7, new SuppliersErrorHandler(this)));
        scheduled.b(observer);
        compositeDisposable.add(observer);
    }

    // Entry points through which ActionDispatcher runs the callbacks above.
    public static void dispatchFour(Function1 callback, Object value) {
        invokeCallbackFour(callback, value);
    }

    public static void dispatchTwo(Function1 callback, Object value) {
        invokeCallbackTwo(callback, value);
    }

    public static void dispatchThree(Function1 callback, Object value) {
        invokeCallbackThree(callback, value);
    }

    public static void dispatchOne(Function1 callback, Object value) {
        invokeCallbackOne(callback, value);
    }

    private final class MedicalDomainSuccessHandler extends Lambda implements Function1 {
        MedicalDomainSuccessHandler() {
            super(1);
        }

        public final void onResponse(MedicalDomainTypeResponse response) {
            medicalDomainsData.setValue(response.getItems());
        }

        @Override
        public Object invoke(Object value) {
            // The cast throws ClassCastException for anything other than a
            // MedicalDomainTypeResponse; Unit.INSTANCE is returned because Function1 must return a
            // value.
            onResponse((MedicalDomainTypeResponse) value);
            return Unit.INSTANCE;
        }
    }

    private final class SuppliersSuccessHandler extends Lambda implements Function1 {
        SuppliersSuccessHandler() {
            super(1);
        }

        public final void onResponse(ObjectDataSuppliersResponse response) {
            // Unlike the medical domain handler, this stores the full response rather than just
            // its items.
            suppliersData.setValue(response);
        }

        @Override
        public Object invoke(Object value) {
            onResponse((ObjectDataSuppliersResponse) value);
            return Unit.INSTANCE;
        }
    }
}
