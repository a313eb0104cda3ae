/*
 * Checks the two screens that show service order 900 of medical record 1. The setup signs in and
 * adds that order, for service 2, to the serviceOrders collection, so each test opens it by id
 * through intent extras. The first test waits for one priced test line and then checks the heading
 * and both priced lines together. The second stops the server before launching and expects a toast
 * and a hidden loading bar.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The tests of an order of record 1's indications: per service with their prices (DetailSingleMcTypeActivity), and
 * by group (DetailServiceOrderActivity), which says so when they cannot be loaded.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderTestsDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void anOrderOfRecord1() {
        Launcher.signIn("token-1");
        StubServer.collection("serviceOrders").add(JsonParser.parseString("{\"id\": 900, \"customerId\": 1, \"medicalRecordId\": 1, \"serviceId\": 2}"));
    }

    @Test
    public void aServicesTestsShowWithTheirPrices() {
        Activity detail = Launcher.start(new Intent(app, DetailSingleMcTypeActivity.class).putExtra("serviceId", 2).putExtra("serviceOrderId", 900));
        // Waiting on one line first makes the containsAll check run only once the list has been
        // filled. The assertion message prints every visible text if it fails.
        until(() -> Launcher.visibleTexts(detail).contains("Glucose  50.000đ"));
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).containsAll(
                java.util.List.of("Xét nghiệm máu tại nhà", "Glucose  50.000đ", "Cholesterol  60.000đ")));
    }

    @Test
    public void theOrdersGroupsThatCannotLoadSaySo() {
        // The server is stopped before the screen starts, so its first load fails. Resetting the
        // toast shadow stops a toast from an earlier step from ending the wait at once.
        StubServer.stop();
        ShadowToast.reset();
        Activity detail = Launcher.start(new Intent(app, DetailServiceOrderActivity.class).putExtra("serviceOrderId", 900));
        until(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The loading bar must be GONE after the failure, so a failed load does not leave the
        // spinner showing.
        assertEquals(View.GONE, detail.findViewById(R.id.loadingBar).getVisibility());
    }
}
