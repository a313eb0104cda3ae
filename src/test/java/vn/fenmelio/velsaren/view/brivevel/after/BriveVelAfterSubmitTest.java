/*
 * Checks the screen shown after a BriveVel request, reached through the home navigator the way the
 * BriveVel check's success answer reaches it. The navigator's started intent is launched by hand.
 * The stored order with mkServiceInvId 501 starts in CollaboratorNotFound. Asking for a doctor
 * moves it to AssigningCollaborator both on screen and in the stub server, while an id with no
 * stored order makes the screen finish.
 */
package vn.fenmelio.velsaren.view.brivevel.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.ScreenNameNavigator;
import brivevel.check.ActivityResultData;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.PopupCallInstantStatus;

/**
 * The screen after a BriveVel request (BriveVelAfterSubmitActivity, opened when the BriveVel check finds a
 * submitted request): its state and service; one that found no doctor looks for one again; a request that
 * fails to load closes the screen.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BriveVelAfterSubmitTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The test opens this order by 501, its mkServiceInvId, not by its id 1. The status view
        // is expected to start from the status code, and the product name and the note are
        // expected among the visible texts.
        StubServer.collection("briveVelOrders").add(JsonParser.parseString("{\"id\": 1, \"mkServiceInvId\": 501, \"customerId\": 1,"
                + " \"isCurrent\": true, \"mkProductName\": \"Gọi bác sĩ ngay\", \"popupCallInstantStatusCode\": \"CollaboratorNotFound\","
                + " \"popupCallInstantStatusDisplay\": \"Chưa tìm thấy bác sĩ\", \"collaboratorNotFoundNote\": \"Các bác sĩ đang bận\"}"));
    }

    /** The screen as the BriveVel check's answer opens it (ScreenNameNavigator.navigateBriveVel). */
    private static BriveVelAfterSubmitActivity open(long id) {
        // The navigator is given a plain activity to start from. The intent it starts is read back
        // and launched, so the screen gets the extras the navigator writes.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ScreenNameNavigator(home).navigateBriveVel(new ActivityResultData.Success(id));
        Intent intent = Launcher.nextStarted(RuntimeEnvironment.getApplication(), home);
        assertNotNull("no screen started", intent);
        return (BriveVelAfterSubmitActivity) Launcher.start(intent);
    }

    @Test
    public void aRequestWithNoDoctorLooksForOneAgain() {
        BriveVelAfterSubmitActivity activity = open(501);
        BriveVelStatusView status = activity.findViewById(R.id.statusView);
        // The state is null until the order loads, so the test waits for any state before checking
        // which one it is.
        until(() -> status.getCurrentState() != null);
        assertEquals(PopupCallInstantStatus.CollaboratorNotFound, status.getCurrentState());
        assertTrue(Launcher.visibleTexts(activity).contains("Gọi bác sĩ ngay"));
        assertTrue(Launcher.visibleTexts(activity).contains("Các bác sĩ đang bận"));

        activity.findViewById(R.id.btnFindDoctor).performClick();
        // Finding a doctor updates the order asynchronously, so the test waits for the new state
        // before checking the rest.
        until(() -> status.getCurrentState() == PopupCallInstantStatus.AssigningCollaborator);
        assertEquals(PopupCallInstantStatus.AssigningCollaborator, status.getCurrentState());
        // The stub server's stored copy is checked too, so the new state is confirmed as sent to
        // the server and not only shown.
        assertEquals("AssigningCollaborator", StubServer.collection("briveVelOrders").get(0).getAsJsonObject()
                .get("popupCallInstantStatusCode").getAsString());
        // After the request, the find-doctor button is hidden so it cannot be pressed again.
        assertEquals(View.GONE, activity.findViewById(R.id.btnFindDoctor).getVisibility());
    }

    @Test
    public void aRequestThatFailsToLoadCloses() {
        // No stored order matches 999, so loading fails and the screen finishes itself.
        BriveVelAfterSubmitActivity activity = open(999);
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
