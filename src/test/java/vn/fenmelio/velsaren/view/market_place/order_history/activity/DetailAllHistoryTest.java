/*
 * Sends a finished-service push through PushTest.tapNotice, which returns the intent for
 * DetailAllHistoryActivity built from the tapped notice's extras. The test checks that
 * mkServiceInvId from the data JSON arrives as the inv extra. It then starts that activity and
 * waits for the bought services list and for that service's bottom sheet to show its extService
 * view.
 */
package vn.fenmelio.velsaren.view.market_place.order_history.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import app.marketplace.MarketplaceServiceBottomSheet;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.fcm.PushTest;

/**
 * A finished marketplace service's push ("ViewScreen", DETAIL_MKSERVICE_ORDER, VelsaRenFMS): its tap opens MainActivity,
 * whose NotificationNavigator opens DetailAllHistoryActivity for that service (MainActivity can't run behind the
 * signature check: the navigator runs on another screen given the tapped intent's extras); the bought services list
 * and, over it, that service's sheet show.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DetailAllHistoryTest {

    @Test
    public void tappingTheFinishedServiceNoticeShowsThatServicesSheet() {
        Launcher.signIn("token-1");
        // The data entry is itself a JSON string, and its mkServiceInvId of 5 is what must arrive
        // as the inv extra.
        Intent next = PushTest.tapNotice(Map.of("click_action", "ViewScreen", "title", "Dịch vụ đã hoàn tất",
            "body", "Mời bạn xem lại dịch vụ", "data", "{\"screenName\": \"DETAIL_MKSERVICE_ORDER\", \"mkServiceInvId\": 5}"),
            DetailAllHistoryActivity.class);
        assertNotNull(next);
        // The default of -1 makes a missing extra fail.
        assertEquals(5, next.getIntExtra("inv", -1));

        Activity detail = Launcher.start(next);
        // Both the list text and an attached sheet are required before the sheet is read.
        until(() -> Launcher.visibleTexts(detail).contains("Gói khám tim mạch") && orderSheet(detail) != null);
        MarketplaceServiceBottomSheet sheet = orderSheet(detail);
        // The sheet can be found before its view is created, so getView is checked first, because
        // requireView throws while the view is missing; the second argument gives this wait 10000.
        until(() -> sheet.getView() != null && sheet.requireView().findViewById(R.id.extService).isShown(), 10000);
    }

    /**
     * Unlike the order history helper, this one takes the first sheet without checking that it is
     * resumed or has a view.
     */
    private static MarketplaceServiceBottomSheet orderSheet(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketplaceServiceBottomSheet) return (MarketplaceServiceBottomSheet) f;
        }
        return null;
    }
}
