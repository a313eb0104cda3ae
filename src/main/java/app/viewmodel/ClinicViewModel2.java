/*
 * Backs a clinic map screen. It tracks whether location is on, takes a stored or live position,
 * turns a position into an address, and loads clinics from the API. Most requests set getLoading()
 * to true, build a chain with the io and main-thread schedulers, and end in callbacks
 * (LoadResultCallback, ErrorDispatcher, setErrorResult) that write the LiveData fields. Live fixes
 * arrive through NearbyLocationCallback, which the constructor hands to the LocationHelper. Four
 * of the five loaders add their subscription to the shared composite disposable.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import api2.ApiProvider;
import api2.ApiService;
import app.call.tasks.ResultMapper;
import app.event.LocationHelper;
import app.event.UserPreferences;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.appointment_v2.LatestClinicResponse;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class ClinicViewModel2 extends BaseViewModel {

    /**
     * Not final; the constructor assigns it, and resolveAddress and NearbyLocationCallback read
     * it.
     */
    public LocationHelper locationService;

    /**
     * Going by the code, this holds one Boolean: whether location is enabled, read once in the
     * constructor.
     */
    public final MutableLiveData<Boolean> clinicDetail;
    public final MutableLiveData<LatestClinicResponse> latestClinic;
    public final MutableLiveData<List<DetailClinic>> clinicList;
    public final MutableLiveData<String> address;
    public final MutableLiveData<DetailClinic> doctorList;
    public final MutableLiveData resultState;
    // same instance as resultState
    public final MutableLiveData resultLiveData;
    public final MutableLiveData<LatLng> latLng;
    public final MutableLiveData<Exception> errorState;
    public final LocationCallbackAdapter locationRequest;
    /**
     * Receives fixes for the helper. It is built before locationService because the helper's
     * constructor takes it.
     */
    public final NearbyLocationCallback locationCallback;

    public ClinicViewModel2(Application application) {
        super(application);
        new MutableLiveData();
        new MutableLiveData();
        clinicDetail = new MutableLiveData();
        latestClinic = new MutableLiveData();
        clinicList = new MutableLiveData();
        address = new MutableLiveData();
        doctorList = new MutableLiveData();
        resultState = new MutableLiveData();
        resultLiveData = resultState;
        latLng = new MutableLiveData();
        errorState = new MutableLiveData();
        locationRequest = new LocationCallbackAdapter(this, 1);
        locationCallback = new NearbyLocationCallback(this);
        // The screen starts tracking when location is on and asks the user to turn it on if not.
        locationService = new LocationHelper(application, locationCallback);
        // This asks the helper that was just created, so it must stay after that assignment.
        clinicDetail.setValue(locationService.isLocationEnabled());
    }

    /** The last stored position and address, shown before a live fix arrives. */
    public final void loadLocalData() {
        latLng.setValue(UserPreferences.getLocation());
        // When prefs is null the address is left as it was. A missing key posts null.
        if (UserPreferences.prefs != null) {
            address.setValue(UserPreferences.prefs.getString("LAST_USER_ADDRESS", null));
        }
    }

    /** Every clinic, for the map markers. */
    public final void fetchClinics() {
        this.getLoading().setValue(Boolean.TRUE);
        // Both search arguments are null. Single.wrap turns the returned SingleSource into a
        // Single. On success, loading is cleared before the list is posted; a failure goes to
        // setErrorResult.
        this.getCompositeDisposable().add(Single.wrap(ApiProvider.provideApi(this.getApplication()).searchClinics(null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    this.getLoading().setValue(Boolean.FALSE);
                    clinicList.setValue(list);
                }, this::setErrorResult));
    }

    /** One clinic by its numeric id (a launch extra): its detail opens as after a marker tap. */
    public final void loadRecordById(int clinicId) {
        this.getLoading().setValue(Boolean.TRUE);
        ApiService api = ApiProvider.provideApi(this.getApplication());
        // fetchClinicById is a suspending call, so runBlocking runs it inside fromCallable.
        // subscribeOn(io) keeps that blocking wait off the main thread. The clinic then takes the
        // same path as loadClinicDetail's success, LoadResultCallback kind 2.
        this.getCompositeDisposable().add(Single.fromCallable(() -> BuildersKt.<DetailClinic>runBlocking(
                        EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.fetchClinicById(clinicId, continuation)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clinic -> new LoadResultCallback(this, 2).invoke(clinic), this::setErrorResult));
    }

    /** Looks up the address of a position for NearbyLocationCallback's lookup (f_2 case 18). */
    public static void resolveAddress(ClinicViewModel2 model, LatLng position, rf.a_2 emitter) {
        String line = null;
        try {
            // Runs on whatever thread subscribes to the emitter's chain. An IOException leaves
            // line null.
            line = model.locationService.getAddressFromLocation(position.latitude, position.longitude);
        } catch (java.io.IOException e) {
            // No geocoder answer: the address stays empty.
        }
        // A null line and a failed lookup both emit "", so subscribers never receive null.
        emitter.a(line == null ? "" : line);
    }

    public final void loadClinicDetail(String clinicCode) {
        this.getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        df.y<DetailClinic> flow = ApiProvider.provideApi(this.getApplication()).getDetailClinicByCode(clinicCode);
        df.y flow2 = com.google.android.material.datepicker.f_2.s(flow, flow, AndroidSchedulers.mainThread(), 0);
        // Success goes to LoadResultCallback kind 2 and failure to kind 3, both on this view
        // model.
        LoadResultCallback onSuccess = new LoadResultCallback(this, 2);
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(11, onSuccess);
        LoadResultCallback onError = new LoadResultCallback(this, 3);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(12, onError);
        lf.i_2 pair = new lf.i_2(0, onSuccessConsumer, onErrorConsumer);
        flow2.b(pair);
        compositeDisposable.add(pair);
    }

    public final void loadLatestClinic() {
        this.getLoading().setValue(Boolean.TRUE);
        ApiService apiService = ApiProvider.apiEndpoint;
        df.y<LatestClinicResponse> flow = ApiProvider.provideApi(this.getApplication()).getLatestClinic();
        df.y flow2 = com.google.android.material.datepicker.f_2.s(flow, flow, AndroidSchedulers.mainThread(), 0);
        // The latest clinic goes to LoadResultCallback kind 4 and a failure to ErrorDispatcher 5.
        LoadResultCallback onSuccess = new LoadResultCallback(this, 4);
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(9, onSuccess);
        ErrorDispatcher onError = new ErrorDispatcher(5, this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(10, onError);
        flow2.b(new lf.i_2(0, onSuccessConsumer, onErrorConsumer));
    }

    public final void startLocationTracking() {
        this.getLoading().setValue(Boolean.TRUE);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        // LocationCallbackAdapter kind 0 is the source of this chain. Its output goes to
        // ResultMapper.mapper7 and a failure to ErrorDispatcher 7.
        LocationCallbackAdapter onRequestLocation = new LocationCallbackAdapter(this, 0);
        rf.b_2 observable = new rf.b_2(0, onRequestLocation);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        df.y flow = new rf.h_2(observable, scheduler, 0)
                .d(Schedulers.io());
        ResultMapper mapper = ResultMapper.mapper7;
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(7, mapper);
        ErrorDispatcher onError = new ErrorDispatcher(7, this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(8, onError);
        lf.i_2 pair = new lf.i_2(0, onSuccessConsumer, onErrorConsumer);
        flow.b(pair);
        compositeDisposable.add(pair);
    }
}
