/*
 * Calls PaymentViewModel, ServiceViewModel and HomeCareViewModel directly, with no screens,
 * against the stub server. An order is never posted before metadata is set. A pre-order id above
 * zero is sent as the order's orderRequestId. A failed load clears loading, sets an error and
 * leaves the result null. Each test signs in first and builds its own view models on the shared
 * Application.
 */
package app.homecare.payment;

import static vn.fenmelio.velsaren.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import app.service.ServiceViewModel;
import homecare2.HomeCareViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** The rules sample-at-home and home care rest on: what an order is sent with, and failed loads. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeSvcRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void noOrderWithoutPaymentDetailsAndAPreOrderIsPaidInsteadOfANewOne() throws Exception {
        PaymentViewModel pay = new PaymentViewModel(app);
        // No LiveData is expected to change here, so there is nothing to wait on. A fixed sleep
        // plus a main-looper idle gives any stray request time to reach the server before the
        // empty check.
        pay.submitOrder(1);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, StubServer.collection("orders").size());

        pay.setMetadata(new PaymentMetadata(1, null, "Chăm sóc người cao tuổi", 500000, "500.000đ", 0));
        // A last argument of 0 counts as no pre-order, and 7 counts as one; the flag follows the
        // most recent setMetadata call.
        assertFalse(pay.getHasPreOrderId());
        pay.setMetadata(new PaymentMetadata(1, null, "Chăm sóc người cao tuổi", 500000, "500.000đ", 7));
        assertTrue(pay.getHasPreOrderId());
        pay.submitOrder(1);
        until(() -> pay.getResponseLiveData().getValue() != null);
        // The pre-order id 7 travels as orderRequestId on the posted order, not as a new order id.
        assertEquals(7, StubServer.collection("orders").get(0).getAsJsonObject().get("orderRequestId").getAsInt());
    }

    @Test
    public void anUnknownServiceEndsTheLoadingWithAnError() {
        ServiceViewModel vm = new ServiceViewModel(app);
        // 99 matches no service in the stub data, so the load must end in the error path.
        vm.loadService(99);
        until(() -> vm.getError().getValue() != null);
        assertNotNull(vm.getError().getValue());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.getResult().getValue());
    }

    @Test
    public void withTheBackendDownTheListAndTheOrderReportTheFailure() {
        // Stopping the server makes every later request in this test fail, for both the list and
        // the order.
        StubServer.stop();
        HomeCareViewModel list = new HomeCareViewModel(app);
        list.loadCategories();
        until(() -> list.getError().getValue() != null);
        assertNotNull(list.getError().getValue());
        assertEquals(Boolean.FALSE, list.getLoading().getValue());
        assertNull(list.getCategories().getValue());

        PaymentViewModel pay = new PaymentViewModel(app);
        // A null last argument means no pre-order, so submitOrder takes the new-order path and
        // fails on the stopped server.
        pay.setMetadata(new PaymentMetadata(1, null, "Chăm sóc người cao tuổi", 500000, "500.000đ", null));
        pay.submitOrder(1);
        until(() -> pay.getErrorLiveDataView().getValue() != null);
        assertNotNull(pay.getErrorLiveDataView().getValue());
        assertNull(pay.getResponseLiveData().getValue());
    }
}
