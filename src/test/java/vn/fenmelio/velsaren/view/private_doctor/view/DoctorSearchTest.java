/*
 * Checks the app-search route to a private doctor. ResultSearchDorviNorActivity is started with a
 * name keyword, as the app search starts it, and must list exactly one matching doctor. Tapping
 * that row starts ResultDoctorSearchActivity, which is then launched and must show the doctor with
 * a priced service. Each screen is awaited with until before its texts are checked.
 */
package vn.fenmelio.velsaren.view.private_doctor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

/**
 * Finding a private doctor by name from the app search (ResultSearchDorviNorActivity), then the
 * doctor's services (ResultDoctorSearchActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DoctorSearchTest {
    @Before
    public void signedIn() {
        // Every test starts signed in.
        Launcher.signIn("token-1");
    }

    @Test
    public void aDoctorFoundByNameOpensWithTheirServices() {
        Application app = RuntimeEnvironment.getApplication();
        // As AppSearchActivity opens it for a doctor keyword.
        Intent intent = new Intent(app, ResultSearchDorviNorActivity.class).putExtra("key_search", "Thu Hà").putExtra("groupCode", "action_search");
        // The intent carries the keyword "Thu Hà" under "key_search" and the group
        // "action_search".
        Activity results = Launcher.start(intent);
        LinearLayout rows = results.findViewById(R.id.llResults);
        // Waits for any row first, then requires exactly one, so a late second result would still
        // fail the count.
        until(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        // The name and the department with experience are one text joined by a newline, so they
        // come from a single view.
        assertTrue(Launcher.visibleTexts(results).toString(), Launcher.visibleTexts(results).contains("BS. Lê Thu Hà\nNội khoa, 12 năm kinh nghiệm"));

        // The only row is the matched doctor. Its click starts the doctor's screen, which is
        // captured rather than run.
        rows.getChildAt(0).performClick();
        Intent next = Launcher.nextStarted(app, results);
        assertEquals(ResultDoctorSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity doctor = Launcher.start(next);
        until(() -> Launcher.visibleTexts(doctor).contains("BS. Lê Thu Hà"));
        // The service label and the price are separated by two spaces in the shown text.
        assertTrue(Launcher.visibleTexts(doctor).toString(), Launcher.visibleTexts(doctor).contains("Tư vấn từ xa  300.000đ"));
    }
}
