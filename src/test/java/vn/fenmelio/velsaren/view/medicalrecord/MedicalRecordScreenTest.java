/*
 * Checks the signed-in user's own records by type, opened through MedicalRecordContract as the
 * home tab does. The test presses the records-by-type tile and waits for a served doctor's name.
 * It checks the clinic, the complaint and that the tab title uses the type name. Then it taps the
 * first laid-out row and expects the navigation controller on nav_host to reach the detail
 * destination.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.medicalrecord.MedicalRecordContract;
import app.medicalrecord.MedicalRecordInput;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/** The signed-in user's medical records by type, opened as the home tab does once the PIN is verified (the records home's records tile). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicalRecordScreenTest {
    @Before
    public void signedIn() {
        // Every test here runs as the user holding "token-1".
        Launcher.signIn("token-1");
    }

    @Test
    public void theUserSeesTheirRecordsAndOpensOne() {
        // HomeFragment.medicalRecordLauncher: the signed-in member (-1), no avatar, no animation.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Launcher.start launches the contract's intent and returns the started activity.
        Activity activity = Launcher.start(new MedicalRecordContract().createIntent(home, new MedicalRecordInput(-1, null, false)));
        // The records home's records tile opens the records by type.
        activity.findViewById(R.id.btnMc).performClick();
        // The doctor's name appears only once the type's records have loaded, so the assertions
        // below see the full list.
        until(() -> Launcher.visibleTexts(activity).contains("BS. Lê Thu Hà"), 5000);

        List<String> texts = Launcher.visibleTexts(activity);
        // Each assertion reports the full visible text list, so a failure shows what did appear.
        assertTrue(texts.toString(), texts.contains("Phòng khám VelsaRen Quận 1"));
        assertTrue(texts.toString(), texts.contains("Ho, sốt nhẹ"));
        // The record type's tab is titled with its name, not its code.
        assertFalse(texts.toString(), texts.contains("KHAM_TQ"));

        RecyclerView rows = activity.findViewById(R.id.rvExam);
        // The "All" page's list; the type's page may have shown the record first.
        until(() -> rows.getChildCount() > 0);
        // The first row, whichever page built it, is a record, so the tap must reach the detail.
        rows.getChildAt(0).performClick();
        // Lets the navigation started by the click finish before the destination is read.
        Launcher.idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host);
        assertEquals(R.id.detailMedicalRecordFragment, nav.getCurrentDestination().getId());
    }
}
