/*
 * Walks the search flow across two screens. It checks the suggestion screen's keyword list before
 * and after typing, then the results screen started from the intent the chosen keyword produced.
 * Each list loads asynchronously, so every check first waits on the child count. The text helper
 * then reads the first TextView in a row, found depth-first.
 */
package vn.fenmelio.velsaren.view.app_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;

/**
 * The app search from the home search bar: the suggestion screen offers recent and popular keywords, then
 * keywords for what is typed; the chosen one opens AppSearchActivity with its results, group by group.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppSearchTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aSuggestedKeywordOpensItsResults() {
        Application app = RuntimeEnvironment.getApplication();
        Activity suggestions = Launcher.start(new Intent(app, AppSearchSuggestionActivity.class));
        RecyclerView keywords = suggestions.findViewById(R.id.rclKeyword);
        // With nothing typed, the list is expected to show two entries: a recent keyword first and
        // a popular one second.
        until(() -> keywords.getChildCount() == 2);
        assertEquals("vitamin", text(keywords, 0));
        assertEquals("Khám tổng quát", text(keywords, 1));

        ((EditText) suggestions.findViewById(R.id.edtKeyword)).setText("khám");
        until(() -> keywords.getChildCount() == 1);
        assertEquals("Khám sức khỏe tổng quát", text(keywords, 0));
        keywords.getChildAt(0).performClick();

        // Under Robolectric the click only records the started intent. The results activity is
        // launched by hand from that intent, so its keyword extra is the one the suggestion set.
        Intent next = Shadows.shadowOf(suggestions).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("Khám sức khỏe tổng quát", next.getStringExtra("keyword"));
        Activity results = Launcher.start(next);
        RecyclerView list = results.findViewById(R.id.rclServiceList);
        // The results list is expected to hold a group header row followed by the matching service
        // row.
        until(() -> list.getChildCount() == 2);
        assertEquals("Chức năng", text(list, 0));
        assertEquals("Khám sức khỏe tổng quát", text(list, 1));
    }

    /**
     * Returns the first text in the row's view tree, or null when the row holds no TextView. A row
     * index past the child count gives a null view, which adds nothing, so that also returns null.
     */
    private static String text(RecyclerView list, int row) {
        List<String> texts = new java.util.ArrayList<>();
        collect(list.getChildAt(row), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Depth-first in child order, a TextView is added before anything beneath it, so the first
     * entry is the earliest text in traversal order.
     */
    private static void collect(android.view.View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
