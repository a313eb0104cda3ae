/*
 * Exercises the two rating dialogs shown after a consultation. The first dialog collects stars and
 * a review for service 501, then sends them to the stub server's ratings collection. The second
 * rates call "call-9" into callRatings. Each test shows its dialog on a bare activity set up in
 * signedIn, drives the views by id, and then waits with until. The test checks only what reached
 * the stub server and whether the dialog was dismissed. The first test relies on a confirm without
 * stars sending nothing.
 */
package app.melvanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Rating after an instant consultation: the service rating (BriveVelRatingDialog, as ScreenNameNavigator
 * shows it) and the call's own rating (MelvaNixDialog, as CallEndedDialogShower shows it when a call ends).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CallRatingTest {
    /**
     * Plain activity used only as the fragment host; it is rebuilt before every test so no dialog
     * carries over.
     */
    private FragmentActivity host;

    @Before
    public void signedIn() {
        // Signs in before the activity is built, so the dialogs' server calls carry token-1.
        Launcher.signIn("token-1");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void rateTheInstantConsultationOnlyOnceAStarIsChosen() {
        // 501 and the instant-call type are expected back unchanged as serviceId and
        // ticketBusinessType in the stored rating.
        BriveVelRatingDialog dialog = BriveVelRatingDialog.newInstance(CallType.MKOrderCallInstant, 501);
        // One-element array so the lambda can write the result; it stays null until the dialog
        // reports one.
        Object[] result = new Object[1];
        dialog.show(host.getSupportFragmentManager(), null);
        // Set after show but before any confirm, so no result can be missed; the callback's return
        // value is unused here.
        dialog.setResultCallback(value -> {
            result[0] = value;
            return null;
        });
        // Polls instead of reading at once, because the title text is expected to be filled only
        // after the view exists.
        until(() -> dialog.getView() != null
                && "Đánh giá buổi tư vấn".equals(((TextView) dialog.getView().findViewById(R.id.tvTitle)).getText().toString()));
        assertEquals("Bạn hài lòng với bác sĩ chứ?", ((TextView) dialog.requireView().findViewById(R.id.tvMessage)).getText().toString());
        ((EditText) dialog.requireView().findViewById(R.id.edtReview)).setText("Bác sĩ trả lời rõ ràng");
        // Confirm with a review but zero stars.
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // Nothing may reach the server yet, and the dialog must stay open for the second attempt
        // below.
        assertEquals(0, StubServer.collection("ratings").size());

        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar)).setRating(4.5f);
        // 4.5 stars are set; the stored ratingRate is expected to be the whole number 4.
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        // Waiting on the callback means the save round trip has finished before the server
        // collection is read.
        until(() -> result[0] != null);
        JsonObject rating = StubServer.collection("ratings").get(0).getAsJsonObject();
        assertEquals(501, rating.get("serviceId").getAsInt());
        assertEquals("MKOrderCallInstant", rating.get("ticketBusinessType").getAsString());
        assertEquals(4, rating.get("ratingRate").getAsInt());
        assertEquals("Bác sĩ trả lời rõ ràng", rating.get("comment").getAsString());
        // The callback receives the id the server gave the stored rating, so callers can refer to
        // it.
        assertEquals(rating.get("id").getAsInt(), ((Number) result[0]).intValue());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rateAnEndedCallAndTheReviewGoesOnlyWithALowRating() {
        // Clears the static client before doInit, so the test starts from no client rather than
        // one left by an earlier test.
        MyMilatro.client = null;
        MyMilatro.doInit(RuntimeEnvironment.getApplication());
        MelvaNixDialog dialog = MelvaNixDialog.Companion.newInstance("call-9");
        dialog.show(host.getSupportFragmentManager(), null);
        // Runs the queued show transaction so requireView is available.
        ShadowLooper.idleMainLooper();
        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar)).setRating(5f);
        ((EditText) dialog.requireView().findViewById(R.id.edtReview)).setText("Tiếng rè");
        // Five stars plus a review; per the test name, the review is sent only with a low rating.
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();

        // Dismissal marks the end of the save, so the collection is read only after it.
        until(() -> !dialog.isAdded());
        JsonObject rating = StubServer.collection("callRatings").get(0).getAsJsonObject();
        assertEquals("call-9", rating.get("callId").getAsString());
        assertEquals(5, rating.get("rating").getAsInt());
        // Accepts either form of "no review": the key left out or a JSON null.
        assertTrue(!rating.has("review") || rating.get("review").isJsonNull());
        assertFalse(dialog.isAdded());
    }
}
