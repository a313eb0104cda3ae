/*
 * Drives the real my-appointments screen, opened through helpers from MyAppointmentsTest, against
 * appointments put straight into StubServer. Each test taps a row, waits until
 * AppointmentDetailFragment shows a clinic name, and works the detail's popup menu through
 * ShadowPopupMenu. The JsonObjects returned by booked are read again afterwards to see what the
 * server holds. Camera and audio permissions are granted before each test, and the main activity
 * is stopped after it.
 */
package app.appointment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;
import static vn.fenmelio.velsaren.view.home.MyAppointmentsTest.find;
import static vn.fenmelio.velsaren.view.home.MyAppointmentsTest.openMyAppointments;
import static vn.fenmelio.velsaren.view.home.MyAppointmentsTest.rows;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import app.melvanix.BriveVelRatingDialog;
import app.ui.dialog.ConfirmCancelAppointmentDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingTest;

/**
 * An appointment's detail (AppointmentDetailFragment) as a user opens it from "my appointments": its menu cancels one
 * (after a Close that keeps it) and moves another to a new time on the booking screen; a finished appointment not
 * rated asks for its rating, which reaches the server and then shows as stars.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentDetailTest {
    /** A booked appointment as the server answers it (other tests' input). */
    public static final String BOOKED = "{\"id\": 1, \"customerId\": 1, \"code\": \"AP1\", \"appointmentCode\": \"AP1\","
            + " \"appStartTime\": \"2026-12-20T08:00:00\", \"statusCode\": \"Booked\", \"statusDisplay\": \"Đã đặt\","
            + " \"clinicCode\": \"CL001\", \"locationName\": \"Phòng khám VelsaRen Quận 1\", \"medicalDomains\": []}";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The screens reached here may ask for camera and microphone access, so the permissions
        // are granted up front and no prompt stops the flow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closeMain() {
        Launcher.stopMain();
    }

    /** Two appointments booked at a clinic on the day (yyyy-MM-dd) at 08:00 and 09:00, as the booking posts them. */
    private static JsonObject[] booked(String day, String status) {
        // For i = 1 the string yields id 2, code AP2, a start of day T09:00:00 and an end of day
        // T10:00:00; %1$s reuses the day for both times.
        JsonObject[] all = new JsonObject[2];
        for (int i = 0; i < 2; i++) {
            all[i] = JsonParser.parseString("{\"id\": " + (i + 1) + ", \"customerId\": 1, \"code\": \"AP" + (i + 1) + "\", \"clinicCode\": \"CL001\", \"appStartTime\": \""
                    + String.format("%1$sT%2$02d:00:00\", \"appEndTime\": \"%1$sT%3$02d:00:00", day, 8 + i, 9 + i) + "\", \"statusCode\": \"" + status + "\"}").getAsJsonObject();
            StubServer.collection("appointments").add(all[i]);
        }
        return all;
    }

    /** Taps the row and waits for its detail to show the appointment. */
    private static Fragment open(Fragment mine, RecyclerView list, int row) {
        // The clinic name being non-empty shows that the appointment's data has loaded, not just
        // the detail's view.
        list.getChildAt(row).performClick();
        until(() -> find(mine, AppointmentDetailFragment.class) != null
                && !((TextView) find(mine, AppointmentDetailFragment.class).requireView().findViewById(R.id.tvClinicName)).getText().toString().isEmpty());
        return find(mine, AppointmentDetailFragment.class);
    }

    private static void menu(Fragment detail, int item) {
        detail.requireView().findViewById(R.id.imvMore).performClick();
        // The popup is not clicked through its window; the latest menu's listener is called with
        // the item found by id, then the looper is idled so the action runs.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        Launcher.idle();
    }

    @Test
    public void cancelOneAppointmentAndMoveTheOther() {
        // Both appointments are booked for tomorrow, at 08:00 and 09:00.
        JsonObject[] stored = booked(AppointmentBookingTest.tomorrow(), "Booked");
        Fragment mine = openMyAppointments();
        RecyclerView list = rows(mine, 2);

        menu(open(mine, list, 0), R.id.menuCancelAppointment);
        // Close must leave the appointment booked, so only the dialog's other button may cancel
        // it.
        find(mine, ConfirmCancelAppointmentDialog.class).requireView().findViewById(R.id.btnClose).performClick();
        Launcher.idle();
        assertEquals("Booked", stored[0].get("statusCode").getAsString());
        menu(open(mine, list, 0), R.id.menuCancelAppointment);
        find(mine, ConfirmCancelAppointmentDialog.class).requireView().findViewById(R.id.btnCancelAppointment).performClick();
        // Waits until the list row itself shows the new status before the stored record is read.
        until(() -> Launcher.visibleTexts(rows(mine, 2).getChildAt(0)).contains("Cancelled"));
        assertEquals("Canceled", stored[0].get("statusCode").getAsString());

        Fragment second = open(mine, rows(mine, 2), 1);
        menu(second, R.id.menuChangeAppointment);
        // The change-time item starts an activity; nextStarted picks up that intent and start runs
        // it as the booking screen.
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), second.requireActivity());
        Activity booking = Launcher.start(next);
        // Tomorrow is picked and booked without choosing a slot, so the screen takes the first
        // free one.
        AppointmentBookingTest.pickTomorrow(booking);
        booking.findViewById(R.id.btnBook).performClick();
        until(booking::isFinishing);
        assertTrue(booking.isFinishing());
        // The 08:00 slot the cancelled one held is free again: the first free one.
        assertEquals(AppointmentBookingTest.tomorrow() + "T08:00:00", stored[1].get("appStartTime").getAsString());
        assertEquals("Booked", stored[1].get("statusCode").getAsString());
    }

    @Test
    public void aFinishedAppointmentNotRatedAsksForItsRating() {
        // Dated yesterday and finished, so both appointments are past and open to rating; the
        // rating added next is a five-star one for service 2.
        booked(LocalDate.now().minusDays(1).toString(), "Finished");
        StubServer.collection("ratings").add(JsonParser.parseString("{\"customerId\": 1, \"ticketBusinessType\": \"Appointment\", \"serviceId\": 2, \"ratingRate\": 5}"));
        Fragment mine = openMyAppointments();
        RecyclerView list = rows(mine, 2);

        // Opening the first row brings up the rating dialog without any tap; the wait checks the
        // dialog's title, which marks it as the appointment form.
        Fragment detail = open(mine, list, 0);
        until(() -> find(mine, BriveVelRatingDialog.class) != null
                && "Đánh giá lịch khám".equals(((TextView) find(mine, BriveVelRatingDialog.class).requireView().findViewById(R.id.tvTitle)).getText().toString()));
        BriveVelRatingDialog rating = find(mine, BriveVelRatingDialog.class);
        ((EditText) rating.requireView().findViewById(R.id.edtReview)).setText("Bác sĩ khám kỹ");
        // No star chosen yet: nothing is sent.
        rating.requireView().findViewById(R.id.btnConfirm).performClick();
        Launcher.idle();
        assertEquals(1, StubServer.collection("ratings").size());
        ((RatingBar) rating.requireView().findViewById(R.id.ratingBar)).setRating(4f);
        rating.requireView().findViewById(R.id.btnConfirm).performClick();
        // The detail's own bar shows the stars only after the server has taken the rating, and the
        // rate button is then hidden.
        RatingBar stars = detail.requireView().findViewById(R.id.ratingBar);
        until(() -> stars.isShown() && stars.getRating() == 4f);
        JsonObject given = StubServer.collection("ratings").get(1).getAsJsonObject();
        assertEquals(1, given.get("serviceId").getAsInt());
        assertEquals("Bác sĩ khám kỹ", given.get("comment").getAsString());
        assertFalse(detail.requireView().findViewById(R.id.btnRating).isShown());
        detail.requireView().findViewById(R.id.btnExit).performClick();
        Launcher.idle();

        // The other was rated before: its stars show, and nothing asks again.
        Fragment other = open(mine, list, 1);
        RatingBar its = other.requireView().findViewById(R.id.ratingBar);
        until(() -> its.isShown());
        // Five is the ratingRate seeded before the screen opened.
        assertEquals(5f, its.getRating(), 0f);
        assertNull(find(mine, BriveVelRatingDialog.class));
        assertTrue(other.requireView().findViewById(R.id.btnExit).isShown());
    }
}
