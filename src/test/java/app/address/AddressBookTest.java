package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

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
        Launcher.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserPreferences.prefs = null;
        UserPreferences.init(app);
        UserPreferences.setToken("token-1");
    }

    @Test
    public void addThenDeleteAnAddress() {
        AddressViewModel vm = new AddressViewModel(app);
        settle(() -> vm.getAddresses().getValue() != null);
        assertEquals(1, vm.getAddresses().getValue().size());

        vm.updateAddress(new CustomerAddress(0, 0, "Trần Bình", "5 Hai Bà Trưng", "0987654321", "79", "TP. Hồ Chí Minh",
                "760", "Quận 1", "26737", "Phường Bến Thành", null, false, null));
        settle(() -> vm.getResult().getValue() != null);
        assertSame(OpSaved.instance, vm.getResult().getValue());
        assertEquals(2, StubServer.collection("addresses").size());

        vm.loadAddresses();
        settle(() -> vm.getAddresses().getValue().size() == 2);
        List<CustomerAddress> list = vm.getAddresses().getValue();
        assertEquals("Trần Bình", list.get(1).getContactName());

        vm.deleteAddress(list.get(1));
        settle(() -> vm.getResult().getValue() == OpDeleted.instance);
        assertSame(OpDeleted.instance, vm.getResult().getValue());
        assertEquals(1, StubServer.collection("addresses").size());
    }

    /** Lets the main looper and the network work until done holds, for at most 2.5 s. */
    public static void settle(BooleanSupplier done) {
        settle(done, 2500);
    }

    public static void settle(BooleanSupplier done, int maxMillis) {
        for (int i = 0; i < maxMillis / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
