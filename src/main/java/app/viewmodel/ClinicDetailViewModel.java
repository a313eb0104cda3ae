/*
 * Fetches a clinic's detail off the main thread and hands the outcome to ClinicDetailCallback
 * objects. The subscription lives in the composite, so clearing the view model cancels it.
 */
package app.viewmodel;

import android.app.Application;

import api2.ApiProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * Loads one clinic's detail by its code for the appointment detail screens: loading is on while
 * the call runs, the clinic goes to result (ClinicDetailCallback kind 0), a failure to the error
 * result (kind 1).
 */
public final class ClinicDetailViewModel extends BaseViewModel {

    public ClinicDetailViewModel(Application application) {
        super(application);
    }

    public final void loadClinicDetail(String clinicCode) {
        // Set before subscribing, so the spinner shows for the whole request.
        this.getLoading().setValue(Boolean.TRUE);
        ClinicDetailCallback onSuccess = new ClinicDetailCallback(this, 0);
        ClinicDetailCallback onError = new ClinicDetailCallback(this, 1);
        this.getCompositeDisposable().add(ApiProvider.provideApi(this.getApplication())
                .getDetailClinicByCode(clinicCode).toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DetailClinic clinic) -> onSuccess.invoke(clinic), (Throwable error) -> {
                    // Only the failure path clears loading here; on success that is left to the
                    // callback.
                    this.getLoading().setValue(Boolean.FALSE);
                    onError.invoke(error);
                }));
    }
}
