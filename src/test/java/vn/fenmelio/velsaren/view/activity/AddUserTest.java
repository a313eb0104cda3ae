/*
 * Starts AddUserActivity, waits in loadedForm until the form fragment's profile and relationship
 * view models both hold values, then drives the form through its views. fillASon types the name,
 * taps male, types the birthday and picks a row in the child ItemPicker fragment. The stub
 * server's customers collection is compared by size before and after submit to show whether a
 * relative was sent.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import app.viewmodel.CustomerRelativeViewModel;
import app.viewmodel.HealthProfileViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerRelationship;

/**
 * A relative added from a patient picker (AddUserActivity with RelativeAddFragment): without a name
 * nothing is sent; with name, gender, birthday and relationship the relative is registered and handed
 * back to the picker.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AddUserTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void addAChildAndHandItBack() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(app, AddUserActivity.class));
        JsonArray customers = StubServer.collection("customers");
        // The size is taken before any submit: a blocked submit leaves it unchanged, and a
        // successful one adds one entry at index before.
        int before = customers.size();
        Fragment form = loadedForm(screen);
        screen.findViewById(R.id.btn_submit).performClick();
        // Idling lets the work queued by the click run before the field error and the collection
        // size are checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(((TextView) screen.findViewById(R.id.name_edit_text)).getError());
        assertEquals(before, customers.size());

        fillASon(screen, form);
        assertEquals("Con", ((TextView) screen.findViewById(R.id.relative_edit_text)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();

        // Waiting for the screen to finish makes sure the submit's response has been handled
        // before the collection and the result are read.
        until(screen::isFinishing);
        assertEquals(before + 1, customers.size());
        // The new entry is appended at the old size; for example, with 3 customers before, index 3
        // holds the added relative.
        assertEquals("Nguyễn Minh Đức", customers.get(before).getAsJsonObject().get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        CustomerRelationship added = shadowOf(screen).getResultIntent().getParcelableExtra("user");
        assertNotNull(added);
    }

    /** A relationship picked for a son no longer holds once the relative is switched to female: submit asks for one again. */
    @Test
    public void switchingTheGenderDropsThePickedRelationship() {
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AddUserActivity.class));
        JsonArray customers = StubServer.collection("customers");
        int before = customers.size();
        Fragment form = loadedForm(screen);
        fillASon(screen, form);

        // The gender is switched after the relationship was picked, and no new relationship is
        // chosen before submit.
        screen.findViewById(R.id.btn_female_relative).performClick();
        screen.findViewById(R.id.btn_submit).performClick();
        Launcher.idle();
        assertEquals(screen.getString(R.string.error_empty_relative),
            String.valueOf(((TextInputLayout) screen.findViewById(R.id.relative_text_input)).getError()));
        assertEquals(before, customers.size());
    }

    /** The form, once the user's own profile and the relationships have loaded: the relationship choices depend on both genders. */
    private static Fragment loadedForm(FragmentActivity screen) {
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // ViewModelProvider(form) hands back the fragment-scoped instances when the fragment gets
        // its view models from its own provider, so the test watches the same LiveData the form
        // fills.
        HealthProfileViewModel user = new ViewModelProvider(form).get(HealthProfileViewModel.class);
        CustomerRelativeViewModel relatives = new ViewModelProvider(form).get(CustomerRelativeViewModel.class);
        until(() -> user.userResult.getValue() != null && relatives.relationships.getValue() != null);
        return form;
    }

    /** Types a son's name, sex and birthday, and picks "Con" (son) in the relationship picker. */
    private static void fillASon(FragmentActivity screen, Fragment form) {
        ((EditText) screen.findViewById(R.id.name_edit_text)).setText("Nguyễn Minh Đức");
        screen.findViewById(R.id.btn_male_relative).performClick();
        ((EditText) screen.findViewById(R.id.edtBirthDay)).setText("05/03/2021");
        screen.findViewById(R.id.relative_edit_text).performClick();
        // Idles so the picker fragment has been added before it is looked up by tag; until then
        // findFragmentByTag would return null.
        ShadowLooper.idleMainLooper();
        Fragment picker = form.getChildFragmentManager().findFragmentByTag("ItemPicker");
        // The picker's rows load asynchronously, so the test polls until the row exists before
        // clicking it.
        until(() -> Launcher.row(picker.requireView(), "Con") != null);
        Launcher.row(picker.requireView(), "Con").performClick();
        // The picker's own button, beside its list (the rows carry stray views with the same id).
        ViewGroup bar = (ViewGroup) picker.requireView().findViewById(R.id.rvItemsPicker).getParent();
        // Only direct children of the list's parent are checked, which skips the same-id views
        // inside rows; every matching child is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.tbnChoose) bar.getChildAt(i).performClick();
        }
        // Idles so the picked relationship reaches relative_edit_text before callers read it.
        ShadowLooper.idleMainLooper();
    }
}
