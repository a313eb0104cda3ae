/*
 * Covers two marketplace sheets. MarketplaceServiceDetailSheet is reached the way a user reaches
 * it: order history, first order's sheet, then its extService row. It must show the place, close
 * on back, and ignore the guide link when there is no guide. ActiveServiceDialog is shown as its
 * companion factory builds it, with a recording listener. It must compose its message from the two
 * names and report only the activate action before closing. Fragments are found by type among the
 * activity's fragments or the order sheet's child fragments.
 */
package app.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity;

/**
 * The marketplace order's sheets: MarketplaceServiceDetailSheet (the order's details, opened from the
 * order's sheet, MarketplaceServiceBottomSheet, by its extService row) and ActiveServiceDialog (the
 * "activate the service you bought" question; no screen opens it yet, so it is shown as its factory makes it).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MarketplaceSheetsTest {

    @Test
    public void theOrdersDetailRowShowsWhereAndHowItIsServedAndBackCloses() {
        MarketplaceServiceDetailSheet detail = openDetailSheet();
        View content = detail.requireView().findViewById(R.id.content_container);
        // The content container becomes visible only once the details have loaded.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Khám tại phòng khám", ((TextView) detail.requireView().findViewById(R.id.tvPlace)).getText().toString());

        // Back dismisses the detail sheet; the idle lets that transaction run before isAdded is
        // read.
        detail.requireView().findViewById(R.id.icBack).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isAdded());
    }

    /** The order has no use guide (no useGuidePath): its guide link does nothing and the details stay open. */
    @Test
    public void theGuideLinkOfAnOrderWithoutAGuideDoesNothing() {
        MarketplaceServiceDetailSheet detail = openDetailSheet();
        detail.requireView().findViewById(R.id.tvGuide).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(detail.isAdded());
        // Null means no activity was started by the guide link.
        assertNull(shadowOf(detail.requireActivity()).getNextStartedActivity());
    }

    /** Opens the order history, the first order's sheet and its details row, as a user does. */
    private static MarketplaceServiceDetailSheet openDetailSheet() {
        // Signing in happens here because this class has no setup method, and both detail tests
        // need it.
        Launcher.signIn("token-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class);
        intent.putExtra("pageIndex", 0);
        intent.putExtra("pageSize", 10);
        Activity activity = Launcher.start(intent);
        // The first order's name appearing means the list has loaded, so row 0 exists.
        until(() -> Launcher.visibleTexts(activity).contains("Gói khám tim mạch"));
        RecyclerView rows = activity.findViewById(R.id.rcvOrderHistory);
        // The click goes to itemLayout inside the row, not to the row view itself.
        rows.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        until(() -> orderSheet(activity) != null && orderSheet(activity).getView() != null);

        MarketplaceServiceBottomSheet orderSheet = orderSheet(activity);
        // Uses a 10000 timeout, longer than the other waits, for the extService row to be shown.
        until(() -> orderSheet.requireView().findViewById(R.id.extService).isShown(), 10000);
        // The row opens the details once the sheet has loaded the order (a tap before that does nothing).
        until(() -> {
            // Tapping again on each poll covers taps made before the order loaded; once a detail
            // sheet exists, no more taps are made, so a second sheet is never opened.
            if (detailSheet(orderSheet) == null) orderSheet.requireView().findViewById(R.id.extService).performClick();
            return detailSheet(orderSheet) != null && detailSheet(orderSheet).getView() != null;
        });
        return detailSheet(orderSheet);
    }

    /**
     * The detail sheet lives in the order sheet's child fragment manager, not the activity's;
     * returns null when it is not there.
     */
    private static MarketplaceServiceDetailSheet detailSheet(Fragment orderSheet) {
        for (Fragment f : orderSheet.getChildFragmentManager().getFragments()) {
            if (f instanceof MarketplaceServiceDetailSheet) return (MarketplaceServiceDetailSheet) f;
        }
        return null;
    }

    @Test
    public void activatingABoughtServiceNamesItAndReportsTheChoice() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The third factory argument is null here; the message is expected to use only the first
        // two.
        ActiveServiceDialog dialog = ActiveServiceDialog.Companion.newInstance("Gói tư vấn 3 tháng", "BS. Lê Thu Hà", null);
        // The listener records which button was pressed, so the test can check that only one
        // callback fired.
        dialog.setClickListener(new ActiveServiceDialog.ClickListener() {
            @Override
            public void onFirstAction() {
                calls.add("later");
            }

            @Override
            public void onSecondAction() {
                calls.add("activate");
            }
        });
        dialog.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();

        String message = ((TextView) dialog.requireView().findViewById(R.id.tvFirstMessage)).getText().toString();
        // The message joins the service name and the second name in one sentence.
        assertEquals("Bạn đã mua Gói tư vấn 3 tháng của BS. Lê Thu Hà", message);
        dialog.requireView().findViewById(R.id.btnActiveService).performClick();
        ShadowLooper.idleMainLooper();
        // btnActiveService maps to onSecondAction only; onFirstAction must not fire.
        assertEquals(List.of("activate"), calls);
        assertFalse(dialog.isAdded());
    }

    /**
     * Returns null until the order sheet has been added, which lets the caller's wait poll it.
     */
    private static MarketplaceServiceBottomSheet orderSheet(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketplaceServiceBottomSheet) return (MarketplaceServiceBottomSheet) f;
        }
        return null;
    }
}
