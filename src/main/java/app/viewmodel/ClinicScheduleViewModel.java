/*
 * Holds the LiveData for a clinic scheduling screen: slots, the chosen date and slot, date
 * options, working time, clinic list, booking state and errors, plus the booking selections that
 * later steps read. This class loads nothing itself; ClinicScheduleCallback fills clinicTime and
 * clinicList.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public final class ClinicScheduleViewModel extends BaseViewModel {

    /**
     * Four fields are created at declaration and the rest in the constructor, so every LiveData
     * field is non-null once the view model exists.
     */
    public final MutableLiveData slotList = new MutableLiveData();
    public final MutableLiveData selectedDate = new MutableLiveData();
    public final MutableLiveData clinicTime = new MutableLiveData();
    public final MutableLiveData clinicList = new MutableLiveData();
    public final MutableLiveData errorMessage;
    public final MutableLiveData dateOptions;
    public final MutableLiveData selectedSlot;
    public final MutableLiveData bookingState;
    public final MutableLiveData clinic;
    public final MutableLiveData appointment;
    public final MutableLiveData symptom;
    /**
     * A fixed page size of 30, set at declaration.
     */
    public final int pageSize = 30;

    /**
     * clinic, appointment and symptom are the booking's chosen clinic, appointment and symptom text
     * that the time step (app.appointment2.AppointmentTimeFragment) reads.
     */
    public ClinicScheduleViewModel(Application application) {
        super(application);
        clinic = new MutableLiveData();
        errorMessage = new MutableLiveData();
        dateOptions = new MutableLiveData();
        selectedSlot = new MutableLiveData();
        bookingState = new MutableLiveData();
        appointment = new MutableLiveData();
        symptom = new MutableLiveData();
    }
}
