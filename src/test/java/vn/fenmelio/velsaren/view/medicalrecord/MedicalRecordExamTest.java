/*
 * Checks one record type's tab in the records activity. signedIn adds an "XN" record for the same
 * customer, so the tab must leave out records of other types. firstTypesTab opens the records,
 * presses the records-by-type tile, selects tab 1 and waits until examPage finds that tab's page
 * with at least one row laid out. One test taps the listed row and expects navigation to the
 * detail destination. The other adds an undated record of the tab's type and checks that its date
 * shows blank while a dated row keeps its format.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.medicalrecord.MedicalRecordContract;
import app.medicalrecord.MedicalRecordInput;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/** A record type's tab of MedicalRecordActivity (MedicalRecordExamFragment): only that type's records, and a tap opens one. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicalRecordExamTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Record 12 has type code "XN" and no type name, so it must not be counted on the tab.
        StubServer.collection("medicalRecordDetails").add(JsonParser.parseString("{\"id\": 12, \"customerId\": 1, \"content\": \"Công thức máu\","
                + " \"doctor\": \"BS. Trần Minh\", \"location\": \"Phòng khám VelsaRen Quận 3\", \"mcTypeCode\": \"XN\", \"treatmentDate\": \"2024-04-01\", \"status\": 1}"));
    }

    /**
     * The pages are children of the primary navigation fragment, not of nav_host. It returns the
     * first MedicalRecordExamFragment whose view exists, or null when no page is built yet.
     */
    private static MedicalRecordExamFragment examPage(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment is dereferenced without a check, so callers poll this
        // only after the records-by-type screen is shown.
        for (Fragment f : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof MedicalRecordExamFragment && f.getView() != null) return (MedicalRecordExamFragment) f;
        }
        return null;
    }

    /** Opens the records of the signed-in member, as HomeFragment.medicalRecordLauncher does, on the first type's tab. */
    private static FragmentActivity firstTypesTab() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentActivity activity = (FragmentActivity) Launcher.start(new MedicalRecordContract().createIntent(home, new MedicalRecordInput(-1, null, false)));
        activity.findViewById(R.id.btnMc).performClick();
        until(() -> Launcher.visibleTexts(activity).contains("Khám tổng quát"), 5000);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Index 1 is the tab whose page this test inspects. The screen test notes that an "All"
        // page also exists.
        tabs.getTabAt(1).select();
        // Waiting for a laid-out child, not just the page, means Launcher.row can find the row as
        // soon as this returns.
        until(() -> examPage(activity) != null && examPage(activity).getView().<RecyclerView>findViewById(R.id.rvExam).getChildCount() > 0, 5000);
        return activity;
    }

    @Test
    public void aTypesTabListsItsRecordsAndOpensOne() {
        FragmentActivity activity = firstTypesTab();

        RecyclerView rows = examPage(activity).getView().findViewById(R.id.rvExam);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Exactly one item: record 12 from signedIn has a different type code and is left out.
        assertEquals(1, rows.getAdapter().getItemCount());
        Launcher.row(rows, "Ho, sốt nhẹ").performClick();
        // Lets the click's navigation finish before the destination is read.
        Launcher.idle();
        assertEquals(R.id.detailMedicalRecordFragment, Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId());
    }

    @Test
    public void aRecordWithNoTreatmentDateListsWithABlankDate() {
        // Record 13 has the tab's type (KHAM_TQ) but no treatmentDate, so the tab now lists two
        // records.
        StubServer.collection("medicalRecordDetails").add(JsonParser.parseString("{\"id\": 13, \"customerId\": 1, \"content\": \"Đau đầu\","
                + " \"doctor\": \"BS. Lê Thu Hà\", \"location\": \"Phòng khám VelsaRen Quận 1\", \"mcTypeCode\": \"KHAM_TQ\","
                + " \"mcTypeDisplayName\": \"Khám tổng quát\", \"mcTypeId\": 1, \"mcTypeName\": \"Khám tổng quát\", \"status\": 1}"));
        FragmentActivity activity = firstTypesTab();

        RecyclerView rows = examPage(activity).getView().findViewById(R.id.rvExam);
        // firstTypesTab returns after one row is laid out; this waits for the second as well.
        until(() -> rows.getChildCount() == 2);
        View undated = Launcher.row(rows, "Đau đầu");
        // A missing treatmentDate gives an empty date label, with no placeholder and no failure
        // for the whole list.
        assertEquals("", ((TextView) undated.findViewById(R.id.tvDate)).getText().toString());
        // A dated record on the same list still shows its date as day/month/year, so the undated
        // row does not upset the formatting of other rows.
        assertEquals("01/03/2024", ((TextView) Launcher.row(rows, "Ho, sốt nhẹ").findViewById(R.id.tvDate)).getText().toString());
    }
}
