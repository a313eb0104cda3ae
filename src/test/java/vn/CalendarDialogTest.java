/*
 * Opens CalendarDialogFragment from its companion factory with today's date and no holidays, then
 * taps the second day shown. It checks that the listener got exactly one Date whose day of month
 * matches the tapped cell's number, and that the dialog closed. The dialog has a view only after
 * show and an idle looper. The day strip fills asynchronously, so the test polls until at least
 * two cells are laid out.
 */
package vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The marketplace booking's day picker (vn.CalendarDialogFragment, made by its factory with the chosen day and the
 * holidays; no screen opens it yet): the strip of days loads, and a tapped day goes to the listener and closes it.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CalendarDialogTest {

    @Test
    public void aTappedDayIsHandedToTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty list means no day is marked as a holiday.
        CalendarDialogFragment dialog = CalendarDialogFragment.Companion.newInstance(new Date(), new ArrayList<>());
        List<Date> picked = new ArrayList<>();
        // Every Date the dialog hands out is added here; the assertions expect exactly one.
        dialog.setListener(picked::add);
        dialog.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();

        RecyclerView days = dialog.requireView().findViewById(R.id.rvCalendar);
        until(() -> days.getChildCount() > 1);
        // The cell at index 1 is tapped. Its child at index 1 holds the day-of-month text, which
        // is compared below with the picked Date.
        ViewGroup day = (ViewGroup) days.getChildAt(1);
        String dayNumber = ((TextView) day.getChildAt(1)).getText().toString();
        day.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, picked.size());
        // Pattern "d" in the default locale formats the day of month without padding, for example
        // 5 rather than 05, which matches the cell's text.
        assertEquals(dayNumber, new SimpleDateFormat("d", Locale.getDefault()).format(picked.get(0)));
        assertFalse(dialog.isAdded());
    }
}
