package androidx.fragment.app;

import app.healthprofile.ProfileMenu;
import app.healthprofile.ProfileViewModel;
import core.BotReporter;
import t6.OnCompleteListener;
import t6.Task;
import vn.fenmelio.velsaren.exception.HttpErrorException;

/**
 * R8-merged two-capture lambda of the app (the name is the obfuscator's). As a Single.create body
 * (rf.b_2(0, ..)): 17 the health-profile view model fills every section from the captured menu
 * and emits true.
 * As the FCM token task's completion listener: 10 an HTTP error of the app goes to the chat-bot
 * reporter with the request, the response and the device's token.
 * Still to be worked out from their callers: 18 (nearby clinics for a location,
 * NearbyLocationCallback), 19 (calendar months with the holidays marked, ClinicResultViewModel),
 * 20 (days of a clinic's working time, CalendarDialogFragment), 22 (completion after the user info update, UserProfileViewModel).
 */
public final class f_2 implements df.b0_2, OnCompleteListener, io.reactivex.functions.Action {
    public final int caseId;
    public final Object first;
    public final Object second;

    public f_2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task task) {
        HttpErrorException error = (HttpErrorException) second;
        String token = task.m() ? String.valueOf(task.getResult()) : "";
        BotReporter.report(error.getRequest() + "\n" + error.getResponse() + "\nFCM token: " + token);
    }

    /** As a completion action: 22 ends the loading state of the user info update (UserProfileViewModel). */
    @Override
    public void run() {
        if (caseId == 22) {
            ((app.viewmodel.BaseViewModel) first).getLoading().k(Boolean.FALSE);
            return;
        }
        throw new UnsupportedOperationException("f_2 case " + caseId);
    }

    @Override
    public void h(rf.a_2 emitter) {
        switch (caseId) {
            case 17:
                ProfileViewModel.forwardPopulateLiveData((ProfileViewModel) first, (ProfileMenu) second, emitter);
                break;
            case 18:
                app.viewmodel.ClinicViewModel2.resolveAddress((app.viewmodel.ClinicViewModel2) first,
                        (com.google.android.gms.maps.model.LatLng) second, emitter);
                break;
            default:
                throw new UnsupportedOperationException("f_2 case " + caseId);
        }
    }
}
