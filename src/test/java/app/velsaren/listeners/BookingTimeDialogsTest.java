/*
 * Drives the booking's first step on screen and checks what its two pickers hand back to it. The
 * setup signs in, seeds two time slots in the stub backend (the earlier one full), starts the
 * booking activity and waits until the day-and-time step has a view. pickTime walks from the
 * activity's nav host to the steps fragment and its children, while shown and find look for a
 * dialog among the step's own child fragments. Each test clicks a control on the step, drives the
 * dialog it opens, then reads the step's fields and labels.
 */
package app.velsaren.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.booking.PickTimeFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.calendar.CalendarAdapter;
import vn.fenmelio.velsaren.view.get_sample.container.GetSampleContainerActivity;
import vn.fenmelio.velsaren.view.getsample.BookingServiceFragmentSteps;

/**
 * The day and time of a sample booking (PickTimeFragment, the first step of BookingServiceFragmentSteps): "Other day"
 * opens CalendarDialog and the day picked becomes the booking's day; the time opens TimeSlotPickerDialog on the day's
 * first free slot and confirming it makes it the booking's slot.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BookingTimeDialogsTest {
    /**
     * Set once per test by openTheBooking. find and shown search this fragment's child fragment
     * manager, so the dialogs are looked for as its children.
     */
    private PickTimeFragment step;

    @Before
    public void openTheBooking() {
        Launcher.signIn("token-1");
        // Marked full, so it must not be the slot the picker starts on. The second test therefore
        // expects 08:00, the start of the next slot.
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"07:00\", \"endTimeName\": \"08:00\", \"isFull\": true}"));
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"08:00\", \"endTimeName\": \"09:00\", \"isFull\": false}"));
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = (FragmentActivity) Launcher.start(GetSampleContainerActivity.Companion.createBookingIntent(app, 2));
        // Polled because the steps fragment and its first page are not there at once. pickTime
        // keeps returning null until a PickTimeFragment with a view exists.
        until(() -> pickTime(activity) != null, 5000);
        step = pickTime(activity);
    }

    /**
     * Returns null when the primary navigation fragment is not the steps fragment, or when no
     * PickTimeFragment in it has a view yet, so it can serve as the polling condition above.
     */
    private static PickTimeFragment pickTime(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment top = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(top instanceof BookingServiceFragmentSteps)) return null;
        for (Fragment f : top.getChildFragmentManager().getFragments()) {
            // The view check matters because the tests call requireView on the result, and that
            // throws for a fragment without a view.
            if (f instanceof PickTimeFragment && f.getView() != null) return (PickTimeFragment) f;
        }
        return null;
    }

    /**
     * Runs Launcher.idle before looking, then throws an AssertionError naming the class if find
     * returns null. find, by contrast, just returns null.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Launcher.idle();
        T f = find(type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName() + " shows");
        return f;
    }

    /**
     * Returns the first child of the step that is an instance of the type, or null. It is used
     * both as a poll condition and behind shown.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : step.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void theCalendarsDayBecomesTheBookingsDay() {
        step.requireView().findViewById(R.id.llOtherDay).performClick();
        CalendarDialog calendar = shown(CalendarDialog.class);
        until(() -> calendar.getCalendarData() != null);
        RecyclerView days = calendar.requireView().findViewById(R.id.rvCalendar);
        Calendar day = Calendar.getInstance();
        // Three days ahead, so the day differs from the tomorrow the step offers on its own.
        day.add(Calendar.DAY_OF_YEAR, 3);
        int position = ((CalendarAdapter) days.getAdapter()).getPositionOfDate(day.getTime());
        // Scrolls first because a RecyclerView only has view holders for rows it has laid out.
        // Without the scroll, findViewHolderForAdapterPosition can return null for a day off
        // screen.
        days.scrollToPosition(position);
        Launcher.idle();
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
        Launcher.idle();

        // The pick must also close the dialog, so it is no longer added.
        assertFalse(calendar.isAdded());
        // The same day is kept in two formats: the step's date label uses yyyy-MM-dd and the
        // on-screen text uses dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()), step.getDateLabel());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime()),
                ((TextView) step.requireView().findViewById(R.id.tvDateToOtherDay)).getText().toString());
    }

    @Test
    public void theFirstFreeSlotIsConfirmedAsTheBookingsTime() {
        // Choosing tomorrow first gives the step a day whose slots the time picker then shows.
        step.requireView().findViewById(R.id.llTomorrow).performClick();
        // The picker opens once tomorrow's slots have come from the backend.
        until(() -> {
            // Clicks again on each poll while no picker shows, because a click made before the
            // slots arrive opens nothing. Once a picker is found, the clicking stops so a second
            // one is not opened.
            if (find(TimeSlotPickerDialog.class) == null) step.requireView().findViewById(R.id.tvPickTime).performClick();
            return find(TimeSlotPickerDialog.class) != null;
        });
        TimeSlotPickerDialog picker = shown(TimeSlotPickerDialog.class);
        // Confirms without choosing a slot, so the slot confirmed is the one the picker started
        // on.
        picker.requireView().findViewById(R.id.btnConfirm).performClick();
        Launcher.idle();

        assertFalse(picker.isAdded());
        // The answer is 08:00 rather than 07:00 because the 07:00 slot is seeded full, which makes
        // the second slot the first free one.
        assertEquals("08:00", step.getSelectedTimeSlot().getStartTimeName());
        assertEquals("08:00", ((TextView) step.requireView().findViewById(R.id.tvPickTime)).getText().toString());
    }
}
