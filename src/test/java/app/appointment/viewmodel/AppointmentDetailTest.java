package app.appointment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.Appointment;

/** One appointment as AppointmentDetailFragment opens it: AppointmentDetailViewModel.loadAppointment(code). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentDetailTest {
    public static final String BOOKED = "{\"id\": 1, \"customerId\": 1, \"code\": \"AP1\", \"appointmentCode\": \"AP1\","
            + " \"appStartTime\": \"2026-12-20T08:00:00\", \"statusCode\": \"Booked\", \"statusDisplay\": \"Đã đặt\","
            + " \"clinicCode\": \"CL001\", \"locationName\": \"Phòng khám VelsaRen Quận 1\", \"medicalDomains\": []}";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theDetailOfABookedAppointmentLoads() {
        StubServer.collection("appointments").add(JsonParser.parseString(BOOKED));
        AppointmentDetailViewModel vm = new AppointmentDetailViewModel(RuntimeEnvironment.getApplication());
        vm.loadAppointment("AP1");
        until(() -> vm.getResult().getValue() != null || vm.getError().getValue() != null);

        assertNull(vm.getError().getValue());
        Appointment appointment = (Appointment) vm.getResult().getValue();
        assertEquals("AP1", appointment.getCode());
        assertEquals("CL001", appointment.getClinicCode());
    }
}
