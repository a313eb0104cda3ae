/*
 * Holds the cancel screen's state. Beyond BaseViewModel it adds only a live data for network
 * failures, which nothing in this class sets.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import vn.fenmelio.velsaren.exception.NetException;

/**
 * State of the cancel-appointment confirmation: loading, result and error come from
 * BaseViewModel; a network failure of the cancel call is posted to netExceptionLiveData.
 */
public final class CancelAppointmentViewModel extends BaseViewModel {

    public final MutableLiveData<NetException> netExceptionLiveData = new MutableLiveData<>();

    public CancelAppointmentViewModel(Application application) {
        super(application);
    }
}
