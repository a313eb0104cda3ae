package app.market.appointment;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.book_appointment.MarketPlaceBookingActivity;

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

    @Test
    public void changingTheDayBooksTheServiceAgainOnAChosenDayAndTime() {
        StubServer.collection("appointments").add(JsonParser.parseString("{\"id\": 1, \"customerId\": 1, \"code\": \"AP1\","
                + " \"appStartTime\": \"2099-12-20T08:00:00\", \"statusCode\": \"Booked\", \"appCustomerId\": 5,"
                + " \"appCustomerName\": \"Nguyễn Văn An\", \"mkServiceInvId\": 21, \"medicalDomains\": []}"));
        StubServer.collection("mkOrders").add(JsonParser.parseString("{\"mkServiceInvId\": 21, \"customerId\": 1,"
                + " \"mkProductName\": \"Tư vấn trực tuyến\", \"propertyServiceType\": \"Online\"}"));
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"08:00\", \"endTimeName\": \"08:30\", \"isFull\": true}"));
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"09:00\", \"endTimeName\": \"09:30\", \"isFull\": false}"));
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppointmentSheetFragment sheet = AppointmentSheetFragment.newInstance("AP1", "Lịch khám");
        sheet.show(list.getSupportFragmentManager(), null);
        until(() -> sheet.getView() != null && "Nguyễn Văn An".equals(text(sheet, R.id.tvCustomer)));

        sheet.requireView().findViewById(R.id.imvMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuChangeAppointmentMarket));
        Activity booking = Launcher.start(Launcher.nextStarted(RuntimeEnvironment.getApplication(), list));
        assertEquals(MarketPlaceBookingActivity.class, booking.getClass());
        assertEquals("Tư vấn trực tuyến", ((TextView) booking.findViewById(R.id.tvBookingService)).getText().toString());
        Spinner time = booking.findViewById(R.id.spBookingTime);
        until(() -> time.getAdapter() != null);
        assertEquals(1, time.getAdapter().getCount());
        assertEquals("09:00 - 09:30", time.getAdapter().getItem(0));

        booking.findViewById(R.id.tvBookingDate).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        time.setSelection(0);
        ((EditText) booking.findViewById(R.id.edtBookingNote)).setText("Đau họng");
        booking.findViewById(R.id.btnBookingSubmit).performClick();
        until(booking::isFinishing);

        JsonObject booked = StubServer.collection("appointments").get(1).getAsJsonObject();
        String date = String.format(Locale.US, "%tF", day);
        assertEquals(date + "T09:00", booked.get("appStartTime").getAsString());
        assertEquals(21, booked.get("mkServiceInvId").getAsInt());
        assertEquals(5, booked.get("appCustomerId").getAsInt());
        assertEquals("Đau họng", booked.get("note").getAsString());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(booking).getResultCode());
        assertEquals(booked.get("id").getAsInt(), Shadows.shadowOf(booking).getResultIntent().getIntExtra("reload", -1));
    }
}
