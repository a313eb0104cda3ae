package vn.fenmelio.velsaren.view.profile_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

/**
 * The personal record (MainNewUserProfileActivity, opened from the profile tab as UserProfileFragment
 * opens it): the profile loads into the information tab (its server date shown as dd/MM/yyyy), "save"
 * sends the edited profile and answers RESULT_OK with the success toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewUserProfileTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** Opens the record as the profile tab does (MainNewUserProfileActivity.start) and waits for the profile. */
    public static Activity openMyRecord() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment profileTab = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(profileTab, null).commitNow();
        UserProfile me = new Gson().fromJson(StubServer.collection("customers").get(0), UserProfile.class);
        MainNewUserProfileActivity.Companion.start(profileTab, me, true, 200);
        Activity screen = Launcher.start(shadowOf(host).getNextStartedActivity());
        EditText name = screen.findViewById(R.id.name_edit_text);
        until(() -> name.getText().toString().startsWith("Nguyễn Văn An"));
        return screen;
    }

    @Test
    public void editMyNameAndSave() {
        Activity screen = openMyRecord();
        EditText name = screen.findViewById(R.id.name_edit_text);
        assertEquals("Nguyễn Văn An", name.getText().toString().trim());
        assertEquals("12/04/1988", ((TextView) screen.findViewById(R.id.edtBirthDay)).getText().toString());
        name.setText("Nguyễn Văn Ân");
        screen.findViewById(R.id.btnSubmit).performClick();

        until(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.getString(R.string.save_profile_success), ShadowToast.getTextOfLatestToast());
        JsonObject sent = StubServer.collection("customers").get(0).getAsJsonObject().getAsJsonObject("customer");
        assertEquals("Nguyễn Văn Ân", sent.get("name").getAsString());
    }

    @Test
    public void aRefusedSaveShowsTheErrorAndAnswersNothing() {
        Activity screen = openMyRecord();
        StubServer.collection("customers").remove(0);
        screen.findViewById(R.id.btnSubmit).performClick();

        // The server's unknown code ("404") comes as a NetException whose message is the generic service error.
        String refused = screen.getString(R.string.err_service_error);
        until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /** The information tab (ProfileInfoFragment): a cleared name is refused with its message and nothing is sent. */
    @Test
    public void aClearedNameIsRefusedAndNothingIsSent() {
        Activity screen = openMyRecord();
        ((EditText) screen.findViewById(R.id.name_edit_text)).setText(" ");
        screen.findViewById(R.id.btnSubmit).performClick();
        Launcher.idle();
        assertEquals(screen.getString(R.string.error_empty_name), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.collection("customers").get(0).getAsJsonObject().get("customer"));
        assertFalse(screen.isFinishing());
    }
}
