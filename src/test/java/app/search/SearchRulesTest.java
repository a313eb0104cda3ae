/*
 * Checks the app search against the stub server in four cases: a view model search whose result
 * list is read by item class name, a results screen with no match, a search made with the stub
 * server stopped, and the suggestion screen's keyword box. The search helper waits until the
 * results LiveData holds a value, so each assertion reads a finished state. kinds turns a
 * SuccessResult's list into simple class names, so layouts compare as plain string lists. Every
 * test starts signed in with the same token.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.PaymentState;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;

/**
 * The rules the app search rests on (AppSearchViewModel, AppSearchActivity, AppSearchSuggestionActivity):
 * how groups are laid out and found, no result, a failed search, a blank keyword.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SearchRulesTest {
    @Before
    public void signedIn() {
        // Runs before each test, so every search and screen below sees a signed-in user.
        Launcher.signIn("token-1");
    }

    private static PaymentState search(AppSearchViewModel vm, String keyword) {
        // The second and third arguments are fixed for every search in this class; the result
        // arrives asynchronously through the LiveData.
        vm.search(keyword, "79", true);
        // Waits until the LiveData is set; without this wait the next line could read null before
        // the search has answered.
        until(() -> vm.getResultsLiveData().getValue() != null);
        return vm.getResultsLiveData().getValue();
    }

    private static List<String> kinds(PaymentState state) {
        List<String> kinds = new ArrayList<>();
        // Casts without checking, so a state that is not a SuccessResult throws
        // ClassCastException; call this only on a successful search.
        for (Object item : (List<?>) ((SuccessResult) state).value) kinds.add(item.getClass().getSimpleName());
        return kinds;
    }

    @Test
    public void groupsArePartedByAGapOrAfterMoreByASeparatorAndFoundByTheirCode() {
        AppSearchViewModel vm = new AppSearchViewModel(RuntimeEnvironment.getApplication());
        // Before any search the view model holds no groups, so a lookup by code yields null.
        assertNull(vm.findGroup(ItemType.Facility));
        PaymentState state = search(vm, "khám");
        // Worked layout: two groups, services then facilities, each opened by a TitleItem, with a
        // DividerWithGapItem between them while the first group has no viewMore.
        assertEquals(List.of("TitleItem", "ServiceItem", "DividerWithGapItem", "TitleItem", "FacilityItem"), kinds(state));
        assertEquals("Cơ sở y tế", vm.findGroup(ItemType.Facility).getGroupName());
        // A code with no group in the result gives null, and the lookup does not throw.
        assertNull(vm.findGroup(ItemType.Doctor));

        // Changes the stub's stored first group so the next search sees viewMore true. A fresh
        // view model is used so its LiveData starts empty, and search then waits for the new
        // answer instead of returning the old one at once.
        StubServer.collection("searchGroups").get(0).getAsJsonObject().addProperty("viewMore", true);
        AppSearchViewModel more = new AppSearchViewModel(RuntimeEnvironment.getApplication());
        // Same layout as before, except that the gap divider becomes a SeparatorItem once the
        // first group has viewMore.
        assertEquals(List.of("TitleItem", "ServiceItem", "SeparatorItem", "TitleItem", "FacilityItem"), kinds(search(more, "khám")));
    }

    @Test
    public void nothingFoundShowsTheEmptyState() {
        Activity results = Launcher.start(AppSearchActivity.Companion.createSearchIntent(RuntimeEnvironment.getApplication(), "xyz", "79", true));
        View empty = results.findViewById(R.id.noContentContainer);
        // The empty view turns visible asynchronously, after the stub answers with no match.
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The content container is set to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, results.findViewById(R.id.contentContainer).getVisibility());
    }

    @Test
    public void aFailedSearchIsNoResult() {
        // With the stub down the request fails, yet the view model must still post a state,
        // because search relies on that post to stop waiting.
        StubServer.stop();
        AppSearchViewModel vm = new AppSearchViewModel(RuntimeEnvironment.getApplication());
        PaymentState state = search(vm, "khám");
        // The state's text is the failure message, so an unexpected state shows up in the report.
        assertTrue(String.valueOf(state), state != null && !(state instanceof SuccessResult));
        // A failed search leaves no groups to look up.
        assertNull(vm.findGroup(ItemType.Service));
    }

    @Test
    public void aBlankKeywordOpensNoSearch() {
        Activity suggestions = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AppSearchSuggestionActivity.class));
        EditText box = suggestions.findViewById(R.id.edtKeyword);
        // Spaces alone count as blank, so pressing the search key must start no activity.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(Shadows.shadowOf(suggestions).getNextStartedActivity());
        box.setText("vitamin");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A real keyword starts the results screen with the keyword under the extra "keyword".
        // getNextStartedActivity consumes what it returns, so this reads the one activity started
        // after the blank attempt.
        assertEquals("vitamin", Shadows.shadowOf(suggestions).getNextStartedActivity().getStringExtra("keyword"));
    }
}
