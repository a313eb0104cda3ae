package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.deleteaccount.DeleteAccountViewModel;
import app.event.UserPreferences;
import app.listeners.MedicalFragment;
import device.DeviceIdProvider;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;
import vn.fenmelio.velsaren.model.UserProfile;

/** The rules the profile, relatives, sign-out and account-deletion screens rest on. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProfileRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        Launcher.startBackend();
        app = RuntimeEnvironment.getApplication();
        UserPreferences.prefs = null;
        UserPreferences.init(app);
        UserPreferences.prefs.edit().putString("country.code.key", "84").putString("phone.key", "0912345678").apply();
        UserPreferences.setToken("token-1");
    }

    @Test
    public void deletingWithoutAReasonSendsNothing() {
        DeleteAccountViewModel vm = new DeleteAccountViewModel(app);
        vm.deleteAccount();
        until(() -> StubServer.collection("customers").size() != 4, 500);
        assertNull(vm.getDeleteResultLive().getValue());
        assertEquals(4, StubServer.collection("customers").size());
    }

    /** The medical page of the profile (MedicalFragment) for a profile without height or weight yet: they save as 0. */
    @Test
    public void aProfileWithoutHeightOrWeightSavesThemAsZero() {
        MedicalFragment page = MedicalFragment.Companion.newInstance(1, new Gson().fromJson("{\"id\": 1, \"name\": \"An\"}", UserProfile.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Medical medical = page.buildMedical(1);
        assertEquals(0.0, medical.getHeight(), 0);
        assertEquals(0.0, medical.getWeight(), 0);
    }

    @Test
    public void aFailedProfileSaveReportsTheErrorAndNeverSuccess() {
        HealthProfileViewModel vm = new HealthProfileViewModel(app);
        StubServer.stop();
        vm.updateProfile(new CustomerProfile(1, "An", "M", null, null, null, null, null, null, null, null, null, null, false, null, null, null, null),
                new Medical(null, null, null, null, null, null, null, null, null, null, null, null),
                new LifeStyle(null, null, null, null, null));
        until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() instanceof java.io.IOException);
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.netErrorFlag.getValue());
    }

    @Test
    public void signingOutUnregistersTheDeviceAndDropsTheSession() {
        JsonObject device = new JsonObject();
        device.addProperty("customerId", 1);
        device.addProperty("deviceId", DeviceIdProvider.getDeviceId());
        StubServer.collection("customerDevices").add(device);
        assertTrue(UserPreferences.hasRequiredProfile());

        HealthProfileViewModel vm = new HealthProfileViewModel(app);
        vm.logout();
        until(() -> vm.itemResult.getValue() != null);
        assertEquals(Boolean.TRUE, vm.itemResult.getValue());
        assertTrue(!UserPreferences.hasRequiredProfile());
        assertEquals(0, StubServer.collection("customerDevices").size());
    }
}
