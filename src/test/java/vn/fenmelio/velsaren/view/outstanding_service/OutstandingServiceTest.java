/*
 * Checks the outstanding-services screen against stub data. The setup signs in and seeds one home
 * section with two items, plus a product list for the first item only. The test opens the screen
 * on that first item and expects both items as tabs, the first one selected, and its one service
 * listed. It then taps the second tab, which has no products, and expects the empty notice, an
 * empty list and the second tab selected.
 */
package vn.fenmelio.velsaren.view.outstanding_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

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

/**
 * The outstanding services of the home tab (OutstandingServiceActivity, opened from a home section
 * item): the section's items as tabs, the chosen one's services listed; another tab with no
 * services shows the empty notice.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OutstandingServiceTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Section 1 holds items 11 and 12, and the screen builds one tab per item, which is why
        // two tab children are expected.
        StubServer.collection("homeSections").add(JsonParser.parseString("{\"id\": 1, \"sectionItems\": ["
                + "{\"itemTitle\": \"Khám sức khỏe\", \"screenHomeSectionItemId\": 11},"
                + "{\"itemTitle\": \"Tiêm chủng\", \"screenHomeSectionItemId\": 12}]}"));
        // Products exist only for item 11, so item 12 has nothing to list; that gap is what
        // produces the empty state after the second tab is tapped.
        StubServer.collection("sectionProducts").add(JsonParser.parseString("{\"screenHomeSectionItemId\": 11, \"details\": ["
                + "{\"itemTitle\": \"Khám tổng quát\", \"screenHomeSectionItemId\": 11, \"screenName\": \"SEARCH_MARKETPLACE\"}]}"));
    }

    @Test
    public void theChosenItemsServicesAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Launcher.start(new Intent(app, OutstandingServiceActivity.class).putExtra("screenHomeSectionItemId", 11));
        LinearLayout tabs = screen.findViewById(R.id.categoryTabs);
        RecyclerView products = screen.findViewById(R.id.rvProduct);
        // Both counts are awaited together because the tabs and the product list come from
        // separate stub collections; asserting before both settle could read a half-built screen.
        until(() -> tabs.getChildCount() == 2 && products.getChildCount() == 1);
        assertEquals("Khám sức khỏe", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals("Khám tổng quát", ((TextView) products.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        tabs.getChildAt(1).performClick();
        // The empty notice only appears once the second item's lookup has answered, so its
        // visibility is the point to wait on before checking the list.
        until(() -> screen.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, products.getChildCount());
        assertTrue(((LinearLayout) screen.findViewById(R.id.categoryTabs)).getChildAt(1).isSelected());
    }
}
