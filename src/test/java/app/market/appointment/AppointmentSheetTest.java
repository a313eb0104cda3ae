package app.market.appointment;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/**
 * An appointment opened from the appointment list (AppointmentSheetFragment, by its code): the sheet
 * loads it and shows who it is for, when, and the symptoms noted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentSheetTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private static String text(AppointmentSheetFragment sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theSheetShowsTheAppointment() {
        StubServer.collection("appointments").add(JsonParser.parseString("{\"id\": 1, \"customerId\": 1, \"code\": \"AP1\","
                + " \"appStartTime\": \"2099-12-20T08:00:00\", \"statusCode\": \"Booked\", \"appCustomerName\": \"Nguyễn Văn An\","
                + " \"dayTime_TimeSlotDisplay\": \"08:00 - 08:30, 20/12\", \"note\": \"Ho kéo dài\", \"medicalDomains\": []}"));
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppointmentSheetFragment sheet = AppointmentSheetFragment.newInstance("AP1", "Lịch khám");
        sheet.show(list.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        until(() -> "Nguyễn Văn An".equals(text(sheet, R.id.tvCustomer)));
        assertEquals("Lịch khám", text(sheet, R.id.tvTitle));
        assertEquals("Nguyễn Văn An", text(sheet, R.id.tvCustomer));
        assertEquals("08:00 - 08:30, 20/12", text(sheet, R.id.tvTime));
        assertEquals("Ho kéo dài", text(sheet, R.id.tvSymptom));
    }
}
