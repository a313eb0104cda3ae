/*
 * Builds ProvinceViewModel for a signed-in user with no location set. Its items load from the stub
 * server and the item coded "79" is selected first with its flag set. selectProvince then moves
 * both the selected-item LiveData and the selected flags.
 */
package app.location.province;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.SelectionItem;

/** The marketplace's province filter (ProvinceDialogFragment through ProvinceViewModel). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProvincePickerTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void withoutALocationTheDefaultProvinceIsPickedAndAnotherCanBeChosen() {
        ProvinceViewModel vm = new ProvinceViewModel(app);
        // getItemsLive is a plain list that stays null until the load ends, so the wait polls it
        // directly.
        Settle.until(() -> vm.getItemsLive() != null);
        List<SelectionItem> items = vm.getItemsLive();
        assertEquals(2, items.size());
        SelectionItem hcm = (SelectionItem) vm.getSelectedItemLive().getValue();
        assertEquals("79", hcm.getCode());
        assertTrue(items.get(0).getSelected());

        // The flags are read on the same item objects fetched above, so selectProvince must update
        // those objects, not a new list.
        vm.selectProvince(items.get(1));
        assertEquals("Hà Nội", ((SelectionItem) vm.getSelectedItemLive().getValue()).getName());
        assertFalse(items.get(0).getSelected());
        assertTrue(items.get(1).getSelected());
    }
}
