/*
 * Opens the cancel-confirmation dialog twice for one booked appointment held by the stub server.
 * First Close is tapped, which must leave the stored status Booked; then the cancel button, which
 * must change the stored status and call the listener once. The stub updates the stored JsonObject
 * in place, so reading its status field shows what the server did. Both openings share one
 * counter, which proves that Close never reached the listener.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Appointment;

/**
 * Cancelling a booked appointment as the activity history and the notifications open it
 * (ConfirmCancelAppointmentDialog): Close keeps it, "cancel appointment" cancels it on the server and
 * tells the listener once the dialog is gone.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CancelAppointmentTest {
    /**
     * Used for both the stub row and the parsed Appointment, so both describe the same id 1.
     */
    private static final String BOOKED = "{\"id\": 1, \"customerId\": 1, \"code\": \"AP1\", \"appStartTime\": \"2026-12-20T08:00:00\","
            + " \"statusCode\": \"Booked\", \"clinicName\": \"Phòng khám VelsaRen Quận 1\", \"medicalDomains\": []}";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * Each call builds a new dialog wired to the given counter and idles the looper so its view is
     * ready.
     */
    private ConfirmCancelAppointmentDialog open(FragmentActivity host, Appointment appointment, AtomicInteger cancelled) {
        ConfirmCancelAppointmentDialog dialog = ConfirmCancelAppointmentDialog.newInstance(appointment);
        dialog.setListener(cancelled::incrementAndGet);
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void closeKeepsTheAppointmentAndConfirmCancelsIt() {
        JsonObject stored = JsonParser.parseString(BOOKED).getAsJsonObject();
        StubServer.collection("appointments").add(stored);
        Appointment appointment = new Gson().fromJson(BOOKED, Appointment.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger cancelled = new AtomicInteger();

        ConfirmCancelAppointmentDialog kept = open(host, appointment, cancelled);
        kept.requireView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(kept.isAdded());
        // Close must not touch the server, so the status stays Booked.
        assertEquals("Booked", stored.get("statusCode").getAsString());

        ConfirmCancelAppointmentDialog dialog = open(host, appointment, cancelled);
        dialog.requireView().findViewById(R.id.btnCancelAppointment).performClick();
        // The listener runs only after the server answers, so the test waits on the counter
        // instead of idling once.
        until(() -> cancelled.get() > 0);
        // Exactly 1: the earlier Close added nothing, and the cancel told the listener once.
        assertEquals(1, cancelled.get());
        assertFalse(dialog.isAdded());
        // The stub stores the cancelled status spelled "Canceled".
        assertEquals("Canceled", stored.get("statusCode").getAsString());
    }
}
