/*
 * Checks how the view model turns one order's tracking response into flat timeline rows. A stub
 * status with one day of two steps, a shipper and a tracking link is stored. The status is loaded
 * for order 5, and the test waits until the live list is posted. The five rows expected are the
 * day header, the two steps, a header titled with the order_tracking string, and a last row
 * holding the link.
 */
package app.pharmacy2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestStatus;

/** A pharmacy order's status timeline (StatusTimelineFragment through HistoryOrderRequestViewModel). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderTimelineTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void theTimelineShowsEachDayItsStepsAndTheTrackingLink() {
        StubServer.collection("orderStatuses").add(JsonParser.parseString("{'orderRequestId': 5, 'shipperName': 'Anh Tú',"
                + " 'trackingLink': 'https://example.invalid/track/5', 'items': [{'date': '02/12/2026', 'items': ["
                + "{'id': 1, 'status': 'New', 'statusDisplay': 'Đã gửi nhà thuốc', 'time': '08:00'},"
                + " {'id': 2, 'status': 'Approved', 'statusDisplay': 'Nhà thuốc đã báo giá', 'time': '08:20'}]}]}"));
        HistoryOrderRequestViewModel vm = new HistoryOrderRequestViewModel(app);
        vm.loadTrackingStatus(5, app);
        Settle.until(() -> vm.getOrderStatusLive().getValue() != null);

        // The unchecked cast is suppressed here; a wrong element type would show up only as a
        // ClassCastException when a row is read.
        @SuppressWarnings("unchecked")
        List<OrderRequestStatus> rows = (List<OrderRequestStatus>) vm.getOrderStatusLive().getValue();
        // 1 date header + 2 steps + 1 tracking header + 1 link row = 5.
        assertEquals(5, rows.size());
        assertEquals("02/12/2026", rows.get(0).getDate());
        assertEquals("Nhà thuốc đã báo giá", rows.get(2).getStatusDisplay());
        // The tracking header puts the localized title in the date field, where a day header puts
        // its date.
        assertEquals(app.getString(R.string.order_tracking), rows.get(3).getDate());
        assertEquals("https://example.invalid/track/5", rows.get(4).getStatusDisplay());
        // The link row has id -1, which sets it apart from the steps' server ids 1 and 2.
        assertEquals(Integer.valueOf(-1), rows.get(4).getId());
    }
}
