/*
 * Checks the doctor-finding screen (DorviNorActivity) through its entry paths. The department
 * filter sheet is narrowed by keyword and its pick drives a search. DorviNorViewModel searches
 * directly. A typed keyword is forwarded. The "open_search_result" case forwards at once. The
 * filter case reads results from the same activity-scoped view model the screen uses, because the
 * doctor rows cannot be bound here. The sheet is found by its fragment tag and must be idled after
 * each click so the fragment transactions run.
 */
package vn.fenmelio.velsaren.view.private_doctor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dorvinor.DorviNorViewModel;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.model.SearchCollaboratorResponse;

/** Finding a private doctor (DorviNorActivity), started as the home tile and the app search start it. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DorviNorScreenTest {
    /**
     * Set before each test. Used to build intents and the view model.
     */
    private Application app;

    @Before
    public void signedIn() {
        // Every test starts signed in.
        Launcher.signIn("token-1");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theFilterPicksAnyDepartmentAndItsDoctorsAreSearched() {
        // As HomeFragment's tile starts it: a plain intent.
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(app, DorviNorActivity.class));
        // The department tiles have loaded once "Nội khoa" shows.
        until(() -> Launcher.visibleTexts(screen).contains("Nội khoa"));
        // Eight departments show; "Thần kinh", the ninth, only in the filter's sheet.
        assertFalse(Launcher.visibleTexts(screen).contains("Thần kinh"));
        // The filter opens a DialogFragment. Idling runs the pending transaction so
        // findFragmentByTag can see it.
        screen.findViewById(R.id.btnFilter).performClick();
        Launcher.idle();

        // The sheet is added under the tag "departments".
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("departments");
        // The sheet's keyword box narrows the list to the department typed.
        ((EditText) sheet.requireView().findViewById(R.id.tvKeyword)).setText("Thần kinh");
        RecyclerView menu = sheet.requireView().findViewById(R.id.rvMenu);
        // One adapter item, one bound child and no pending layout together ensure that child 0 is
        // the filtered "Thần kinh" row, not a stale one.
        until(() -> menu.getAdapter().getItemCount() == 1 && menu.getChildCount() == 1 && !menu.isLayoutRequested());
        assertEquals("Thần kinh", ((TextView) menu.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // itemContainer is the clickable part of the row. Idling lets the sheet dismiss before
        // isAdded is checked.
        menu.getChildAt(0).findViewById(R.id.itemContainer).performClick();
        Launcher.idle();
        assertFalse(sheet.isAdded());
        // The chosen department replaces the screen's department label.
        assertEquals("Thần kinh", ((TextView) screen.findViewById(R.id.tvDepartment)).getText().toString());
        // No doctor serves it: the list stays empty. (A doctor's row can't be shown behind the signature
        // check: CollaboratorViewHolder.bind reads the application as VelsaRenApplication.)
        LiveData<SearchCollaboratorResponse> results = new ViewModelProvider(screen).get(DorviNorViewModel.class).getSearchResults();
        // A non-null value means the search for "Thần kinh" has answered.
        until(() -> results.getValue() != null);
        assertEquals(0, results.getValue().getItems().size());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvDoctor)).getChildCount());
    }

    @Test
    public void aDepartmentsDoctorsComeFromTheSearchTheScreenMakes() {
        // The layer below the doctor rows: the search a department tile runs.
        DorviNorViewModel viewModel = new DorviNorViewModel(app);
        // An empty observer keeps the results LiveData active for the whole test.
        viewModel.getSearchResults().observeForever(r -> { });
        // Searches province "79" for "Nội khoa". The screen makes the same search when a
        // department tile is picked.
        viewModel.searchCollaboratorsByProvince("79", "Nội khoa");
        until(() -> viewModel.getSearchResults().getValue() != null);
        assertEquals(1, viewModel.getSearchResults().getValue().getItems().size());
        // The single "Nội khoa" doctor is the same one the other tests find by name.
        assertEquals("BS. Lê Thu Hà", viewModel.getSearchResults().getValue().getItems().get(0).getName());
    }

    @Test
    public void aTypedKeywordOpensItsResults() {
        Activity screen = Launcher.start(new Intent(app, DorviNorActivity.class));
        EditText field = screen.findViewById(R.id.edtSearch);
        field.setText("Thu Hà");
        // Fires the keyboard's search action as if the user pressed it, with no click on any
        // button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = Launcher.nextStarted(app, screen);
        assertEquals(ResultSearchDorviNorActivity.class.getName(), next.getComponent().getClassName());
        // The typed text is handed on unchanged under "key_search".
        assertEquals("Thu Hà", next.getStringExtra("key_search"));
    }

    @Test
    public void aDisabledDoctorsChatSearchesTheirDepartmentAtOnce() {
        // As ChatOrderStatusHandler starts it when the chat's doctor no longer serves.
        Intent intent = new Intent(app, DorviNorActivity.class).putExtra("case", "open_search_result").putExtra("data_search", "Nội khoa");
        // No input is given. Starting with case "open_search_result" is enough to start the
        // results screen.
        Activity screen = Launcher.start(intent);
        Intent next = Launcher.nextStarted(app, screen);
        assertEquals(ResultSearchDorviNorActivity.class.getName(), next.getComponent().getClassName());
        // The "data_search" extra is passed on as "key_search".
        assertEquals("Nội khoa", next.getStringExtra("key_search"));
    }
}
