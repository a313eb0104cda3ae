/*
 * Shows the clinic detail sheet for a parsed clinic on a bare FragmentActivity while signed out,
 * taps its book button, and checks that LoginActivity starts and the listener gets nothing. After
 * a token is stored directly, the same button passes the clinic to onActionClick without the sheet
 * being reopened. This shows that the sign-in state is read when the button is tapped, not when
 * the sheet opens.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.login.LoginActivity;

/**
 * The clinic sheet the appointment map opens for a picked clinic (DetailClinicDialog): signed out,
 * "book" asks for login and books nothing; signed in, it hands the clinic on to booking.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ClinicDetailTest {
    @Before
    public void signedOut() {
        // Starts with no token, so the first tap takes the login branch.
        Launcher.signOut();
    }

    @Test
    public void bookingAsksForLoginFirst() {
        FragmentActivity map = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailClinic clinic = new Gson().fromJson("{\"id\": 1, \"code\": \"CL001\", \"name\": \"Phòng khám VelsaRen Quận 1\","
                + " \"fullAddress\": \"12 Lê Lợi, Quận 1\", \"phone\": \"02838000001\", \"isOpening\": true}", DetailClinic.class);
        List<DetailClinic> booked = new ArrayList<>();
        DetailClinicDialog sheet = DetailClinicDialog.newInstance(clinic);
        sheet.setListener(new DetailClinicDialog.Listener() {
            @Override
            public void onActionClick(DetailClinic detailClinic) {
                booked.add(detailClinic);
            }

            @Override
            public void onDismiss() {
            }
        });
        sheet.show(map.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // The sheet shows the name of the clinic it was given.
        assertEquals("Phòng khám VelsaRen Quận 1", ((TextView) sheet.requireView().findViewById(R.id.tvClinicName)).getText().toString());

        sheet.requireView().findViewById(R.id.btnNext).performClick();
        // The login screen is started from the map host.
        Intent login = Shadows.shadowOf(map).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The guest's tap must not hand the clinic on.
        assertTrue(booked.isEmpty());

        // Storing the token alone, with no login event, is enough for the next tap to book.
        UserPreferences.setToken("token-1");
        sheet.requireView().findViewById(R.id.btnNext).performClick();
        assertEquals(1, booked.size());
        // The code that reaches the listener shows it received the clinic passed in.
        assertEquals("CL001", booked.get(0).getCode());
    }
}
