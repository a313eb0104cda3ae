/*
 * Checks that tapping the notice of an "AppPendingOrderRequest" push reopens the pharmacy booking
 * of the order it names. The test serves an order with code DT0009 and passes the push fields to
 * PushTest.tapNotice, together with the activity class it expects to be started. It then checks
 * the id and the delivery address in the extras of the booking intent.
 */
package vn.fenmelio.velsaren.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;


import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.fcm.PushTest;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity;

/**
 * A pharmacy order awaiting the customer ("AppPendingOrderRequest" push, VelsaRenFMS) is handed on, also while the
 * app is open, by its notification only: the tap opens MainActivity, whose NotificationNavigator loads the order
 * by its code and reopens its booking (MainActivity can't run behind the signature check: the navigator runs on
 * another screen given the tapped intent's extras).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PendingOrderPushTest {

    @Test
    public void tappingThePendingOrderNoticeReopensItsBooking() {
        // The order is served with customerAddressId 3, which must come back as the booking's
        // selected address.
        Launcher.signIn("token-1");
        // The single-quoted JSON is accepted because JsonParser.parseString reads leniently.
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 9, 'orderCode': 'DT0009', 'customerId': 1,"
            + " 'type': 1, 'status': 'AppPending', 'paymentMethod': 'Cash', 'customerAddressId': 3}"));
        // The push's data field names the order by id 9 and code DT0009, matching the served
        // order.
        Intent next = PushTest.tapNotice(Map.of("click_action", "AppPendingOrderRequest", "title", "Nhà thuốc đã báo giá",
            "body", "Mời bạn xác nhận đơn", "data", "{\"orderRequestId\": 9, \"orderRequestCode\": \"DT0009\"}"),
            PharmacyBookingActivity.class);
        // A null result means no PharmacyBookingActivity was started from the tap.
        assertNotNull(next);
        // The order parcel carries the served order's id.
        assertEquals(9, next.<OrderRequest>getParcelableExtra("order_request").getId());
        // The -1 default makes a missing extra fail the check instead of passing as zero.
        assertEquals(3, next.getIntExtra("selected_address_id", -1));
    }
}
