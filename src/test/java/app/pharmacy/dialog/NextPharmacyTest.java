package app.pharmacy.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.pharmacy2.PrescriptionOrderViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.ReasonCancel;

/**
 * Passing an order on to another pharmacy: ReplaceReasonDialog lists the reasons (ReasonViewModel),
 * PharmacyFragment sends the chosen one (replacePharmacy).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NextPharmacyTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void theChosenReasonPassesTheOrderToTheNextPharmacy() {
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'status': 'New'}"));
        ReasonViewModel reasons = new ReasonViewModel(app);
        reasons.loadReasons();
        Settle.until(() -> reasons.getResult().getValue() != null);
        @SuppressWarnings("unchecked")
        List<ReasonCancel> list = (List<ReasonCancel>) reasons.getResult().getValue();
        assertEquals(1, list.size());
        ReasonCancel reason = list.get(0);
        assertEquals("Hết thuốc", reason.getName());

        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(app);
        vm.replacePharmacy(5, new CanceledStatus(reason.getId(), "", reason.getCode()));
        Settle.until(() -> vm.getReplacePharmacySuccess().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getReplacePharmacySuccess().getValue());
        assertEquals("NextPharmacy", StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("OUT", StubServer.collection("orders").get(0).getAsJsonObject().get("code").getAsString());
    }
}
