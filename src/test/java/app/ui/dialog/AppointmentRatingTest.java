/*
 * Shows the rating dialog for a parsed sample appointment on a bare FragmentActivity, sets four
 * stars and a note in its views, and checks that confirm passes both to the listener. The listener
 * records each call as the rating and the note joined by a space, so the expected one-element list
 * also proves there was a single call.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.appointment.viewmodel.AppointmentDetailTest;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;

/** Rating a past appointment (AppointmentRatingDialog): the stars and the note the user gives reach the listener on confirm. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentRatingTest {
    @Test
    public void theStarsAndTheNoteReachTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The appointment is parsed from AppointmentDetailTest's shared BOOKED JSON.
        AppointmentRatingDialog dialog = AppointmentRatingDialog.companion.create(new Gson().fromJson(AppointmentDetailTest.BOOKED, Appointment.class));
        List<String> rated = new ArrayList<>();
        // Concatenating the rating gives "4" rather than "4.0", so the listener receives it as a
        // whole number.
        dialog.setListener((rating, message) -> rated.add(rating + " " + message));
        dialog.show(host.getSupportFragmentManager(), null);
        // Runs the show transaction so that requireView works below.
        ShadowLooper.idleMainLooper();

        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar2)).setRating(4f);
        ((EditText) dialog.requireView().findViewById(R.id.edtmessage)).setText("Bác sĩ tận tình");
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        // One entry, holding both the star count and the note as typed.
        assertEquals(List.of("4 Bác sĩ tận tình"), rated);
    }
}
