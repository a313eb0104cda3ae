/*
 * Loads appointment history through ApiService and publishes the outcome through LiveData.
 * loadAppointments turns loading on, observes the request on the main thread, and hands success
 * and error to AppointmentCallback instances 0 and 1. Those callbacks turn loading off again and
 * store the response or the error.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api2.ApiProvider;
import api2.ApiService;
import app.event.AppGlobals;
import app.vaccination.viewmodel.ActionConsumer;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.AppointmentResponse;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class AppointmentViewModel
        extends BaseViewModel {
    public final MutableLiveData appointmentResult = new MutableLiveData();
    public final MutableLiveData appointmentError = new MutableLiveData();

    public AppointmentViewModel(Application application) {
        super(application);
        // This check runs after super(application), so BaseViewModel receives the argument before
        // the null check.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void loadAppointments(int type) {
        // MutableLiveData.setValue must run on the main thread, so this method must be called from
        // it.
        this.getLoading().setValue(true);
        CompositeDisposable compositeDisposable = this.getCompositeDisposable();
        ApiService apiEndpoint = ApiProvider.apiEndpoint;
        ApiService api = ApiProvider.provideApi(this.getApplication());
        CheckUserResponse userInfo = AppGlobals.userInfo;
        df.y<AppointmentResponse> request = api.getAppointmentHistory(type, 90);
        df.y observed = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0);
        AppointmentCallback successCallback = new AppointmentCallback(this, 0);
        ActionConsumer onSuccess = new ActionConsumer(24, successCallback);
        AppointmentCallback errorCallback = new AppointmentCallback(this, 1);
        ActionConsumer onError = new ActionConsumer(25, errorCallback);
        lf.i_2 observer = new lf.i_2(0, onSuccess, onError);
        observed.b(observer);
        // Registering the observer lets the shared CompositeDisposable dispose of it together with
        // the view model's other subscriptions.
        compositeDisposable.add(observer);
    }
}
