package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l0_2;

import api2.ApiProvider;
import api2.ApiService;
import app.call.tasks.ResultMapper;
import app.event.LocationHelper;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.appointment_v2.LatestClinicResponse;

/**
 * Holds the clinic lookup state; the location callbacks are built once here and reused on every
 * tracking start.
 */
public final class ClinicViewModel2 extends BaseViewModel {

    public LocationHelper locationService;

    public final l0_2 clinicDetail;
    public final l0_2 latestClinic;
    public final l0_2 clinicList;
    public final l0_2 timeSlots;
    public final l0_2 doctorList;
    public final l0_2 resultState;
    // same instance as resultState
    public final l0_2 resultLiveData;
    public final l0_2 latLng;
    public final l0_2 errorState;
    /**
     * Built with kind 1, unlike the kind 0 adapter that startLocationTracking creates on each
     * call.
     */
    public final LocationCallbackAdapter locationRequest;
    public final NearbyLocationCallback locationCallback;

    public ClinicViewModel2(Application application) {
        super(application);
        new l0_2();
        new l0_2();
        clinicDetail = new l0_2();
        latestClinic = new l0_2();
        clinicList = new l0_2();
        timeSlots = new l0_2();
        doctorList = new l0_2();
        resultState = new l0_2();
        resultLiveData = resultState;
        latLng = new l0_2();
        errorState = new l0_2();
        locationRequest = new LocationCallbackAdapter(this, 1);
        locationCallback = new NearbyLocationCallback(this);
    }

    public final void loadClinicDetail(String clinicCode) {
        this.getLoading().k(Boolean.TRUE);
        ff.a_2 compositeDisposable = this.getCompositeDisposable();
        ApiService apiService = ApiProvider.apiEndpoint;
        df.y<DetailClinic> flow = ApiProvider.provideApi(this.getApplication()).getDetailClinicByCode(clinicCode);
        df.y flow2 = com.google.android.material.datepicker.f_2.s(flow, flow, ef.c_2.a(), 0);
        LoadResultCallback onSuccess = new LoadResultCallback(this, 2);
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(11, onSuccess);
        LoadResultCallback onError = new LoadResultCallback(this, 3);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(12, onError);
        lf.i_2 pair = new lf.i_2(0, onSuccessConsumer, onErrorConsumer);
        flow2.b(pair);
        compositeDisposable.c(pair);
    }

    /**
     * Unlike loadClinicDetail, this subscription is not added to the composite, so clearing the
     * view model does not cancel it.
     */
    public final void loadLatestClinic() {
        this.getLoading().k(Boolean.TRUE);
        ApiService apiService = ApiProvider.apiEndpoint;
        df.y<LatestClinicResponse> flow = ApiProvider.provideApi(this.getApplication()).getLatestClinic();
        df.y flow2 = com.google.android.material.datepicker.f_2.s(flow, flow, ef.c_2.a(), 0);
        LoadResultCallback onSuccess = new LoadResultCallback(this, 4);
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(9, onSuccess);
        ErrorDispatcher onError = new ErrorDispatcher(5, this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(10, onError);
        flow2.b(new lf.i_2(0, onSuccessConsumer, onErrorConsumer));
    }

    /**
     * Sets loading to true; only the later success or error handlers can clear it.
     */
    public final void startLocationTracking() {
        this.getLoading().k(Boolean.TRUE);
        ff.a_2 compositeDisposable = this.getCompositeDisposable();
        LocationCallbackAdapter onRequestLocation = new LocationCallbackAdapter(this, 0);
        rf.b_2 observable = new rf.b_2(0, onRequestLocation);
        df.x_2 scheduler = ef.c_2.a();
        df.y flow = new rf.h_2(observable, scheduler, 0)
                .d(yf.e_2.b);
        ResultMapper mapper = ResultMapper.locationResultHandler;
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(7, mapper);
        ErrorDispatcher onError = new ErrorDispatcher(7, this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(8, onError);
        lf.i_2 pair = new lf.i_2(0, onSuccessConsumer, onErrorConsumer);
        flow.b(pair);
        compositeDisposable.c(pair);
    }
}
