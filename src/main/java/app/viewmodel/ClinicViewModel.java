/*
 * Manages favorite clinics through ApiService: loadClinicsById adds one with addFavoriteClinic,
 * loadClinicById removes one with removeFavoriteClinic, and loadDetailClinics fetches the favorite
 * list. Each method builds an Rx request, observes it on the main thread, and subscribes success
 * and error handlers built around this view model. It then registers the observer in the shared
 * CompositeDisposable. The results reach the LiveData fields through ClinicsCallback.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import api2.ApiProvider;
import api2.ApiService;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.DetailClinic;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class ClinicViewModel
        extends BaseViewModel {
    /**
     * Written by ClinicsCallback with action 1; none of the methods here builds that action.
     */
    public final MutableLiveData clinicList = new MutableLiveData();
    /**
     * Set to false by ClinicsCallback action 3, the error handler of loadClinicsById; the
     * Throwable itself is not stored.
     */
    public final MutableLiveData clinicError = new MutableLiveData();
    /**
     * Set to false when loadClinicById fails, through ClinicsCallback action 0.
     */
    public final MutableLiveData clinicDetails = new MutableLiveData();
    /**
     * Receives the favorite list from loadDetailClinics through ClinicsCallback action 2.
     */
    public final MutableLiveData clinicsById = new MutableLiveData();
    /**
     * Read by loadDetailClinics: true sends the BVCovid filter and false sends null.
     */
    public boolean covidMode;

    public ClinicViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void loadClinicById(Integer clinicId) {
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiEndpoint = ApiProvider.apiEndpoint;
        df.h_2<Object> request = ApiProvider.provideApi(this.getApplication()).removeFavoriteClinic(clinicId);
        // Results are delivered on the scheduler from AndroidSchedulers.mainThread().
        df.h_2 observed = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
        // Success and completion both get a ClinicCallbackHandler with code 1, while
        // loadClinicsById uses code 0 for both.
        ClinicCallbackHandler onSuccess = new ClinicCallbackHandler(this, 1);
        ClinicsCallback errorCallback = new ClinicsCallback(this, 0);
        FunctionConsumer onError = new FunctionConsumer(22, errorCallback);
        ClinicCallbackHandler onComplete = new ClinicCallbackHandler(this, 1);
        of.b_2 observer = new of.b_2(onSuccess, onError, onComplete);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void loadDetailClinics() {
        String covidId = this.covidMode ? "BVCovid" : null;
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiEndpoint = ApiProvider.apiEndpoint;
        df.y<List<DetailClinic>> request = ApiProvider.provideApi(this.getApplication()).getFavoriteClinics(covidId);
        df.y observed = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        ClinicsCallback successCallback = new ClinicsCallback(this, 2);
        FunctionConsumer onSuccess = new FunctionConsumer(19, successCallback);
        // Unlike the other two loads, errors here go to IndexedViewModelCallback rather than
        // ClinicsCallback.
        IndexedViewModelCallback errorCallback = new IndexedViewModelCallback(28, this);
        FunctionConsumer onError = new FunctionConsumer(20, errorCallback);
        lf.i_2 observer = new lf.i_2(0, onSuccess, onError);
        observed.b(observer);
        compositeDisposable.add(observer);
    }

    public final void loadClinicsById(Integer clinicId) {
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiEndpoint = ApiProvider.apiEndpoint;
        df.h_2<Object> request = ApiProvider.provideApi(this.getApplication()).addFavoriteClinic(clinicId);
        df.h_2 observed = com.google.android.material.datepicker.f_2.r(request, request, AndroidSchedulers.mainThread(), 0);
        ClinicCallbackHandler onSuccess = new ClinicCallbackHandler(this, 0);
        ClinicsCallback errorCallback = new ClinicsCallback(this, 3);
        FunctionConsumer onError = new FunctionConsumer(21, errorCallback);
        ClinicCallbackHandler onComplete = new ClinicCallbackHandler(this, 0);
        of.b_2 observer = new of.b_2(onSuccess, onError, onComplete);
        observed.b(observer);
        compositeDisposable.add(observer);
    }
}
