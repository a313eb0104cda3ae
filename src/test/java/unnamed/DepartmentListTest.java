/*
 * Shows DepartmentListFragment as a sheet over a bare FragmentActivity, with two departments
 * passed in its data_menu arguments. It then types a keyword and checks the filtered list and the
 * pick. The listener is set before show, so the tap has somewhere to go. Every step that changes
 * views is followed by idling the main looper or by polling with until, because the filtering and
 * the dismissal run after the event that starts them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;

/**
 * The department picker (DepartmentListFragment with its "data_menu" list; no screen opens it yet): the keyword
 * narrows the list, ignoring accents, and a tapped department goes to the listener and closes the sheet.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DepartmentListTest {

    @Test
    public void aKeywordNarrowsTheListAndATapPicksTheDepartment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // Two entries are enough: a keyword that matches only one must leave a one-row list to
        // check.
        args.putParcelableArrayList("data_menu", new ArrayList<>(List.of(
                new ItemDepartment("NOI", "Nội khoa", 1, null), new ItemDepartment("NHI", "Nhi khoa", 2, null))));
        DepartmentListFragment sheet = new DepartmentListFragment();
        sheet.setArguments(args);
        List<String> picked = new ArrayList<>();
        // Records the code of each department handed to the listener; it stays empty unless the
        // sheet calls it.
        sheet.selectionListener = department -> picked.add(department.getMedicalDomainCode());
        sheet.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();

        RecyclerView rows = sheet.requireView().findViewById(R.id.rvMenu);
        ((EditText) sheet.requireView().findViewById(R.id.tvKeyword)).setText("nhi");
        // Waits for both the adapter count and the laid-out children, because the adapter can
        // change before the RecyclerView lays out, and getChildAt(0) below needs a laid-out row.
        until(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Nhi khoa", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // The click goes to the row's itemContainer, the view expected to carry the tap handler.
        rows.getChildAt(0).findViewById(R.id.itemContainer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("NHI"), picked);
        // isAdded being false shows that the tap also dismissed the sheet.
        assertFalse(sheet.isAdded());
    }
}
