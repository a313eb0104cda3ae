/*
 * Checks DoctorServicesRatingActivity from two entry points. The first test adds a rating for
 * collaborator 1 with a reorder button, opens the profile of doctor BS001 and waits for it to
 * load. It then taps the rating line and launches the intent that line started. The rating's note
 * must show, and the order button must open ResultDoctorSearchActivity with id_suppliers 1. The
 * second test opens the ratings through newIntent with no rating seeded and expects the empty note
 * with its text.
 */
package vn.fenmelio.velsaren.view.doctor_services_rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.doctor.profile.DoctorProfileActivity;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

/** A doctor's ratings (DoctorServicesRatingActivity), from the rating line of the doctor's profile. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DoctorServicesRatingTest {
    private Application app;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The application is read after signing in, and each test builds its intents from it.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theProfilesRatingLineShowsTheRatingsAndOneOrdersTheServiceAgain() {
        StubServer.collection("ratings").add(JsonParser.parseString("{\"collaboratorId\": 1, \"customerName\": \"Nguyễn Văn An\","
                + " \"ratingValue\": 5, \"ratingNote\": \"Bác sĩ tận tâm\", \"ratingDateDisplay\": \"01/12/2026\", \"mkProductName\": \"Gói khám tim mạch\","
                + " \"showButtonCanReOrder\": true, \"supplierUserMappingId\": 1, \"nextStepEnum\": \"AutoSelectedSupplier\"}"));
        Activity profile = Launcher.start(new Intent(app, DoctorProfileActivity.class).putExtra("doctor", "BS001"));
        // Waiting for the doctor's name shows that the profile has loaded before its rating line
        // is tapped.
        until(() -> Launcher.visibleTexts(profile).contains("BS. Lê Thu Hà"));
        profile.findViewById(R.id.tvRating).performClick();
        // The started intent must name DoctorServicesRatingActivity. It is then launched as it is,
        // so the ratings screen gets exactly the extras the profile gave it.
        Intent next = Launcher.nextStarted(app, profile);
        assertEquals(DoctorServicesRatingActivity.class.getName(), next.getComponent().getClassName());

        Activity ratings = Launcher.start(next);
        until(() -> Launcher.visibleTexts(ratings).contains("Nguyễn Văn An"));
        assertTrue(Launcher.visibleTexts(ratings).toString(), Launcher.visibleTexts(ratings).contains("Bác sĩ tận tâm"));
        ratings.findViewById(R.id.btn_order_service).performClick();
        Intent order = Launcher.nextStarted(app, ratings);
        assertEquals(ResultDoctorSearchActivity.class.getName(), order.getComponent().getClassName());
        // A default of 0 makes a missing id_suppliers extra fail instead of matching.
        assertEquals(1, order.getIntExtra("id_suppliers", 0));
    }

    @Test
    public void aDoctorWithoutRatingsSaysSo() {
        // newIntent is given 1 and 1 while the ratings collection is empty, so the list loads
        // nothing and the empty note must appear.
        Activity ratings = Launcher.start(DoctorServicesRatingActivity.newIntent(app, 1, 1));
        View empty = ratings.findViewById(R.id.tvEmpty);
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(Launcher.visibleTexts(ratings).toString(), Launcher.visibleTexts(ratings).contains("Chưa có đánh giá"));
    }
}
