/*
 * Checks the nurse profile screen. openTheNurse serves a collaborator with code DD007 and one work
 * experience, then starts NurseInformationActivity with an AssigneeInfo carrying that code, and
 * keeps the screen for both tests. One test waits for the introduction loaded from the server and
 * checks the name and the single experience. The other checks that the call button starts a dial
 * intent for the nurse's number.
 */
package vn.fenmelio.velsaren.view.nurinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import vn.fenmelio.velsaren.model.AssigneeInfo;

/**
 * The nurse assigned to a home visit (NurseInformationActivity, as its Companion.start opens it; no
 * first-commit screen calls it): NurProfileFragment shows the nurse's introduction and experience
 * from v1/Collaborators/{code}, and its call button dials the nurse.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NurseProfileTest {
    /**
     * Set in openTheNurse before each test, so every test gets a freshly started screen.
     */
    private Activity screen;

    @Before
    public void openTheNurse() {
        Launcher.signIn("token-1");
        // The served code DD007 matches the AssigneeInfo below, which is how the screen's fetch
        // finds this entry.
        StubServer.collection("doctors").add(JsonParser.parseString("{\"id\": 7, \"code\": \"DD007\", \"profile\": {\"id\": 7,"
                + " \"name\": \"ĐD. Phạm An\", \"introduction\": \"Điều dưỡng nhi\"}, \"experiences\": [{\"id\": 1, \"collaboratorId\": 7,"
                + " \"companyName\": \"BV Nhi Đồng 1\", \"jobPosition\": \"Điều dưỡng\", \"fromDate\": \"2015-01-01\", \"toDate\": \"2020-01-01\"}]}"));
        // The last argument, 0901234567, is the number theCallButtonDialsTheNurse expects in the
        // tel: URI.
        AssigneeInfo nurse = new AssigneeInfo("DD007", null, "F", "Nữ", 7, "ĐD. Phạm An", "0901234567");
        Application app = RuntimeEnvironment.getApplication();
        // The cast on null chooses the putExtra(String, String) overload, so the "code" extra is
        // present with a null value.
        Intent intent = new Intent(app, NurseInformationActivity.class).putExtra("data", nurse).putExtra("code", (String) null);
        screen = Launcher.start(intent);
    }

    @Test
    public void theScreenShowsTheNursesProfile() {
        TextView intro = screen.findViewById(R.id.tvSubContent);
        // The introduction comes from the server, not from the intent, so it has to be awaited.
        until(() -> "Điều dưỡng nhi".equals(intro.getText().toString()));
        assertEquals("Điều dưỡng nhi", intro.getText().toString());
        // The name matches both the intent's AssigneeInfo and the served profile, so this check
        // does not tell which source filled it.
        assertEquals("ĐD. Phạm An", ((TextView) screen.findViewById(R.id.tvNameNurse)).getText().toString());
        // One experience row, from the single experience served in openTheNurse.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvExperience)).getAdapter().getItemCount());
    }

    @Test
    public void theCallButtonDialsTheNurse() {
        screen.findViewById(R.id.imvCall).performClick();
        // The dial intent is started from the screen, and the next one is read from the
        // application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in, so the test needs no call
        // permission.
        assertEquals("tel:0901234567", dial.getDataString());
    }
}
