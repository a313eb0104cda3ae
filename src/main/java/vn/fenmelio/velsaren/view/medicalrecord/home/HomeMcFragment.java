package vn.fenmelio.velsaren.view.medicalrecord.home;

import androidx.fragment.app.Fragment;

import app.event.EventBus2;
import app.event.EventReceiveMCDetail;

/** Home of the medical records (top indexes chosen through HomeMcViewModel). */
public final class HomeMcFragment extends Fragment {

    /** A record screen's answer (app.appointment.ActionDispatcher 16): true means the records changed, so their lists reload. */
    public static void handleActivityResult(HomeMcFragment fragment, Boolean changed) {
        if (Boolean.TRUE.equals(changed)) {
            EventBus2.onNext(new EventReceiveMCDetail(true));
        }
    }

    /** Entry point of app.marketplace.ActionDispatcher (case 14): hands the value to its callback. */
    public static void acceptHomeResult(og.l_2 callback, Object value) {
        callback.invoke(value);
    }
}
