/*
 * Runs the view model's two calls in sequence on one instance: the suggestion request first, whose
 * LiveData is polled until it holds a value, then the name search, polled until either results or
 * an error arrive. The sign-in runs before each test, so both requests go out from a signed-in
 * state.
 */
package dorvinor;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.result.SuccessResult;
import app.search.suggestion.SearchKeyword;
import java.util.List;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.market_place.model.SearchCollaboratorResponse;

/** Looking for a private doctor by name (DorviNorViewModel): the typed words suggest the doctor, the search finds them. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DoctorNameSearchTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aTypedNameSuggestsAndFindsTheDoctor() {
        DorviNorViewModel vm = new DorviNorViewModel(RuntimeEnvironment.getApplication());
        vm.fetchSearchSuggestion("Thu Hà", "79");
        until(() -> vm.getSuggestions().getValue() != null);
        // The suggestion value is cast to SuccessResult without a check, so any other kind of
        // result fails the test with a ClassCastException instead of an assertion message.
        List<?> words = (List<?>) ((SuccessResult) vm.getSuggestions().getValue()).getData();
        assertEquals("BS. Lê Thu Hà", ((SearchKeyword) words.get(0)).getWord());

        vm.searchCollaboratorsByName("Thu Hà", "79");
        // Waiting on the error as well stops a failed search from running until the timeout; found
        // is then null and the size check below throws a NullPointerException.
        until(() -> vm.getSearchResults().getValue() != null || vm.getError().getValue() != null);
        SearchCollaboratorResponse found = vm.getSearchResults().getValue();
        assertEquals(1, found.getItems().size());
        assertEquals("BS001", found.getItems().get(0).getCode());
    }
}
