/*
 * Seeds one finished appointment, shows the rating dialog on a bare activity, and wires its
 * listener the way the notification screen does: dismiss, then send the stars and note through the
 * view model under the appointment's code. The test sets four stars and a note, confirms, and
 * waits for either the success or the error live data. It then checks that the seeded JSON object
 * itself holds both values and that loading has ended.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import app.listeners2.PromotionViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AppointmentHistoryUpdateRating;
import vn.fenmelio.velsaren.model.NotificationData;

/**
 * Rating a finished appointment from its notification: NotificationRatingDialog hands the stars and
 * the note to its listener, which sends them (PromotionViewModel.updateRating), as NotificationActivity joins them.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NotificationRatingTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theStarsAndTheNoteAreStoredOnTheAppointment() {
        JsonObject appointment = new JsonObject();
        appointment.addProperty("code", "AP001");
        appointment.addProperty("statusCode", "Finished");
        // This same object is asserted on later, so the test relies on the stub server writing the
        // rating into the instance it was given.
        StubServer.collection("appointments").add(appointment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromotionViewModel vm = new PromotionViewModel(RuntimeEnvironment.getApplication());

        // An empty notification is enough here because the listener, not the dialog, supplies the
        // appointment code.
        NotificationRatingDialog dialog = NotificationRatingDialog.companion.create(new NotificationData());
        // Receives the bar's rating and the typed message. The code AP001 ties them to the seeded
        // appointment.
        dialog.setListener((rating, message) -> {
            dialog.dismiss();
            vm.updateRating(new AppointmentHistoryUpdateRating("AP001", rating, message));
        });
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar2)).setRating(4f);
        ((EditText) dialog.requireView().findViewById(R.id.edtmessage)).setText("Bác sĩ tận tình");
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();

        // Either outcome ends the wait, so a failed request reaches the next assertion instead of
        // stalling the test.
        until(() -> vm.getRatingSuccess().getValue() != null || vm.getRatingError().getValue() != null);
        // The error's text is the failure message, so a refused request shows why success was not
        // true.
        assertEquals(String.valueOf(vm.getRatingError().getValue()), true, vm.getRatingSuccess().getValue());
        // The 4f set on the rating bar must come through as 4.
        assertEquals(4, appointment.get("ratingValue").getAsInt());
        assertEquals("Bác sĩ tận tình", appointment.get("ratingNote").getAsString());
        // Boolean.FALSE rather than null shows loading was switched off, not that it was never
        // set.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }
}
