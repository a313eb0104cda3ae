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
    public final int pageSize = 30;

    /**
     * The unnamed l0_2 instances are created and dropped, so nothing can observe them.
     */
    public ClinicScheduleViewModel(Application application) {
        super(application);
        new l0_2();
        errorMessage = new l0_2();
        dateOptions = new l0_2();
        selectedSlot = new l0_2();
        bookingState = new l0_2();
        new l0_2();
        new l0_2();
    }
}
