/*
 * Runs the private-doctor tab fragment alone in a bare FragmentActivity and checks what it loads
 * and where a suggestion leads. After signing in, the test commits the fragment into the
 * activity's content view. It then polls until a named suggested doctor's row and two menu texts
 * are on screen, checks the lists, clicks that doctor's row and inspects the intent the click
 * asked to start.
 */
package app.view.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

/**
 * The private-doctor tab (MarketplaceDoctorFragment, MainActivity's dorviNorFragment destination; MainActivity can't
 * run behind the signature check, so the tab runs in a plain activity, which its activity-scoped view model allows):
 * the doctors serving the user, the suggested doctors and the menu, and a suggested doctor opens that doctor's search.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PrivateDoctorTabTest {

    @Test
    public void theTabListsMyDoctorsServiceAndATappedSuggestionOpensThatDoctor() {
        Launcher.signIn("token-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before the next line runs, so
        // findViewById on the host can reach its lists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketplaceDoctorFragment()).commitNow();
        // All three conditions are polled together so the checks below run only once both the
        // suggestion row and the menu texts are shown. The value 4000 is passed as the limit.
        until(() -> Launcher.row(host.findViewById(R.id.rvSuggestDoctor), "BS. Lê Thu Hà") != null
                && Launcher.visibleTexts(host).contains("Nội khoa") && Launcher.visibleTexts(host).contains("Tiêm chủng"), 4000);

        assertEquals(View.VISIBLE, host.findViewById(R.id.rvItemDoctor).getVisibility());
        assertTrue(Launcher.visibleTexts(host).toString(), Launcher.visibleTexts(host).contains("Nội khoa"));
        assertTrue(Launcher.visibleTexts(host).toString(), Launcher.visibleTexts(host).contains("Tiêm chủng"));
        View doctor = Launcher.row(host.findViewById(R.id.rvSuggestDoctor), "BS. Lê Thu Hà");
        // The failure message lists every visible text, showing which rows did load when the
        // doctor's row is missing.
        assertNotNull(Launcher.visibleTexts(host).toString(), doctor);
        doctor.performClick();

        // The click starts an activity. nextStarted returns that intent, so its target and extras
        // can be checked without running it.
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), host);
        assertEquals(ResultDoctorSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search is opened with the province code 79 as an extra.
        assertEquals("79", next.getStringExtra("provinceCode"));
    }
}
