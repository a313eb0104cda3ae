package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.CustomerAddress;

/**
 * The address book as AddressListFragment and AddressFormFragment drive it: the list loads on
 * start, the form's "save new" (updateAddress) stores an address, delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressBookTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void addThenDeleteAnAddress() {
        AddressViewModel vm = new AddressViewModel(app);
        until(() -> vm.getAddresses().getValue() != null);
        assertEquals(1, vm.getAddresses().getValue().size());

        vm.updateAddress(new CustomerAddress(0, 0, "Trần Bình", "5 Hai Bà Trưng", "0987654321", "79", "TP. Hồ Chí Minh",
                "760", "Quận 1", "26737", "Phường Bến Thành", null, false, null));
        until(() -> vm.getResult().getValue() != null);
        assertSame(OpSaved.instance, vm.getResult().getValue());
        assertEquals(2, StubServer.collection("addresses").size());

        vm.loadAddresses();
        until(() -> vm.getAddresses().getValue().size() == 2);
        List<CustomerAddress> list = vm.getAddresses().getValue();
        assertEquals("Trần Bình", list.get(1).getContactName());

        vm.deleteAddress(list.get(1));
        until(() -> vm.getResult().getValue() == OpDeleted.instance);
        assertSame(OpDeleted.instance, vm.getResult().getValue());
        assertEquals(1, StubServer.collection("addresses").size());
    }
}
