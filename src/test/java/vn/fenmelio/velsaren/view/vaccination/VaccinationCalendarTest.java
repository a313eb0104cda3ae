/*
 * Tests a child's vaccination calendar. The fragment is hosted for customer 12, and the test
 * checks that one shot is due. The shot is then recorded through a separate VaccinationViewModel,
 * and the test waits for it to succeed or fail. The calendar is then told to reload through
 * delegateReloadBook and must become empty and show its empty label. The ordering matters because
 * the separate view model does not update the fragment by itself.
 */
package vn.fenmelio.velsaren.view.vaccination;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.vaccination.viewmodel.VaccinationViewModel;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.vaccine.ActualDateRequest;
import vn.fenmelio.velsaren.model.vaccine.BookDetail;

/** A child's vaccination calendar (VaccinationCalendarFragment) lists the shot due; once it is recorded as given it is no longer due. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class VaccinationCalendarTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aRecordedShotLeavesTheCalendar() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VaccinationCalendarFragment calendar = new VaccinationCalendarFragment();
        Bundle args = new Bundle();
        // The same 12 is sent in the ActualDateRequest below, so the record applies to this
        // calendar's child.
        args.putInt("customerId", 12);
        calendar.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        ListView list = calendar.requireView().findViewById(R.id.lvVaccinationCalendar);
        until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Each adapter item is a String of the form month/year, a colon, then the vaccine name.
        assertEquals("07/2018: Viêm gan B", list.getAdapter().getItem(0));

        // This instance is not the fragment's own, so recording through it does not change the
        // list until the explicit reload.
        VaccinationViewModel vm = new VaccinationViewModel(RuntimeEnvironment.getApplication());
        vm.submitActualDate(new ActualDateRequest("2018-07-21T00:00:00", List.of(new BookDetail(1, 5, "BCG-SII", true, true)), 12, 1, null));
        // The wait ends on either outcome, so a failed update fails the assertion below at once
        // instead of timing out.
        until(() -> vm.getActualDateUpdated().getValue() != null || vm.getError().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getActualDateUpdated().getValue());

        VaccinationCalendarFragment.delegateReloadBook(calendar, null);
        // The reload must leave no items, which shows the recorded shot is no longer due.
        until(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, calendar.requireView().findViewById(R.id.tvVaccinationCalendarEmpty).getVisibility());
    }
}
