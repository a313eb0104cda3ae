/*
 * Reaches AppointmentV2Fragment inside MainActivity with openMyAppointments and waits for its list
 * with rows. find is a depth-first search over every fragment manager, used to reach nested detail
 * screens and sheets. Appointments come from the booking flow (bookTomorrow, which reuses
 * AppointmentBookingTest's day picking) or are added straight to StubServer's appointments
 * collection. bookOn drives MarketPlaceBookingActivity's date dialog, time spinner and note. The
 * after step stops MainActivity so that every open starts from a fresh main screen.
 */
package vn.fenmelio.velsaren.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingTest;

/**
 * "My appointments" (AppointmentV2Fragment) as a user reaches it: MainActivity's history tab, then its calendar link.
 * Appointments booked in the app list with their service, clinic and date, and the tab's badge counts them; a
 * doctor's service opens its sheet (AppointmentSheetFragment), where one still to come can have its day changed.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MyAppointmentsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Camera and microphone are granted up front, so no permission prompt appears when a
        // screen in the flow asks for them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The companion's tab LiveData is static and outlives a single test; clearing it keeps a
        // tab chosen earlier from deciding which tab opens now.
        AppointmentV2Fragment.Companion.getTabLiveData().setValue(null);
    }

    @After
    public void closeMain() {
        // Runs even when a test fails, so no MainActivity is left behind for the next
        // openMyAppointments.
        Launcher.stopMain();
    }

    /** Opens "my appointments" from the history tab; returns the screen once its list has loaded. */
    public static Fragment openMyAppointments() {
        MainActivity main = Launcher.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), true).get();
        // The bottom navigation click switches the main graph to the history tab; idle lets that
        // navigation finish before shown reads it.
        main.binding.navBottom.findViewById(R.id.activitiesHistory).performClick();
        Launcher.idle();
        // txtCalendar on the history tab leads to my appointments; after idle, the second shown
        // call returns that new destination.
        shown(main.getSupportFragmentManager()).requireView().findViewById(R.id.txtCalendar).performClick();
        Launcher.idle();
        return shown(main.getSupportFragmentManager());
    }

    /** The appointment list, laid out, once it shows count rows. */
    public static RecyclerView rows(Fragment mine, int count) {
        RecyclerView list = mine.requireView().findViewById(R.id.rcvAppointment);
        // Waits on the adapter's item count, which can be reached before any row views exist.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measuring at 900 by 1800 and laying out makes the list create its row views, so callers'
        // getChildAt(0) and getChildAt(1) return rows they can read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 1800);
        return list;
    }

    /** The main graph's screen showing. */
    private static Fragment shown(FragmentManager fm) {
        // Expects nav_host_fragment in the activity; its primary navigation fragment is the main
        // graph's current destination.
        return fm.findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The fragment of the kind anywhere in the screen's activity, or null. */
    public static <T extends Fragment> T find(Fragment screen, Class<T> kind) {
        // Starts at the activity's manager, so sheets and detail screens shown by any fragment are
        // found, not only the screen's own children.
        return find(screen.requireActivity().getSupportFragmentManager(), kind);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> kind) {
        for (Fragment f : fm.getFragments()) {
            // Depth-first: a fragment of the kind is returned at once, otherwise its child manager
            // is searched before the next sibling, so the first match in that order wins.
            T found = kind.isInstance(f) ? kind.cast(f) : find(f.getChildFragmentManager(), kind);
            if (found != null) return found;
        }
        // null when nothing at any depth matches; callers wait until the result is not null.
        return null;
    }

    /** Books the clinic's first free slot tomorrow on the booking screen, as the clinic's detail opens it. */
    public static void bookTomorrow() {
        String clinic = "{\"id\": 1, \"code\": \"CL001\", \"name\": \"Phòng khám VelsaRen Quận 1\"}";
        // Only id, code and name are given; this name is the one the appointment rows show later.
        Activity booking = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AppointmentBookingActivity.class)
                .putExtra(AppointmentBookingActivity.KEY_CLINIC, new Gson().fromJson(clinic, DetailClinic.class)));
        // The day comes from AppointmentBookingTest, so its tomorrow() used in the test gives the
        // same date.
        AppointmentBookingTest.pickTomorrow(booking);
        booking.findViewById(R.id.btnBook).performClick();
        // The booking activity finishing marks an accepted booking.
        until(booking::isFinishing);
        assertTrue(booking.isFinishing());
    }

    /** On a doctor's service's booking screen (MarketPlaceBookingActivity): books the day's first free time with the note. */
    public static void bookOn(Activity booking, LocalDate day, String note) {
        // The spinner's adapter exists once the screen has loaded its times; the date is only
        // picked after that.
        until(() -> ((Spinner) booking.findViewById(R.id.spBookingTime)).getAdapter() != null);
        booking.findViewById(R.id.tvBookingDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so getMonthValue() - 1 is passed: March, value 3,
        // goes in as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button applies the date; idle lets that day's times load before the first
        // one is selected.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idle();
        ((Spinner) booking.findViewById(R.id.spBookingTime)).setSelection(0);
        ((EditText) booking.findViewById(R.id.edtBookingNote)).setText(note);
        booking.findViewById(R.id.btnBookingSubmit).performClick();
        until(booking::isFinishing);
    }

    @Test
    public void appointmentsBookedInTheAppListWithTheirServiceClinicAndDate() {
        Fragment none = openMyAppointments();
        // With nothing booked the empty-state container shows; stopMain then closes MainActivity
        // so the next open loads the list anew.
        until(() -> none.requireView().findViewById(R.id.container_no_data).isShown());
        assertTrue(none.requireView().findViewById(R.id.container_no_data).isShown());
        Launcher.stopMain();

        // Two bookings at the same clinic on the same day take its first free slots, 08:00 - 09:00
        // and then 09:00 - 10:00, which the row checks read.
        bookTomorrow();
        bookTomorrow();
        Fragment mine = openMyAppointments();
        RecyclerView list = rows(mine, 2);
        LocalDate tomorrow = LocalDate.parse(AppointmentBookingTest.tomorrow());
        // Formats as day/month/year with a two-digit day and month and a four-digit year; each %<
        // reuses tomorrow as the argument.
        String day = String.format("%td/%<tm/%<tY", tomorrow);
        assertEquals(List.of("Phòng khám VelsaRen Quận 1", "Lịch khám", "Booked", "08:00 - 09:00", day),
                Launcher.visibleTexts(list.getChildAt(0)).subList(0, 5));
        assertEquals("09:00 - 10:00", Launcher.visibleTexts(list.getChildAt(1)).get(3));
        TabLayout tabs = mine.requireView().findViewById(R.id.tabLayout2);
        // The first tab's badge counts both booked appointments.
        assertEquals(2, tabs.getTabAt(0).getBadge().getNumber());

        // The second row opens AppointmentDetailFragment; the wait holds until its view shows that
        // row's time and date together.
        list.getChildAt(1).performClick();
        until(() -> find(mine, app.appointment.viewmodel.AppointmentDetailFragment.class) != null
                && Launcher.visibleTexts(find(mine, app.appointment.viewmodel.AppointmentDetailFragment.class).requireView())
                        .contains("09:00 - 10:00, " + day));
        View detail = find(mine, app.appointment.viewmodel.AppointmentDetailFragment.class).requireView();
        assertTrue(Launcher.visibleTexts(detail).contains("Phòng khám VelsaRen Quận 1"));
    }

    @Test
    public void aDoctorsServiceOpensItsSheetAndOnlyOneStillToComeCanBeChanged() {
        // Two services booked with a doctor, as the booking posts them (v1/MarketPlaces/appointments): one past, one to come.
        String tomorrow = AppointmentBookingTest.tomorrow(), yesterday = LocalDate.now().minusDays(1).toString();
        // Each entry holds an id, a start day and a note; both point at mkServiceInvId 21 and
        // clinic 1, so both list as a doctor's service, yesterday's as record 0 and tomorrow's as
        // record 1.
        for (String[] b : new String[][] {{"1", yesterday, "Ho"}, {"2", tomorrow, "Sốt cao"}}) {
            StubServer.collection("appointments").add(JsonParser.parseString("{\"id\": " + b[0] + ", \"customerId\": 1, \"code\": \"AP" + b[0]
                    + "\", \"statusCode\": \"Booked\", \"mkServiceInvId\": 21, \"appCustomerId\": 1, \"mkClinicId\": 1, \"appStartTime\": \""
                    + b[1] + "T09:00\", \"note\": \"" + b[2] + "\"}"));
        }
        Fragment mine = openMyAppointments();
        RecyclerView list = rows(mine, 2);
        // Row 1 is the appointment with note "Sốt cao", as its sheet below shows; text 1 of a row
        // is its type label.
        assertEquals("Dịch vụ bác sĩ", Launcher.visibleTexts(list.getChildAt(1)).get(1));

        list.getChildAt(1).performClick();
        // content_container shows only once the sheet has loaded its data; waiting for find alone
        // could read an empty sheet.
        until(() -> find(mine, app.market.appointment.AppointmentSheetFragment.class) != null
                && find(mine, app.market.appointment.AppointmentSheetFragment.class).requireView()
                        .findViewById(R.id.content_container).isShown());
        View sheet = find(mine, app.market.appointment.AppointmentSheetFragment.class).requireView();
        List<String> shown = Launcher.visibleTexts(sheet);
        assertTrue(shown.toString(), shown.containsAll(List.of("Dịch vụ bác sĩ", "Nguyễn Văn An", "Sốt cao")));
        // No "Retry" means the sheet's load did not fail.
        assertFalse(shown.contains("Retry"));
        // The more button shows for this appointment, whose start is still to come; the past one
        // is later checked with it hidden.
        assertTrue(sheet.findViewById(R.id.imvMore).isShown());

        // Its day changed (MarketPlaceBookingActivity): booked again on the day and the free time chosen; a full time is not offered.
        StubServer.collection("mkOrders").add(JsonParser.parseString("{\"mkServiceInvId\": 21, \"customerId\": 1, \"mkProductName\": \"Tư vấn trực tuyến\", \"propertyServiceType\": \"Online\"}"));
        // Two slots for the new day: the full one at 08:00 is left out, so only 10:00 is offered.
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"08:00\", \"endTimeName\": \"08:30\", \"isFull\": true}"));
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"10:00\", \"endTimeName\": \"10:30\", \"isFull\": false}"));
        sheet.findViewById(R.id.imvMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the change item, as selecting it would.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuChangeAppointmentMarket));
        // The change starts MarketPlaceBookingActivity; nextStarted returns that intent and
        // Launcher.start runs it.
        Activity booking = Launcher.start(Launcher.nextStarted(RuntimeEnvironment.getApplication(), mine.requireActivity()));
        // The service name comes from the mkOrders record added above for mkServiceInvId 21.
        assertEquals("Tư vấn trực tuyến", ((TextView) booking.findViewById(R.id.tvBookingService)).getText().toString());
        Spinner time = booking.findViewById(R.id.spBookingTime);
        until(() -> time.getAdapter() != null);
        // With 08:00 full, only the 10:00 slot remains, so the count is 1.
        assertEquals(1, time.getAdapter().getCount());
        // Two days ahead, so the new day differs from the booked tomorrow.
        LocalDate day = LocalDate.now().plusDays(2);
        bookOn(booking, day, "Đau họng");
        // Rebooking adds a third appointment record, index 2 after the two added at the start.
        JsonObject again = StubServer.collection("appointments").get(2).getAsJsonObject();
        // The stored start is the chosen day at 10:00, the only free slot, with the same service
        // and customer and the new note.
        assertEquals(List.of(day + "T10:00", "21", "1", "Đau họng"), List.of(again.get("appStartTime").getAsString(),
                again.get("mkServiceInvId").getAsString(), again.get("appCustomerId").getAsString(), again.get("note").getAsString()));
        sheet.findViewById(R.id.btnProceed).performClick();
        Launcher.idle();

        // The past one loads too, but its start has gone by: it offers no change.
        list.getChildAt(0).performClick();
        // Waits for a sheet showing note "Ho", yesterday's appointment, since the earlier sheet
        // could otherwise satisfy find.
        until(() -> find(mine, app.market.appointment.AppointmentSheetFragment.class) != null
                && Launcher.visibleTexts(find(mine, app.market.appointment.AppointmentSheetFragment.class).requireView()).contains("Ho"));
        assertNotNull(find(mine, app.market.appointment.AppointmentSheetFragment.class));
        // Its start has passed, so imvMore stays hidden and no change is offered.
        assertFalse(find(mine, app.market.appointment.AppointmentSheetFragment.class).requireView().findViewById(R.id.imvMore).isShown());
    }
}
