/*
 * Checks the record detail screen, reached through the records activity, the records-by-type tile,
 * the second tab and a tap on the "Ho, sốt nhẹ" row. signedIn adds one group holding one abnormal
 * value to the first served record detail. openExamTab walks the screens in that order and waits
 * at each step. detail lets the tests poll until the detail fragment has a view. One test checks
 * that the served group and value appear. The other empties the served details before the tap and
 * expects an error toast and an empty value list.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.medicalrecord.MedicalRecordContract;
import app.medicalrecord.MedicalRecordInput;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.repository.local.AppDatabase;

/** A record's detail (DetailMedicalRecordFragment), opened from its type's tab of MedicalRecordActivity: the record and its groups' values. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DetailMedicalRecordTest {
    @Before
    public void signedIn() {
        // Signing in, clearing the database singleton and editing the served data all happen
        // before each test, so the first screen each test opens already sees this state.
        Launcher.signIn("token-1");
        // Sets the static AppDatabase.instance to null, so an instance left from an earlier test
        // is not carried into this one.
        AppDatabase.instance = null;
        // Puts a "groups" array into the first entry of medicalRecordDetails, replacing any
        // earlier one; its value "6.1" is the text aRecordShowsItsGroupsValues waits for.
        StubServer.collection("medicalRecordDetails").get(0).getAsJsonObject().add("groups", JsonParser.parseString("[{\"groupCode\": \"SH\","
                + " \"groupId\": 1, \"groupName\": \"Sinh hóa\", \"values\": [{\"fieldName\": \"Cholesterol\", \"isAbnormal\": true,"
                + " \"quotaValue\": \"< 5.2\", \"value\": \"6.1\"}]}]"));
    }

    /** As HomeFragment.medicalRecordLauncher opens the records, then the exam tab, whose row opens the detail. */
    private static FragmentActivity openExamTab() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity activity = (FragmentActivity) Launcher.start(new MedicalRecordContract().createIntent(home, new MedicalRecordInput(-1, null, false)));
        // The records home shows first; this tile has to be pressed before any type tabs exist.
        activity.findViewById(R.id.btnMc).performClick();
        // The tab title appearing shows that the types have loaded, so selecting tab 1 on the next
        // line has a tab to select.
        until(() -> Launcher.visibleTexts(activity).contains("Khám tổng quát"), 5000);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Returns only once the row is laid out, so callers can click it at once.
        until(() -> Launcher.row(activity.getWindow().getDecorView(), "Ho, sốt nhẹ") != null, 5000);
        return activity;
    }

    /**
     * Takes the primary navigation fragment inside nav_host. It returns null until that fragment
     * is a DetailMedicalRecordFragment whose view exists, so it can serve as an until() condition
     * without throwing.
     */
    private static DetailMedicalRecordFragment detail(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof DetailMedicalRecordFragment && shown.getView() != null ? (DetailMedicalRecordFragment) shown : null;
    }

    @Test
    public void aRecordShowsItsGroupsValues() {
        FragmentActivity activity = openExamTab();
        Launcher.row(activity.getWindow().getDecorView(), "Ho, sốt nhẹ").performClick();
        // Both conditions are needed: the detail can exist before its values arrive, and "6.1" is
        // the last of the served texts to show.
        until(() -> detail(activity) != null && Launcher.visibleTexts(activity).contains("6.1"), 5000);

        List<String> texts = Launcher.visibleTexts(activity);
        // The failure message adds the latest toast text, so an error shown instead of the detail
        // is visible in the report.
        assertTrue(texts + " " + ShadowToast.getTextOfLatestToast(), texts.containsAll(List.of("Khám tổng quát", "BS. Lê Thu Hà", "Sinh hóa", "Cholesterol", "< 5.2")));
        // One group with one value gives two adapter items here, so the count covers more than the
        // values alone.
        assertEquals(2, detail(activity).getView().<RecyclerView>findViewById(R.id.rvValues).getAdapter().getItemCount());
    }

    @Test
    public void aRecordTheServerNoLongerHasShowsTheErrorAndNoValues() {
        FragmentActivity activity = openExamTab();
        // Cleared after the exam tab has listed the row, so the row can still be tapped while the
        // detail request finds no record.
        StubServer.collection("medicalRecordDetails").asList().clear();
        Launcher.row(activity.getWindow().getDecorView(), "Ho, sốt nhẹ").performClick();
        // Waits for the toast rather than for any content, because on failure no detail text ever
        // appears.
        until(() -> ShadowToast.getLatestToast() != null, 5000);

        // Only checks that some message was shown, not its wording.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // The detail fragment is still shown after the failure, but its value list holds no items.
        assertEquals(0, detail(activity).getView().<RecyclerView>findViewById(R.id.rvValues).getAdapter().getItemCount());
    }
}
