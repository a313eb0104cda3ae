package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;
import vn.fenmelio.velsaren.model.UserProfile;

/**
 * Personal info as PersonalInfoFragment drives it: the profile loads, then "save" sends the
 * profile, the medical and the lifestyle parts in turn and reports success in netErrorFlag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfileTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void loadAndSaveMyProfile() {
        HealthProfileViewModel vm = new HealthProfileViewModel(RuntimeEnvironment.getApplication());
        vm.loadUserProfile();
        until(() -> vm.userLiveData.getValue() != null);
        assertEquals("Nguyễn Văn An", ((UserProfile) vm.userLiveData.getValue()).getName());

        vm.updateProfile(new CustomerProfile(1, "Nguyễn Văn Ân", "M", "12 Lê Lợi", "26734", "760", "79", "an@example.invalid",
                        null, "1988-04-12", null, null, null, false, "0912345678", null, null, null),
                new Medical(null, null, null, null, 70.0, 172.0, "O", null, null, null, null, null),
                new LifeStyle(null, "NONE", "RARE", "ACTIVE", null));
        until(() -> vm.netErrorFlag.getValue() != null);
        assertEquals(Boolean.TRUE, vm.netErrorFlag.getValue());
        JsonObject me = StubServer.collection("customers").get(0).getAsJsonObject();
        assertEquals("Nguyễn Văn Ân", me.get("name").getAsString());
        assertEquals(172.0, me.get("height").getAsDouble(), 0.01);
        assertEquals("ACTIVE", me.get("activityLevel").getAsString());
    }
}
