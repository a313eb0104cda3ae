/*
 * Loads the tracking steps of order 21 through TrackingViewModel against the stub server. It
 * checks that the first item of the first day carries the expected status text.
 */
package app.dorvetix.finished;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.TrackingStatusMedicalProductOrderModel;

/** A product order's status steps, as its tracking page loads them (TrackingViewModel.loadTracking). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderTrackingTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void anOrdersStepsLoad() {
        TrackingViewModel vm = new TrackingViewModel(RuntimeEnvironment.getApplication());
        vm.loadTracking(21);
        // Either a result or an error ends the wait. If an error arrived, the status value is null
        // and days.get(0) throws.
        until(() -> vm.getTrackingStatus().getValue() != null || vm.getErrorData().getValue() != null);
        List<?> days = (List<?>) vm.getTrackingStatus().getValue();
        assertEquals("Chờ thanh toán", ((TrackingStatusMedicalProductOrderModel) days.get(0)).getItems().get(0).getStatusDisplay());
    }
}
