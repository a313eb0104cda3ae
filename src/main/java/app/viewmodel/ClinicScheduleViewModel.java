package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l0_2;

/**
 * Schedule screen state; pageSize is fixed at 30.
 */
public final class ClinicScheduleViewModel extends BaseViewModel {

    public final l0_2 slotList = new l0_2();
    public final l0_2 selectedDate = new l0_2();
    public final l0_2 clinicTime = new l0_2();
    public final l0_2 clinicList = new l0_2();
    public final l0_2 errorMessage;
    public final l0_2 dateOptions;
    public final l0_2 selectedSlot;
    public final l0_2 bookingState;
    public final l0_2 clinic;
    public final l0_2 appointment;
    public final l0_2 symptom;
    public final int pageSize = 30;

    /**
     * clinic, appointment and symptom are the booking's chosen clinic, appointment and symptom text
     * that the time step (app.appointment2.AppointmentTimeFragment) reads.
     */
    public ClinicScheduleViewModel(Application application) {
        super(application);
        clinic = new l0_2();
        errorMessage = new l0_2();
        dateOptions = new l0_2();
        selectedSlot = new l0_2();
        bookingState = new l0_2();
        appointment = new l0_2();
        symptom = new l0_2();
    }
}
