/*
 * Tests the health advice "see all" list. One item is handed in, the screen refreshes section 3
 * from the stub server, and the search box narrows the refreshed list. A tap opens
 * DetailPathologicalActivity, which is then started to check its title and button. The row helper
 * finds the clickable view inside a list row.
 */
package vn.fenmelio.velsaren.view.recommend_consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.recommend_consultant.detail.DetailPathologicalActivity;

/**
 * The home tab's health advice "see all" (RecommendHealthConsultantActivity): the list handed over is
 * refreshed from its section, the search box narrows it, and an item opens its detail
 * (DetailPathologicalActivity) with its button to find a doctor.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HealthAdviceTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Seeds section 3 with items 31 and 32. This gives the screen two items after its refresh,
        // although only one is handed in.
        StubServer.collection("homeSections").add(JsonParser.parseString("{\"id\": 3, \"sectionItems\": ["
                + "{\"screenHomeSectionId\": 3, \"screenHomeSectionItemId\": 31, \"itemTitle\": \"Cảm cúm\", \"itemScreenName\": \"SEARCH_MARKETPLACE\","
                + " \"itemScreenKeyword\": \"cum\", \"itemDescription\": \"<p>Nghỉ ngơi</p>\"},"
                + "{\"screenHomeSectionId\": 3, \"screenHomeSectionItemId\": 32, \"itemTitle\": \"Tiêm phòng cúm\", \"itemScreenName\": \"SEARCH_MARKETPLACE\","
                + " \"itemScreenKeyword\": \"tiem\", \"itemDescription\": \"<p>Mỗi năm</p>\"}]}"));
    }

    /**
     * Descends through first children until it reaches a view with a click listener, because the
     * listener may sit on a view nested inside the row. If none has a listener, it returns the
     * innermost first child.
     */
    private static View row(RecyclerView list, int i) {
        View v = list.getChildAt(i);
        while (!v.hasOnClickListeners() && v instanceof android.view.ViewGroup) v = ((android.view.ViewGroup) v).getChildAt(0);
        return v;
    }

    @Test
    public void searchTheAdviceAndOpenOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The values 31 and 3 match item 31 of the seeded section 3, so the refresh can find the
        // section the item came from.
        ItemHealthAdviceDisplay shown = new ItemHealthAdviceDisplay(31, 3, 0L, "SEARCH_MARKETPLACE", "cum", "Cảm cúm", null, null, null);
        Activity screen = Launcher.start(RecommendHealthConsultantActivity.Companion.newIntent(app, List.of(shown)));
        RecyclerView list = screen.findViewById(R.id.rvHealthAdvice);
        // The count rising from the one item handed in to two shows that the refresh came from the
        // server.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edtSearch)).setText("Tiêm");
        // "Tiêm" matches only "Tiêm phòng cúm". The wait also requires exactly one laid-out child,
        // so row(list, 0) hits the filtered row and not a stale one.
        until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();

        Intent next = Launcher.nextStarted(app, screen);
        assertNotNull(next);
        assertEquals(DetailPathologicalActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Launcher.start(next);
        assertTrue(Launcher.visibleTexts(detail).contains("Tiêm phòng cúm"));
        // The detail's button text is compared exactly, not just searched for among the visible
        // texts.
        assertEquals("Tìm bác sĩ tư vấn ngay", ((android.widget.TextView) detail.findViewById(R.id.btDetail)).getText().toString());
    }
}
