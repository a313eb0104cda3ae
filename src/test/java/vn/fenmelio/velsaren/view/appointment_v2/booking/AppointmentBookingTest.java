package vn.fenmelio.velsaren.view.appointment_v2.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * Booking at a clinic as the clinic map opens it (AppointmentBookingActivity.show): no time, no
 * request; a day and a start time picked, the clinic's slot booked on the server and the screen closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentBookingTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** Picks the day and the time in the booking screen's date and time dialogs, as a user does. */
    public static void pickDayAndTime(Activity booking, Calendar day, int hour, int minute) {
        booking.findViewById(R.id.tvDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pickADayAndATimeAndBook() {
        Application app = RuntimeEnvironment.getApplication();
        DetailClinic clinic = new Gson().fromJson("{\"id\": 1, \"code\": \"CL001\", \"name\": \"Phòng khám VelsaRen Quận 1\", \"timeSlot\": 45}", DetailClinic.class);
        Activity booking = Launcher.start(new Intent(app, AppointmentBookingActivity.class)
                .putExtra(AppointmentBookingActivity.KEY_CLINIC, clinic));
        JsonArray stored = StubServer.collection("appointments");

        booking.findViewById(R.id.btnBook).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, stored.size());
        assertFalse(booking.isFinishing());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDayAndTime(booking, day, 9, 30);
        ((EditText) booking.findViewById(R.id.edtNote)).setText("Khám tổng quát");
        booking.findViewById(R.id.btnBook).performClick();

        until(booking::isFinishing);
        assertTrue(booking.isFinishing());
        assertEquals(1, stored.size());
        JsonObject appointment = stored.get(0).getAsJsonObject();
        assertEquals("CL001", appointment.get("clinicCode").getAsString());
        assertTrue(appointment.get("appStartTime").getAsString().endsWith("T09:30:00"));
        assertTrue(appointment.get("appEndTime").getAsString().endsWith("T10:15:00"));
        assertEquals("Khám tổng quát", appointment.get("note").getAsString());
        assertEquals("Booked", appointment.get("statusCode").getAsString());
    }
}
