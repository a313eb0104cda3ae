/*
 * Robolectric tests that drive AddressViewModel against StubServer and wait with until for its
 * LiveData to settle before asserting. A failure shows up in getResult as an OpFailed, and the
 * address lists in both the stub and the view model are checked to be unchanged. The picker test
 * applies a stored address whose codes are turned into names through the province, district and
 * ward lists. It then changes the province and checks that the district and ward chosen under the
 * old one are dropped.
 */
package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.ArrayList;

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
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.SelectionItem;

/** The rules the address screens rest on: failed saves, and the province / district / ward pickers. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AddressRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    /**
     * Only the id varies between calls; the stub holds an address with id 1 and none with id 99.
     */
    private static CustomerAddress address(int id) {
        return new CustomerAddress(id, 1, "An", "12 Lê Lợi", "0912345678", "79", "", "760", "", "26734", "", null, true, null);
    }

    @Test
    public void updatingAnAddressTheServerDoesNotKnowFailsAndChangesNothing() {
        AddressViewModel vm = new AddressViewModel(app);
        // The stub knows only id 1, as checked below, so saving address 99 must fail and leave
        // that single entry as it was.
        vm.addAddress(address(99));
        until(() -> vm.getResult().getValue() != null);
        assertTrue(vm.getResult().getValue() instanceof OpFailed);
        assertEquals(1, StubServer.collection("addresses").size());
        assertEquals(1, StubServer.collection("addresses").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void deleteWithTheBackendDownReportsTheServiceErrorAndKeepsTheList() {
        AddressViewModel vm = new AddressViewModel(app);
        // Waits for the first load, so there is a list to keep once the server goes down.
        until(() -> vm.getAddresses().getValue() != null);
        // From here every request fails, and the message expected is the service-error string.
        StubServer.stop();
        vm.deleteAddress(address(1));
        // Reloading while the server is down must not empty the list the view model already holds.
        vm.loadAddresses();
        until(() -> vm.getResult().getValue() != null);
        assertEquals(new OpFailed(app.getString(R.string.err_service_error)), vm.getResult().getValue());
        assertEquals(1, vm.getAddresses().getValue().size());
    }

    @Test
    public void aSavedAddressGetsItsProvinceDistrictAndWardNamesFromTheLists() {
        AddressViewModel vm = new AddressViewModel(app);
        // Each list is observed so that it stays active and can be read; LiveData built by a
        // transformation only updates while it has an observer.
        vm.getProvinceItems().observeForever(items -> { });
        vm.getDistrictItems().observeForever(items -> { });
        vm.getWardItems().observeForever(items -> { });

        vm.applyAddress(address(1));
        // The names come from three separate lists and arrive one at a time, so the wait lasts
        // until all three selected items carry a name.
        until(() -> vm.getSelectedWard().getValue() != null && !vm.getSelectedWard().getValue().getName().isEmpty()
                && !vm.getSelectedProvince().getValue().getName().isEmpty()
                && !vm.getSelectedDistrict().getValue().getName().isEmpty());
        assertEquals("TP. Hồ Chí Minh", vm.getSelectedProvince().getValue().getName());
        assertEquals("Quận 1", vm.getSelectedDistrict().getValue().getName());
        assertEquals("Phường Bến Nghé", vm.getSelectedWard().getValue().getName());
        assertEquals(2, vm.getWardItems().getValue().size());

        // Another province: the district and ward chosen before no longer hold.
        ArrayList<SelectionItem> provinces = vm.getProvinceItems().getValue();
        // Index 1 is a province other than the one just applied.
        vm.selectProvince(provinces.get(1));
        assertNull(vm.getSelectedDistrict().getValue());
        assertNull(vm.getSelectedWard().getValue());
        assertTrue(vm.getDistrictItems().getValue().isEmpty());
        // A province change does not fetch districts on its own; loadDistricts asks for them.
        vm.loadDistricts();
        until(() -> !vm.getDistrictItems().getValue().isEmpty());
        assertEquals("Ba Đình", vm.getDistrictItems().getValue().get(0).getName());
    }
}
