/*
 * Sets up the booking's time step by hand. A bare FragmentActivity owns a ClinicScheduleViewModel,
 * which the test fills with a clinic and seven days from today, and AppointmentTimeFragment is
 * added to that activity and left to run until the clinic's times arrive. One appointment at 08:00
 * tomorrow is seeded first, so tomorrow's first free slot is 09:00. The tests then drive the
 * tomorrow button, the wheel picker and the calendar strip, and read the chosen slot and day back
 * from the view model.
 */
package app.appointment2;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.viewmodel.ClinicScheduleViewModel;
import calendar.CalendarItem;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.TimeSlot;

/**
 * The time step of booking (AppointmentTimeFragment, which AppointmentBookingActivity hosts, fed through the activity's
 * ClinicScheduleViewModel with the clinic and the days offered): the clinic's free slots of a day are
 * offered, the time picker (TimeSlotPickerDialog) and the calendar (CalendarDialogFragment) change the
 * slot and the day the booking takes.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentTimeTest {
    /**
     * Formats days the way the stub stores them; Locale.US keeps the digits ASCII whatever the
     * default locale is.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private ClinicScheduleViewModel booking;
    private AppointmentTimeFragment step;

    /**
     * Today plus n days from the current clock: inDays(0) is now, and inDays(1) is the same time
     * tomorrow.
     */
    private static Date inDays(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return c.getTime();
    }

    @Before
    public void onTheTimeStep() {
        Launcher.signIn("token-1");
        // 08:00 tomorrow is taken: the clinic takes one appointment a slot.
        StubServer.collection("appointments").add(JsonParser.parseString("{\"id\": 7, \"customerId\": 2, \"clinicCode\": \"CL001\", \"statusCode\": \"Booked\","
                + " \"appStartTime\": \"" + DAY.format(inDays(1)) + "T08:00:00\"}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Scoped to the host activity; the fragment must read this same instance for the values
        // set here to reach it.
        booking = new ViewModelProvider(host).get(ClinicScheduleViewModel.class);
        booking.clinic.setValue(new Gson().fromJson("{\"id\": 1, \"code\": \"CL001\", \"name\": \"Phòng khám VelsaRen Quận 1\"}", DetailClinic.class));
        ArrayList<CalendarItem> days = new ArrayList<>();
        // Days 0 to 6, that is today and the six days after it.
        for (int i = 0; i < 7; i++) days.add(new CalendarItem(inDays(i)));
        booking.dateOptions.setValue(days);
        step = new AppointmentTimeFragment();
        // Unlike commitNow, commit only queues the add; idling the main looper runs it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commit();
        ShadowLooper.idleMainLooper();
        // The clinic's times come from a request, so nothing is tapped until they have loaded.
        until(() -> booking.clinicTime.getValue() != null);
    }

    private <T extends Fragment> T opened(Class<T> type) {
        // The dialogs are shown through the step's child fragment manager, so they are looked up
        // there; null means none is open.
        for (Fragment f : step.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private String slot() {
        // The value is cast to TimeSlot; with no slot selected this fails with a
        // NullPointerException.
        return ((TimeSlot) booking.selectedSlot.getValue()).getTimeDisplay();
    }

    @Test
    public void tomorrowOffersTheFirstFreeSlotAndThePickerTakesALaterOne() {
        step.requireView().findViewById(R.id.llTomorrow).performClick();
        // 08:00 is taken by the seeded appointment, so 09:00 is the first free slot.
        assertEquals("09:00 - 10:00", slot());

        step.requireView().findViewById(R.id.tvPickTime).performClick();
        ShadowLooper.idleMainLooper();
        TimeSlotPickerDialog picker = opened(TimeSlotPickerDialog.class);
        WheelPicker wheel = picker.requireView().findViewById(R.id.timeSpanPicker);
        // The drag distance scales with scaledDensity so it covers the same span on any screen; at
        // a scaledDensity of 2, for example, the finger moves 72 px.
        float item = 2 * 18 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        // A down, a move upward by that distance and an up at the same point, 10 ms apart, make
        // one drag of the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - item, 0));
        // Confirming writes the wheel's current item into the booking; the looper is then idled so
        // the change reaches the view model and the label.
        picker.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();

        // The drag moved the selection one slot later, so both the view model and the label on the
        // step show it.
        assertEquals("10:00 - 11:00", slot());
        assertEquals("10:00 - 11:00", ((TextView) step.requireView().findViewById(R.id.tvPickTime)).getText().toString());
    }

    @Test
    public void aDayPickedInTheCalendarBecomesTheBookingsDay() {
        step.requireView().findViewById(R.id.llOtherDay).performClick();
        ShadowLooper.idleMainLooper();
        CalendarDialogFragment calendar = opened(CalendarDialogFragment.class);
        RecyclerView strip = calendar.requireView().findViewById(R.id.rvCalendar);
        // The strip needs more than three items before the entry for day 3 can be in it.
        until(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 3);
        // Measuring and laying it out at 1200 by 200 px makes the strip bind item views, so a
        // holder for the wanted position exists to be clicked.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1200, 200);
        // The index is taken from the adapter instead of being assumed from the day offset.
        int third = ((vn.fenmelio.velsaren.view.customview.calendar.CalendarAdapter) strip.getAdapter()).positionOf(inDays(3));
        strip.findViewHolderForAdapterPosition(third).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(DAY.format(inDays(3)), DAY.format((Date) booking.selectedDate.getValue()));
        // Only tomorrow has a taken slot, so on day 3 the first slot, 08:00, is offered.
        assertEquals("08:00 - 09:00", slot());
    }
}
