/*
 * Seeds the stub server's appointments collection with two appointments of different domains and
 * statuses, then starts AppointmentHistoryActivity. Each test waits for the list's child count to
 * settle before checking. Filtering goes through MedicalDomainDialog rows, and rating goes through
 * the first row's rating area and AppointmentRatingDialog. The rating is checked both on the
 * stub's stored record and on the row's rating view. A stopped stub server covers the failed load.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.AppointmentRatingDialog;
import app.ui.dialog.MedicalDomainDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The appointment history (nothing in the first commit starts it: it is started on its own): the past
 * appointments, filtered by a medical domain, and the rating of a finished one.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentHistoryTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // AP1 is Finished in domain TM and AP2 is Canceled in domain MAT, so filtering by the
        // second domain should leave one row.
        StubServer.collection("appointments").add(appointment("AP1", "Phòng khám Tim", "Finished", "TM", "Tim mạch"));
        StubServer.collection("appointments").add(appointment("AP2", "Phòng khám Mắt", "Canceled", "MAT", "Mắt"));
    }

    @Test
    public void theHistoryListsThePastAppointmentsAndFiltersThemByDomain() {
        Activity screen = start();
        RecyclerView list = screen.findViewById(R.id.rvAppointment);
        // The list fills only after the stub server answers; waiting for both rows keeps the text
        // check off a half-loaded list.
        until(() -> list.getChildCount() == 2);
        List<String> texts = Launcher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Phòng khám Tim") && texts.contains("Phòng khám Mắt"));

        screen.findViewById(R.id.btnFilter).performClick();
        MedicalDomainDialog dialog = (MedicalDomainDialog) shown(screen);
        until(() -> Launcher.row(dialog.requireView(), "Mắt") != null);
        Launcher.row(dialog.requireView(), "Mắt").performClick();
        // The filter is applied asynchronously, so the test waits for the list to shrink to the
        // one matching row.
        until(() -> list.getChildCount() == 1);
        texts = Launcher.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Phòng khám Mắt") && !texts.contains("Phòng khám Tim"));
    }

    @Test
    public void aFinishedAppointmentIsRatedAndShowsItsRating() {
        Activity screen = start();
        RecyclerView list = screen.findViewById(R.id.rvAppointment);
        until(() -> list.getChildCount() == 2);
        // Row 0 is taken to show AP1, the first record seeded, which is the Finished one.
        list.getChildAt(0).findViewById(R.id.rlContentRating).performClick();
        Launcher.idle();
        AppointmentRatingDialog dialog = (AppointmentRatingDialog) shown(screen);
        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar2)).setRating(4);
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        // The stub's stored record is polled: isRated becomes true once the rating reaches the
        // server, and the row must then show its rating view.
        JsonObject saved = StubServer.collection("appointments").get(0).getAsJsonObject();
        until(() -> saved.get("isRated").getAsBoolean()
                && list.getChildAt(0).findViewById(R.id.llShowStartRating).getVisibility() == View.VISIBLE);
        assertEquals(true, saved.get("isRated").getAsBoolean());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.llShowStartRating).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheEmptyTextAndTheError() {
        // Stopping the stub before the screen starts makes the screen's first load fail.
        StubServer.stop();
        Activity screen = start();
        until(() -> screen.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvAppointment)).getChildCount());
        assertEquals(screen.getString(R.string.err_service_error), ShadowToast.getTextOfLatestToast());
    }

    private static Activity start() {
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AppointmentHistoryActivity.class));
    }

    /**
     * Idles first so a dialog just requested is committed. Searching from the end returns the most
     * recently added DialogFragment, ahead of older ones still held by the manager.
     */
    private static Fragment shown(Activity screen) {
        Launcher.idle();
        List<Fragment> all = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof DialogFragment) return all.get(i);
        }
        return null;
    }

    /**
     * Builds the record by string concatenation, so the arguments must not contain quotes or
     * backslashes. Every record belongs to customer 1, is unrated with rating not expired, and has
     * one active medical domain with the given code and display name.
     */
    private static JsonObject appointment(String code, String clinic, String status, String domainCode, String domain) {
        return JsonParser.parseString("{\"customerId\": 1, \"code\": \"" + code + "\", \"serviceType\": \"Appointment\","
                + " \"clinicDisplay\": \"" + clinic + "\", \"statusCode\": \"" + status + "\", \"isRated\": false, \"ratingExpired\": false,"
                + " \"ratingValue\": 4, \"appStartTime\": \"2026-12-01T08:00:00\", \"medicalDomains\": [{\"objectValue\": \"" + domainCode
                + "\", \"displayName\": \"" + domain + "\", \"priority\": 1, \"isActive\": true}]}").getAsJsonObject();
    }
}
