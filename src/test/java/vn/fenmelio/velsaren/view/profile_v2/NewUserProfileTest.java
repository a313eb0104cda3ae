package vn.fenmelio.velsaren.view.profile_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import app.profile.ProfileInfoFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

/**
 * The personal record (MainNewUserProfileActivity, opened from the profile tab as UserProfileFragment
 * opens it): the information tab shows the stand-in's profile (its server date as dd/MM/yyyy), the
 * medical-history tab its sections under their labels and the history the stand-in holds; "save" sends the
 * edited name and history, and the record opened again shows them.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NewUserProfileTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** Opens the record as the profile tab does (MainNewUserProfileActivity.start) and waits for the profile. */
    public static Activity openMyRecord() {
        return openMyRecord("Nguyễn Văn An");
    }

    /** The intent the profile tab starts the record with (MainNewUserProfileActivity.start). */
    private static Intent myRecordIntent() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment profileTab = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(profileTab, null).commitNow();
        UserProfile me = new Gson().fromJson(StubServer.collection("customers").get(0), UserProfile.class);
        MainNewUserProfileActivity.Companion.start(profileTab, me, true, 200);
        return shadowOf(host).getNextStartedActivity();
    }

    private static Activity openMyRecord(String name) {
        Activity screen = Launcher.start(myRecordIntent());
        EditText field = screen.findViewById(R.id.name_edit_text);
        until(() -> field.getText().toString().startsWith(name));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void editMyNameAndHistoryAndOpenTheRecordAgain() {
        Activity screen = openMyRecord();
        assertEquals("12/04/1988", text(screen, R.id.edtBirthDay));
        until(() -> "Penicillin".equals(text(screen, R.id.edtAllergyDrug)));
        assertEquals("Penicillin", text(screen, R.id.edtAllergyDrug));
        List<String> shown = Launcher.visibleTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of(screen.getString(R.string.allergies), screen.getString(R.string.surgeries))));
        assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.startsWith("Rad ")));

        ((EditText) screen.findViewById(R.id.name_edit_text)).setText("Nguyễn Văn Ân");
        ((EditText) screen.findViewById(R.id.edtSurgeryHistory)).setText("Mổ ruột thừa 2015");
        screen.findViewById(R.id.btnSubmit).performClick();
        until(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertEquals(screen.getString(R.string.save_profile_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Nguyễn Văn Ân", StubServer.collection("customers").get(0).getAsJsonObject().get("name").getAsString());

        Activity again = openMyRecord("Nguyễn Văn Ân");
        until(() -> "Mổ ruột thừa 2015".equals(text(again, R.id.edtSurgeryHistory)));
        assertEquals("Mổ ruột thừa 2015", text(again, R.id.edtSurgeryHistory));
        assertEquals("Penicillin", text(again, R.id.edtAllergyDrug));
        assertEquals("12/04/1988", text(again, R.id.edtBirthDay));
    }

    /**
     * A turned screen (the activity made anew, the pager showing the tabs it restored): "save" sends what is
     * typed into those tabs. The stand-in's record is changed first (name, drug allergy), so the reload that
     * the new activity makes shows before the edit.
     */
    @Test
    public void aTurnedScreenSavesWhatIsTypedIntoItsTabs() {
        ActivityController<MainNewUserProfileActivity> controller =
            Robolectric.buildActivity(MainNewUserProfileActivity.class, myRecordIntent()).setup();
        until(() -> "Penicillin".equals(text(controller.get(), R.id.edtAllergyDrug)));
        JsonObject stored = StubServer.collection("customers").get(0).getAsJsonObject();
        stored.addProperty("name", "Nguyễn Văn Bình");
        stored.getAsJsonArray("menu").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("details")
            .get(0).getAsJsonObject().getAsJsonArray("titleValues").get(0).getAsJsonObject().getAsJsonArray("values").get(0)
            .getAsJsonObject().addProperty("value", "Aspirin");
        Activity turned = controller.recreate().get();
        until(() -> "Nguyễn Văn Bình".equals(text(turned, R.id.name_edit_text)) && "Aspirin".equals(text(turned, R.id.edtAllergyDrug)));
        assertEquals("Nguyễn Văn Bình", text(turned, R.id.name_edit_text));
        assertEquals("Aspirin", text(turned, R.id.edtAllergyDrug));

        ((EditText) turned.findViewById(R.id.name_edit_text)).setText("Nguyễn Văn Ân");
        ((EditText) turned.findViewById(R.id.edtSurgeryHistory)).setText("Mổ ruột thừa 2015");
        turned.findViewById(R.id.btnSubmit).performClick();
        until(() -> shadowOf(turned).getResultCode() == Activity.RESULT_OK);
        assertEquals(turned.getString(R.string.save_profile_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Nguyễn Văn Ân", StubServer.collection("customers").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(StubServer.collection("customers").get(0).toString().contains("Mổ ruột thừa 2015"));
    }

    /** The medical-history tab (HistoryAllergiesFragment): an "other allergy" typed in is what "save" sends for it. */
    @Test
    public void anOtherAllergyIsSaved() {
        StubServer.collection("customers").get(0).getAsJsonObject().getAsJsonArray("menu").get(0).getAsJsonObject().getAsJsonArray("items")
            .get(0).getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject().getAsJsonArray("titleValues").get(0)
            .getAsJsonObject().getAsJsonArray("values").add(JsonParser.parseString(
                "{'title': 'Dị ứng khác', 'pmcTypeCode': 'DisseasesAllergy-Allergy-Other', 'value': ''}"));
        Activity screen = openMyRecord();
        until(() -> "Penicillin".equals(text(screen, R.id.edtAllergyDrug)));
        ((EditText) screen.findViewById(R.id.edtAllergyOther)).setText("Phấn hoa");
        screen.findViewById(R.id.btnSubmit).performClick();
        until(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        assertTrue(StubServer.collection("customers").get(0).toString().contains("Phấn hoa"));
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

    /** The information tab (ProfileInfoFragment): what "save" sends names the record by its own id. */
    @Test
    public void theSavedProfileCarriesTheRecordsId() {
        Activity screen = openMyRecord();
        ProfileInfoFragment info = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) if (f instanceof ProfileInfoFragment) info = (ProfileInfoFragment) f;
        JsonObject sent = new Gson().toJsonTree(info.buildProfileRequest()).getAsJsonObject();
        assertEquals(StubServer.collection("customers").get(0).getAsJsonObject().get("id"), sent.get("id"));
    }

    /** The information tab (ProfileInfoFragment): a cleared name is refused with its message and nothing is sent. */
    @Test
    public void aClearedNameIsRefusedAndNothingIsSent() {
        Activity screen = openMyRecord();
        ((EditText) screen.findViewById(R.id.name_edit_text)).setText(" ");
        screen.findViewById(R.id.btnSubmit).performClick();
        Launcher.idle();
        assertEquals(screen.getString(R.string.error_empty_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Nguyễn Văn An", StubServer.collection("customers").get(0).getAsJsonObject().get("name").getAsString());
        assertFalse(screen.isFinishing());
    }

    /** The information tab: tapping a half-typed issue date opens the date picker (at today) instead of failing. */
    @Test
    public void aHalfTypedIssueDateStillOpensThePicker() {
        Activity screen = openMyRecord();
        EditText issueDate = screen.findViewById(R.id.dateRegisterPassport_edit_text);
        issueDate.setText("12/03");
        issueDate.performClick();
        Launcher.idle();
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }
}
