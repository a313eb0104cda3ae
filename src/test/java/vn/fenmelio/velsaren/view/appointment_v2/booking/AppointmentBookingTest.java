/*
 * Exercises booking at a clinic. With every time today taken, Book shows a toast and stores
 * nothing. After tomorrow is picked, the booking is stored and the screen finishes. The static
 * helpers are public so other tests can drive the same time step: pickTomorrow waits for the
 * clinic schedule before clicking, and tomorrow() formats the day the way stored appointments
 * write it.
 */
package vn.fenmelio.velsaren.view.appointment_v2.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import app.viewmodel.ClinicScheduleViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * Booking at a clinic as the clinic map opens it (AppointmentBookingActivity.show): today's times all
 * taken, the time step (AppointmentTimeFragment) picks none and Book asks for a time, no request;
 * tomorrow picked, the clinic's first free slot is booked on the server and the screen closed.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentBookingTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** Once the clinic's days are loaded, picks tomorrow in the booking's time step, which takes its first free slot. */
    public static void pickTomorrow(Activity booking) {
        // Looked up in the activity's own ViewModel store, so once the booking screen has created
        // it, this is the same instance rather than a new one.
        ClinicScheduleViewModel schedule = new ViewModelProvider((FragmentActivity) booking).get(ClinicScheduleViewModel.class);
        // Tomorrow is clicked only once clinicTime has a value, so the day is chosen after the
        // schedule has loaded.
        until(() -> schedule.clinicTime.getValue() != null);
        booking.findViewById(R.id.llTomorrow).performClick();
    }

    /** Tomorrow as the server writes a day (yyyy-MM-dd). */
    public static String tomorrow() {
        Calendar day = Calendar.getInstance();
        // Adding to DAY_OF_MONTH carries into the next month, so the last day of a month gives the
        // first of the next.
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    @Test
    public void pickADayAndATimeAndBook() {
        Application app = RuntimeEnvironment.getApplication();
        // Only id, code and name are filled. The seeded appointments refer to the clinic by its
        // code, CL001.
        DetailClinic clinic = new Gson().fromJson("{\"id\": 1, \"code\": \"CL001\", \"name\": \"Phòng khám VelsaRen Quận 1\"}", DetailClinic.class);
        // Others hold today's times (08:00-10:00): the time step, which picks today's first free time, finds none at any hour.
        JsonArray stored = StubServer.collection("appointments");
        // The hours 08, 09 and 10 fill today's times. LocalDate.now() puts them on the day the
        // test runs, in the same yyyy-MM-dd form.
        for (String hour : new String[] {"08", "09", "10"}) {
            stored.add(JsonParser.parseString("{\"clinicCode\": \"CL001\", \"appStartTime\": \"" + LocalDate.now() + "T" + hour + ":00:00\"}"));
        }
        Activity booking = Launcher.start(new Intent(app, AppointmentBookingActivity.class)
                .putExtra(AppointmentBookingActivity.KEY_CLINIC, clinic));
        // Book is pressed only after the schedule has loaded, so the missing time comes from a
        // full day rather than from a load still running.
        until(() -> new ViewModelProvider((FragmentActivity) booking).get(ClinicScheduleViewModel.class).clinicTime.getValue() != null);

        booking.findViewById(R.id.btnBook).performClick();
        assertEquals(app.getString(R.string.please_choose_time_appointment), ShadowToast.getTextOfLatestToast());
        // No request was made: the collection still holds only the three seeded appointments, and
        // the screen stays open.
        assertEquals(3, stored.size());
        assertFalse(booking.isFinishing());

        pickTomorrow(booking);
        ((EditText) booking.findViewById(R.id.edtSymptom)).setText("Khám tổng quát");
        booking.findViewById(R.id.btnBook).performClick();

        // Booking is asynchronous. The activity finishing is the sign that the appointment has
        // been stored.
        until(booking::isFinishing);
        assertTrue(booking.isFinishing());
        assertEquals(4, stored.size());
        // The new appointment is the fourth entry, at index 3, after the three seeded ones.
        JsonObject appointment = stored.get(3).getAsJsonObject();
        assertEquals("CL001", appointment.get("clinicCode").getAsString());
        // Tomorrow's first free slot is stored with seconds, for example tomorrow() + "T08:00:00"
        // to "T09:00:00".
        assertEquals(tomorrow() + "T08:00:00", appointment.get("appStartTime").getAsString());
        assertEquals(tomorrow() + "T09:00:00", appointment.get("appEndTime").getAsString());
        assertEquals("Khám tổng quát", appointment.get("note").getAsString());
        // The symptom text typed above is sent as the note, and the stored appointment carries the
        // status code Booked.
        assertEquals("Booked", appointment.get("statusCode").getAsString());
    }
}
