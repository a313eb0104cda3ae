package vn.fenmelio.velsaren.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.appointment.viewmodel.AppointmentDetailTest;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;

/**
 * "My appointments" (AppointmentV2Fragment, a destination of the main graph): an appointments tab and a
 * vaccination-schedule tab; the appointments tab's badge counts the appointments the server lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyAppointmentsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        AppointmentV2Fragment.Companion.getTabLiveData().setValue(null);
    }

    @Test
    public void theAppointmentsTabCountsTheBookedAppointments() {
        StubServer.collection("appointments").add(JsonParser.parseString(AppointmentDetailTest.BOOKED));
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppointmentV2Fragment mine = new AppointmentV2Fragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commit();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = mine.requireView().findViewById(R.id.tabLayout2);
        assertEquals(main.getString(R.string.appointment), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.immunitation_schedule), tabs.getTabAt(1).getText().toString());
        until(() -> tabs.getTabAt(0).getBadge().isVisible());
        BadgeDrawable badge = tabs.getTabAt(0).getBadge();
        assertTrue(badge.isVisible());
        assertEquals(1, badge.getNumber());
    }
}
