/*
 * Follows changing a booked appointment from its detail dialog to the booking screen and back to
 * the stub server. The detail dialog is shown on a bare FragmentActivity; its more button opens a
 * popup menu, and the change item is clicked through the shadow's listener. The resulting intent
 * is started as the booking activity. Tomorrow is picked with AppointmentBookingTest's helper and
 * booked, and once the activity finishes, the stub must still hold one appointment whose start
 * date is tomorrow.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingTest;

/**
 * Moving a booked appointment, as the activity history and the notifications open its detail
 * (AppointmentDetailFragment): "change appointment" in its menu loads the clinic and opens the booking
 * screen on the appointment; the new time is sent as a change of date.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ChangeAppointmentTest {
    /**
     * Unlike the sample in the cancel test, this one also carries clinicCode and clinicId, which
     * the change path needs in order to load the clinic.
     */
    private static final String BOOKED = "{\"id\": 1, \"customerId\": 1, \"code\": \"AP1\", \"appStartTime\": \"2026-12-20T08:00:00\","
            + " \"statusCode\": \"Booked\", \"clinicCode\": \"CL001\", \"clinicId\": 1, \"clinicName\": \"Phòng khám VelsaRen Quận 1\", \"medicalDomains\": []}";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void changeTheDateOfABookedAppointment() {
        JsonObject stored = JsonParser.parseString(BOOKED).getAsJsonObject();
        StubServer.collection("appointments").add(stored);
        FragmentActivity history = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppointmentDetailFragment detail = AppointmentDetailFragment.factory.newInstance(new Gson().fromJson(BOOKED, Appointment.class), false);
        detail.show(history.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        detail.requireView().findViewById(R.id.imvMore).performClick();
        // Robolectric keeps the last shown PopupMenu, and the click goes straight to its item
        // listener, as tapping the item would.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuChangeAppointment));
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), history);
        // null here would mean the menu item started nothing.
        assertNotNull(next);
        assertEquals(AppointmentBookingActivity.class.getName(), next.getComponent().getClassName());

        Activity booking = Launcher.start(next);
        AppointmentBookingTest.pickTomorrow(booking);
        booking.findViewById(R.id.btnBook).performClick();

        // The booking screen finishes once the change has gone through.
        until(booking::isFinishing);
        // Still one appointment: the change edits the stored appointment instead of adding a
        // second one.
        assertEquals(1, StubServer.collection("appointments").size());
        // substring(0, 10) keeps the yyyy-MM-dd part of the stored ISO date-time and drops the
        // time.
        assertEquals(AppointmentBookingTest.tomorrow(), stored.get("appStartTime").getAsString().substring(0, 10));
    }
}
