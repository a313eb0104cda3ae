/*
 * Tests the path from the relatives list to a relative's record and back. RelativeFragment is
 * hosted in a plain AppCompatActivity and waits for the two relatives held in the stub "customers"
 * collection. The tapped row's started intent is then launched, and the record's fields are
 * checked once they have filled in asynchronously. A save sets RESULT_OK, which the test passes
 * back to the host by hand. The list is expected to build a new adapter in response. The second
 * test removes the relatives and checks the empty state.
 */
package vn.fenmelio.velsaren.view.relative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment;
import vn.fenmelio.velsaren.view.profile_v2.MainNewUserProfileActivity;

/**
 * A relative's record as a user reaches it: the relatives list (RelativeFragment, which the profile tab
 * navigates to inside MainActivity, here in a plain activity) opens the tapped relative's record
 * (MainNewUserProfileActivity, its information and medical-history tabs) filled with that relative; a saved
 * record answers RESULT_OK and the list loads again.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RelativeInfoTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * commitNow attaches the fragment at once, so its views exist before findViewById. The measure
     * and layout calls create the rows that Launcher.row searches by text.
     */
    private static RecyclerView openList(AppCompatActivity host) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RelativeFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rvRelationship);
        // The adapter check comes first because the adapter only appears after the load completes.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list;
    }

    @Test
    public void aTappedRelativeOpensTheirRecordAndASaveReloadsTheList() {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = openList(host);

        Launcher.row(list, "Trần Thị Bình").performClick();
        Intent opened = Launcher.nextStarted(app, host);
        assertEquals(MainNewUserProfileActivity.class.getName(), opened.getComponent().getClassName());
        AppCompatActivity record = (AppCompatActivity) Launcher.start(opened);
        EditText name = record.findViewById(R.id.name_edit_text);
        TextView relation = record.findViewById(R.id.relative_edit_text);
        // Both fields fill asynchronously. startsWith tolerates trailing whitespace in the name,
        // which is why the assertion below trims it.
        until(() -> name.getText().toString().startsWith("Trần Thị Bình") && "Vợ".equals(relation.getText().toString()));
        assertEquals("Trần Thị Bình", name.getText().toString().trim());
        assertEquals("Vợ", relation.getText().toString());
        assertEquals("02/09/1990", ((TextView) record.findViewById(R.id.edtBirthDay)).getText().toString());
        // The medical-history tab counts as present when a HistoryAllergiesFragment is among the
        // record's fragments.
        assertTrue(record.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HistoryAllergiesFragment));

        record.findViewById(R.id.btnSubmit).performClick();
        until(() -> shadowOf(record).getResultCode() == Activity.RESULT_OK);
        // A reload is detected by adapter identity. The list is expected to set a new adapter
        // instance, not to update the old one.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The record's result is delivered to the host by hand, because Robolectric does not route
        // it between the two activities.
        shadowOf(host).receiveResult(opened, Activity.RESULT_OK, null);
        until(() -> list.getAdapter() != before);
        assertNotSame(before, list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withNoRelativesTheListShowsItsAddPanel() {
        // Relatives are the customers that carry a parentId. Removing them leaves the list with
        // nothing to show.
        StubServer.collection("customers").asList().removeIf(c -> c.getAsJsonObject().has("parentId"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RelativeFragment()).commitNow();
        View empty = host.findViewById(R.id.dependent_empty);
        View list = host.findViewById(R.id.rvRelationship);
        // A hidden list marks that the empty result has been handled. The empty panel is then
        // visible and the add button hidden.
        until(() -> list.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.add_action_button).getVisibility());
    }
}
