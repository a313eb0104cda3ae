/*
 * LiveData Observer that forwards each emitted value to one of sixteen static handlers on screens
 * and view models, picked by checkType. It keeps no target instance, so each handler receives only
 * the value. The value is cast per case to Boolean, Throwable or List, and a value of any other
 * type throws ClassCastException.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import java.util.List;

import app.divider.LocationViewModel;
import app.pharmacy.dialog.ConfirmBookingDialog;
import app.location.province.ProvinceViewModel;
import app.vaccine.ui.DateTimeStepFragment;

import vn.fenmelio.velsaren.view.activity.AppointmentHistoryActivity;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordExamFragment;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordFormHelper;
import vn.fenmelio.velsaren.view.pin.PinInputDialog;
import vn.fenmelio.velsaren.view.profile_v2.MainNewUserProfileActivity;
import vn.fenmelio.velsaren.view.relative.RelativeAddFragment;
import vn.fenmelio.velsaren.view.relative.RelativeInfoFragment;
import vn.fenmelio.velsaren.view.vaccination.register.VaccinationPatientFragment;

public final class ActivityLiveDataObserver implements Observer {

    public final int checkType;

    public ActivityLiveDataObserver(int checkType) {
        this.checkType = checkType;
    }

    @Override
    public final void onChanged(Object items) {
        // Cases 0 to 14 each map to one handler. checkType 15 and above, and any negative value,
        // land on the default VaccinationPatientFragment.onErrorReceived, which needs a Throwable.
        switch(checkType) {
            case 0:{
                AppointmentHistoryActivity.showLoading((Boolean)items);
                break;
            }

            case 1:{
                AppointmentHistoryActivity.showError((Throwable)items);
                break;
            }

            case 2:{
                // The cast is to a raw List, so element types are not checked here; a wrong
                // element type only surfaces when the handler reads the elements.
                LocationViewModel.setServices((List)items);
                break;
            }

            case 3:{
                ProvinceViewModel.onItemsChanged((List)items);
                break;
            }

            case 4:{
                MedicalRecordFormHelper.setLoading((Boolean)items);
                break;
            }

            case 5:{
                MedicalRecordExamFragment.onLoadingChanged((Boolean)items);
                break;
            }

            case 6:{
                ConfirmBookingDialog.forwardLoading((Boolean)items);
                break;
            }

            case 7:{
                PinInputDialog.ignoreLoading((Boolean)items);
                break;
            }

            case 8:{
                PinInputDialog.ignoreError((Throwable)items);
                break;
            }

            case 9:{
                MainNewUserProfileActivity.forwardIgnore((Boolean)items);
                break;
            }

            case 10:{
                RelativeAddFragment.ignoreErrorBridge((Throwable)items);
                break;
            }

            case 11:{
                RelativeAddFragment.onLoadingChanged((Boolean)items);
                break;
            }

            case 12:{
                RelativeInfoFragment.dispatchLoading((Boolean)items);
                break;
            }

            case 13:{
                DateTimeStepFragment.onLoadingChanged((Boolean)items);
                break;
            }

            case 14:{
                VaccinationPatientFragment.onLoadingChanged((Boolean)items);
                break;
            }

            default:{
                VaccinationPatientFragment.onErrorReceived((Throwable)items);
                break;
            }
        }
    }

}
