/*
 * Checks the records home of a family member opened through the profile tab. signedIn gives the
 * signed-in account a PIN and serves the member's indexes, her followed indexes, their values and
 * two records. openRecords taps her chip, enters the PIN and launches the intent this starts,
 * checking that it targets customer 11. shown, current and followed read, at each step, the
 * visible fragment, the navigation destination and the server-side count of followed indexes. The
 * tests cover the index pick (cancelled, searched, then saved), a record's page with its
 * indications, the tiles' launches and a reload after the sessions screen returns a change.
 */
package vn.fenmelio.velsaren.view.medicalrecord.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import util.PasswordUtil;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.home.UserProfileFragment;
import vn.fenmelio.velsaren.view.medical_record_chart.MedicalIndexActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.history.ExamSessionAllHistoryActivity;
import vn.fenmelio.velsaren.view.pharmacy.v2.HistoryPrescriptionActivity;
import vn.fenmelio.velsaren.view.pin.PinInputDialog;

/**
 * The records home (HomeMcFragment, the start of MedicalRecordActivity), opened as the profile tab opens a member's
 * records (UserProfileFragment, a member's chip and the PIN): the member's profile, followed indexes and records; the
 * index pick (PickTopIndexFragment: left unsaved, then a search that finds nothing and two more indexes followed; either way
 * one back press on the home leaves the records); a record's page
 * (InfoMedicalRecordFragment) and its sub-clinical indications (TaskAssignFragment).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeMcTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The first served PIN entry is switched on, and its stored value is the encoded,
        // lower-cased form of "246810", so typing that PIN in openRecords matches.
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        pin.addProperty("hasPin", true);
        pin.addProperty("pin", PasswordUtil.encode("246810").toLowerCase(Locale.getDefault()));
        // The wife's (customer 11) indexes, two of four followed, their values, and two records.
        String hb = "{\"id\": 201, \"fieldName\": \"Hemoglobin\", \"selected\": true}", plt = "{\"id\": 202, \"fieldName\": \"Tiểu cầu\", \"selected\": true}";
        // Four indexes for customer 11, of which only the first two are selected.
        StubServer.collection("mcGroups").add(json("{\"customerId\": 11, \"groupName\": \"Huyết học\", \"items\": [" + hb + ", " + plt
                + ", {\"id\": 203, \"fieldName\": \"Bạch cầu\", \"selected\": false}, {\"id\": 204, \"fieldName\": \"Hồng cầu\", \"selected\": false}]}"));
        // The followed list holds the same two indexes. followed() counts this list, so it starts
        // at 2.
        StubServer.collection("mcAttention").add(json("{\"customerId\": 11, \"groupName\": \"Huyết học\", \"items\": [" + hb + ", " + plt + "]}"));
        // Values are matched to indexes by medicalRecordTypeDetailId, here 201 for Hemoglobin and
        // 202 for Tiểu cầu, so "118" and "265" show next to them on the home.
        StubServer.collection("mcIndices").add(json("{\"customerId\": 11, \"medicalRecordTypeDetailId\": 201, \"mcDate\": \"2025-02-10T08:00:00\", \"value\": \"118\", \"unitCode\": \"g/L\"}"));
        StubServer.collection("mcIndices").add(json("{\"customerId\": 11, \"medicalRecordTypeDetailId\": 202, \"mcDate\": \"2025-02-10T08:00:00\", \"value\": \"265\", \"unitCode\": \"G/L\"}"));
        // Record 21 has two suggestions, which aRecordOpensItsPageAndItsSubClinicalIndications
        // expects on the indications screen. Record 22 below has none.
        StubServer.collection("medicalRecords").add(json("{\"id\": 21, \"customerId\": 11, \"location\": \"Phòng khám VelsaRen Quận 3\", \"doctor\": \"BS. Phạm Quang\","
                + " \"mcDate\": \"2025-02-10T08:00:00\", \"diagnose\": \"Thiếu máu nhẹ\", \"suggestions\": [{\"id\": 1, \"code\": \"CBC\", \"name\": \"Tổng phân tích tế bào máu\"},"
                + " {\"id\": 2, \"code\": \"FE\", \"name\": \"Sắt huyết thanh\"}]}"));
        StubServer.collection("medicalRecords").add(json("{\"id\": 22, \"customerId\": 11, \"location\": \"Phòng khám VelsaRen Ba Đình\", \"doctor\": \"BS. Lê Thu Hà\","
                + " \"mcDate\": \"2024-11-05T08:00:00\", \"diagnose\": \"Viêm họng\", \"suggestions\": []}"));
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    /**
     * Returns the view of nav_host's primary navigation fragment, or null when no fragment is
     * primary. Its view may also be null while it is being built, so callers check for a given
     * view inside until().
     */
    private static View shown(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f == null ? null : f.getView();
    }

    /**
     * Reads the current destination's id, so a step can wait for navigation to a given screen.
     */
    private static int current(FragmentActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    /** The profile tab: the wife's chip, then the PIN, opens her records. */
    private static FragmentActivity openRecords() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = new UserProfileFragment();
        // commitNow makes the fragment's view exist when the next line runs requireView.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView members = tab.requireView().findViewById(R.id.rvListUser);
        // More than two members are needed, because the wife's chip is the second and must be
        // reachable by scrolling.
        until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() > 2, 5000);
        // The user's own chip fills the screen: the wife's is the next one along.
        members.scrollToPosition(1);
        // After the scroll the chip is laid out only on a later pass, so its row is awaited before
        // it is tapped.
        until(() -> Launcher.row(members, "Trần Thị Bình") != null);
        Launcher.row(tab.requireView(), "Trần Thị Bình").performClick();
        // The chip tap opens the PIN dialog as the tab's first child fragment. This waits until it
        // has a view, so the cast and the lookup below succeed.
        until(() -> !tab.getChildFragmentManager().getFragments().isEmpty() && tab.getChildFragmentManager().getFragments().get(0).getView() != null, 5000);
        PinInputDialog pin = (PinInputDialog) tab.getChildFragmentManager().getFragments().get(0);
        ((EditText) pin.requireView().findViewById(R.id.pinEntryView)).setText("246810");
        // Launcher.nextStarted returns the intent main started after the PIN, which is not
        // launched until Launcher.start below.
        Intent records = Launcher.nextStarted(app, main);
        // 11 is the wife's customer id, matching the customerId of every record served in
        // signedIn.
        assertEquals(11, records.getIntExtra("id", 0));
        return (FragmentActivity) Launcher.start(records);
    }

    /**
     * Sums the items of every mcAttention group for customer 11, counting the followed indexes as
     * the server holds them. With the setup data the result is 2, and 4 after the two extra picks
     * are saved.
     */
    private static int followed() {
        return StubServer.collection("mcAttention").asList().stream().filter(g -> g.getAsJsonObject().get("customerId").getAsInt() == 11)
                .mapToInt(g -> g.getAsJsonObject().getAsJsonArray("items").size()).sum();
    }

    @Test
    public void theHomeShowsTheMemberAndHerIndexesAndRecordsAndTheIndexPickChangesThem() {
        FragmentActivity activity = openRecords();
        // Record 22's clinic is waited for as a sign that the record list has loaded.
        until(() -> Launcher.visibleTexts(activity).contains("Phòng khám VelsaRen Ba Đình"), 5000);
        List<String> texts = Launcher.visibleTexts(activity);
        // "10/02/2025" is record 21's mcDate of 2025-02-10 shown as day/month/year.
        assertTrue(texts.toString(), texts.containsAll(List.of("Trần Thị Bình", "Hemoglobin", "118", "Tiểu cầu", "265",
                "Phòng khám VelsaRen Quận 3", "10/02/2025", "Thiếu máu nhẹ", "Viêm họng")));
        // Two index rows, one for each followed index.
        assertEquals(2, shown(activity).<RecyclerView>findViewById(R.id.rvIndex).getAdapter().getItemCount());

        // Back from the pick, nothing saved: the one home, as it was.
        shown(activity).findViewById(R.id.btnEditIndex).performClick();
        // Waits for both the destination and the pick's list, because the list view is built after
        // the destination changes.
        until(() -> current(activity) == R.id.pickTopIndex && shown(activity).findViewById(R.id.rclMcItems) != null, 5000);
        activity.onBackPressed();
        // The home is built again after the back press, so this waits until its list shows the two
        // indexes once more.
        until(() -> shown(activity).findViewById(R.id.rvIndex) != null
                && shown(activity).<RecyclerView>findViewById(R.id.rvIndex).getAdapter().getItemCount() == 2, 5000);
        assertEquals(R.id.homeMedicalRecord, current(activity));
        // No earlier back stack entry: going back from the pick leaves the home as the only entry.
        assertNull(Navigation.findNavController(activity, R.id.nav_host).getPreviousBackStackEntry());
        // Leaving the pick by back sends nothing to the server: two indexes are still followed.
        assertEquals(2, followed());

        shown(activity).findViewById(R.id.btnEditIndex).performClick();
        // Waits for a known index name so the rows are filled before searching.
        until(() -> shown(activity).findViewById(R.id.rclMcItems) != null && Launcher.visibleTexts(shown(activity)).contains("Tiểu cầu"), 5000);
        View pick = shown(activity);
        RecyclerView rows = pick.findViewById(R.id.rclMcItems);
        // A name no index has: no rows, and the clear button, which brings them back.
        ((EditText) pick.findViewById(R.id.edtInputKeyWord)).setText("Ferritin");
        until(() -> rows.getAdapter().getItemCount() == 0, 5000);
        assertEquals(0, rows.getAdapter().getItemCount());
        // While a keyword is typed the clear icon shows; the click hides it at once, and the full
        // list returns afterwards.
        assertEquals(View.VISIBLE, pick.findViewById(R.id.icClearText).getVisibility());
        pick.findViewById(R.id.icClearText).performClick();
        assertEquals(View.GONE, pick.findViewById(R.id.icClearText).getVisibility());
        until(() -> rows.getAdapter().getItemCount() > 0, 5000);

        // After btnAll0 the unfollowed Bạch cầu row appears in the list, so it can be tapped.
        pick.findViewById(R.id.btnAll0).performClick();
        until(() -> Launcher.row(rows, "Bạch cầu") != null);
        Launcher.row(rows, "Bạch cầu").performClick();
        Launcher.row(rows, "Hồng cầu").performClick();
        // tvDone saves the pick and returns to the home, which then lists four indexes.
        pick.findViewById(R.id.tvDone).performClick();
        until(() -> shown(activity).findViewById(R.id.rvIndex) != null
                && shown(activity).<RecyclerView>findViewById(R.id.rvIndex).getAdapter().getItemCount() == 4, 5000);
        assertTrue(Launcher.visibleTexts(activity).containsAll(List.of("Bạch cầu", "Hồng cầu")));
        // The server's followed count rose from 2 to 4, so the save reached it.
        assertEquals(4, followed());
        // Saved: one back press on the home leaves the records.
        activity.onBackPressed();
        // The activity finishes on the first back press, so saving left no pick entry on the back
        // stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecordOpensItsPageAndItsSubClinicalIndications() {
        FragmentActivity activity = openRecords();
        // Tapping record 21's clinic opens that record's page.
        until(() -> Launcher.row(activity.getWindow().getDecorView(), "Phòng khám VelsaRen Quận 3") != null, 5000);
        Launcher.row(activity.getWindow().getDecorView(), "Phòng khám VelsaRen Quận 3").performClick();
        // Waits for the indications link and the doctor, so the page holds record 21's data before
        // the next assertion.
        until(() -> shown(activity).findViewById(R.id.tvSubclinicalindications) != null && Launcher.visibleTexts(shown(activity)).contains("BS. Phạm Quang"), 5000);
        assertTrue(Launcher.visibleTexts(shown(activity)).contains("Thiếu máu nhẹ"));

        shown(activity).findViewById(R.id.tvSubclinicalindications).performClick();
        // Both suggestion names of record 21 appear on the indications destination.
        until(() -> current(activity) == R.id.taskAssignFragment && Launcher.visibleTexts(shown(activity)).contains("Sắt huyết thanh"), 5000);
        assertTrue(Launcher.visibleTexts(activity).contains("Tổng phân tích tế bào máu"));
    }

    @Test
    public void theTilesOpenTheirScreensAndAChangedSessionListReloadsTheHome() {
        FragmentActivity activity = openRecords();
        until(() -> Launcher.visibleTexts(activity).contains("Phòng khám VelsaRen Ba Đình"), 5000);
        // The sessions tile starts ExamSessionAllHistoryActivity for a result, passing the
        // customer id as a long.
        shown(activity).findViewById(R.id.btnNewMc).performClick();
        Intent sessions = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExamSessionAllHistoryActivity.class.getName(), sessions.getComponent().getClassName());
        assertEquals(11L, sessions.getLongExtra("customerId", 0));
        // A session opened there was new: the sessions answer that the records changed, and the home loads again.
        StubServer.collection("medicalRecords").add(json("{\"id\": 23, \"customerId\": 11, \"location\": \"Phòng khám VelsaRen Quận 1\", \"mcDate\": \"2025-03-01T08:00:00\"}"));
        // The result carries updateTagNew set to true, which makes the home fetch the records
        // again.
        shadowOf(activity).receiveResult(sessions, Activity.RESULT_OK, new Intent().putExtra("updateTagNew", true));
        // The new clinic can only appear after a fresh fetch, because record 23 was added after
        // the home first loaded.
        until(() -> Launcher.visibleTexts(activity).contains("Phòng khám VelsaRen Quận 1"), 5000);
        // Record 23's mcDate of 2025-03-01 shows as "01/03/2025".
        assertTrue(Launcher.visibleTexts(activity).contains("01/03/2025"));

        // The prescription tile starts HistoryPrescriptionActivity without asking for a result.
        shown(activity).findViewById(R.id.btnPrescription).performClick();
        assertEquals(HistoryPrescriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shown(activity).findViewById(R.id.btnBloodPressure).performClick();
        Intent indexes = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicalIndexActivity.class.getName(), indexes.getComponent().getClassName());
        // The blood pressure tile passes the customer id as an int, unlike the long passed to the
        // sessions screen.
        assertEquals(11, indexes.getIntExtra("customerId", 0));
    }
}
