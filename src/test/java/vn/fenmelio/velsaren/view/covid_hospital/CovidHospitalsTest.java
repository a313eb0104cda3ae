/*
 * Tests for the covid hospital screen, RenmeRixActivity. Before each test the user is signed in,
 * and the stub server holds clinic 9 with code BV009, marked as a favourite covid hospital. One
 * test drives the screen from the familiar list through the detail dialog to the booking screen,
 * checking the Intent that is started. The other passes a resolvable location error to the
 * screen's view model and checks that the screen launches the error's prompt.
 */
package vn.fenmelio.velsaren.view.covid_hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.ui.dialog.DetailClinicDialog;
import renmerix.RenmeRixViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity;

/**
 * The covid hospitals screen (home tile "ClinicCovid19" starts RenmeRixActivity): the user's familiar
 * covid hospitals show in the sheet; a tapped one opens its detail, and booking there opens the booking
 * screen on that hospital.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CovidHospitalsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // isFavorite true puts this clinic in the familiar list, and canBookAppointment true lets
        // its detail offer booking. Its code BV009 is what the booking Intent must carry.
        StubServer.collection("clinics").add(JsonParser.parseString("{\"id\": 9, \"code\": \"BV009\", \"name\": \"Bệnh viện dã chiến số 9\","
                + " \"shortName\": \"BV dã chiến 9\", \"clinicType\": \"BVCovid\", \"provinceCode\": \"79\", \"lat\": 10.8, \"long\": 106.7,"
                + " \"isOpening\": true, \"canBookAppointment\": true, \"isFavorite\": true}"));
    }

    @Test
    public void aFamiliarCovidHospitalIsBookedFromTheSheet() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(app, RenmeRixActivity.class));
        RecyclerView familiar = screen.findViewById(R.id.rvFavoriteClinic);
        // The test waits until the familiar list's adapter reports exactly two items before
        // touching rows.
        until(() -> familiar.getAdapter() != null && familiar.getAdapter().getItemCount() == 2);
        // An exact 900 by 600 measure and layout gives the RecyclerView bounds, so it creates row
        // views that Launcher.row can find and click.
        familiar.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        familiar.layout(0, 0, 900, 600);

        Launcher.row(familiar, "BV dã chiến 9").performClick();
        // The detail opens as a fragment, so the test polls the fragment manager through the
        // helper below until it is present.
        until(() -> detail(screen) != null);
        DetailClinicDialog detail = detail(screen);
        // Idling the main looper lets the dialog create its view, so requireView does not throw.
        ShadowLooper.idleMainLooper();
        detail.requireView().findViewById(R.id.btnNext).performClick();

        // Takes the next Intent started from this screen. Null would mean booking started nothing.
        Intent booking = Launcher.nextStarted(app, screen);
        assertNotNull(booking);
        assertEquals(AppointmentBookingActivity.class.getName(), booking.getComponent().getClassName());
        // The clinic parcel in the booking Intent must be the tapped hospital, BV009.
        assertEquals("BV009", ((DetailClinic) booking.getParcelableExtra(AppointmentBookingActivity.KEY_CLINIC)).getCode());
    }

    /** Location is off: the settings check's failure, which the system can resolve, opens the system's location prompt. */
    @Test
    public void locationOffOpensTheLocationPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(app, RenmeRixActivity.class));
        // An immutable PendingIntent. Its IntentSender is what the screen is expected to launch.
        PendingIntent prompt = PendingIntent.getActivity(app, 0, new Intent("location.settings"), PendingIntent.FLAG_IMMUTABLE);
        // The RESOLUTION_REQUIRED status carrying the PendingIntent is what makes this failure one
        // the system can resolve.
        RenmeRixViewModel.onLocationError(new ViewModelProvider(screen).get(RenmeRixViewModel.class),
                new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location off", prompt)));
        // Runs the pending work, so the screen reacts to the error before the check.
        Launcher.idle();
        ShadowActivity.IntentSenderRequest asked = shadowOf(screen).getLastIntentSenderRequest();
        assertNotNull(asked);
        // The screen must launch the error's own IntentSender, not some other prompt.
        assertEquals(prompt.getIntentSender(), asked.intentSender);
    }

    /**
     * Returns the first DetailClinicDialog among the activity's support fragments, or null if none
     * is attached yet, which is what lets until keep polling.
     */
    private static DetailClinicDialog detail(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof DetailClinicDialog) return (DetailClinicDialog) f;
        return null;
    }
}
