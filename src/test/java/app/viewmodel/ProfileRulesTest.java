/*
 * Checks the view models and MedicalFragment behind the profile screens against the backend that
 * Launcher.startBackend starts. Before each test UserPreferences is rebuilt for this application
 * with a phone number and a token, so every view model runs signed in. The tests cover an account
 * deletion with no reason and the zero defaults of an empty medical profile. They also cover the
 * chronic diseases picker filtering locally stored ParamsInfo rows by type, a profile save after
 * the server is stopped, and a sign-out that removes the device record and the session.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.deleteaccount.DeleteAccountViewModel;
import app.event.UserPreferences;
import app.listeners.MedicalFragment;
import app.ui.dialog.ItemPickerDialog;
import conversation.AppDatabaseProvider;
import dao.FullExamDao;
import device.DeviceIdProvider;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.Medical;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.repository.local.AppDatabase;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/** The rules the profile, relatives, sign-out and account-deletion screens rest on. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProfileRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        Launcher.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Clearing the static prefs lets init set them up again for this test's application.
        UserPreferences.prefs = null;
        UserPreferences.init(app);
        // The sign-out test relies on these keys and the token making hasRequiredProfile true
        // before logout.
        UserPreferences.prefs.edit().putString("country.code.key", "84").putString("phone.key", "0912345678").apply();
        UserPreferences.setToken("token-1");
    }

    @Test
    public void deletingWithoutAReasonSendsNothing() {
        DeleteAccountViewModel vm = new DeleteAccountViewModel(app);
        vm.deleteAccount();
        // The backend holds four customers. The wait gives any request up to 500 ms to change that
        // count and is expected to time out with the count unchanged.
        until(() -> StubServer.collection("customers").size() != 4, 500);
        // A null result means no deletion answer was published.
        assertNull(vm.getDeleteResultLive().getValue());
        assertEquals(4, StubServer.collection("customers").size());
    }

    /** The medical page of the profile (MedicalFragment) for a profile without height or weight yet: they save as 0. */
    @Test
    public void aProfileWithoutHeightOrWeightSavesThemAsZero() {
        // The profile JSON carries only id and name, so height and weight are unset.
        MedicalFragment page = MedicalFragment.Companion.newInstance(1, new Gson().fromJson("{\"id\": 1, \"name\": \"An\"}", UserProfile.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before buildMedical reads
        // the fields.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Medical medical = page.buildMedical(1);
        assertEquals(0.0, medical.getHeight(), 0);
        assertEquals(0.0, medical.getWeight(), 0);
    }

    /** The medical page: the chronic diseases field opens its own list under its own title, and what is picked fills that field. */
    @Test
    public void theChronicDiseasesFieldPicksChronicDiseases() {
        // Dropping the cached database makes getDatabase build it again, so only the two rows
        // inserted next are present: one of type ChronicDiseases and one of type Surgeries.
        AppDatabase.instance = null;
        ((FullExamDao) AppDatabaseProvider.getDatabase(app).fullExamDao()).insertAll(List.of(
                new ParamsInfo(101, "Tiểu đường", true, "ChronicDiseases", "Diabetes", null, 1),
                new ParamsInfo(102, "Mổ ruột thừa", true, "Surgeries", "Appendectomy", null, 1)));
        MedicalFragment page = MedicalFragment.Companion.newInstance(1, new Gson().fromJson("{\"id\": 1, \"name\": \"An\"}", UserProfile.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Launcher.idle();

        page.requireView().findViewById(R.id.chronicDiseases_text_input).performClick();
        Launcher.idle();
        View picker = ((ItemPickerDialog) page.getChildFragmentManager().findFragmentByTag("ItemPicker")).requireView();
        // The search field's hint carries the picker's title, here the chronic diseases string.
        assertEquals(app.getString(R.string.chronicDiseases), String.valueOf(((EditText) picker.findViewById(R.id.edtInputKeyWord)).getHint()));
        RecyclerView list = picker.findViewById(R.id.rvItemsPicker);
        // Measuring and laying the list out at 900 by 600 makes it bind its rows, which
        // visibleTexts then reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 600);
        // Exactly one row shows, because the Surgeries entry "Mổ ruột thừa" is filtered out.
        assertEquals(List.of("Tiểu đường"), Launcher.visibleTexts(list));
        Launcher.row(list, "Tiểu đường").performClick();
        Launcher.row(picker, app.getString(R.string.confirm)).performClick();
        Launcher.idle();
        assertEquals("Tiểu đường", ((TextView) page.requireView().findViewById(R.id.chronicDiseases_edit_text)).getText().toString());
        // The pick fills only its own field, and the surgeries field stays empty.
        assertEquals("", ((TextView) page.requireView().findViewById(R.id.surgeries_edit_text)).getText().toString());
    }

    @Test
    public void aFailedProfileSaveReportsTheErrorAndNeverSuccess() {
        HealthProfileViewModel vm = new HealthProfileViewModel(app);
        // Stopping the server before the save makes the request fail on the connection, which is
        // reported as an IOException.
        StubServer.stop();
        vm.updateProfile(new CustomerProfile(1, "An", "M", null, null, null, null, null, null, null, null, null, null, false, null, null, null, null),
                new Medical(null, null, null, null, null, null, null, null, null, null, null, null),
                new LifeStyle(null, null, null, null, null));
        until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() instanceof java.io.IOException);
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        // The failure is reported through getError only, and netErrorFlag stays unset.
        assertNull(vm.netErrorFlag.getValue());
    }

    @Test
    public void signingOutUnregistersTheDeviceAndDropsTheSession() {
        // A device record for customer 1 under this device's id gives logout one record to remove,
        // so the collection goes from 1 to 0.
        JsonObject device = new JsonObject();
        device.addProperty("customerId", 1);
        device.addProperty("deviceId", DeviceIdProvider.getDeviceId());
        StubServer.collection("customerDevices").add(device);
        assertTrue(UserPreferences.hasRequiredProfile());

        HealthProfileViewModel vm = new HealthProfileViewModel(app);
        vm.logout();
        // Waiting on itemResult rather than on the preferences ensures logout has finished before
        // the session and the device record are checked.
        until(() -> vm.itemResult.getValue() != null);
        assertEquals(Boolean.TRUE, vm.itemResult.getValue());
        assertTrue(!UserPreferences.hasRequiredProfile());
        assertEquals(0, StubServer.collection("customerDevices").size());
    }
}
