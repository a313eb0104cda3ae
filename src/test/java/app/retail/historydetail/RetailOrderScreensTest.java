/*
 * Opens the detail of a stored order in setup, then drives the two dialogs it hosts. Those dialogs
 * live in the child fragment manager of the fragment in fragmentContainerView, and the helper
 * shown() reads the one on top. One test cancels the order and checks the stored status and the
 * activity's result. The other opens the timeline sheet and taps its tracking link.
 */
package app.retail.historydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.pharmacy.dialog.ConfirmCancelRequestDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity;

/**
 * A shop order's detail screen (RetailOrderDetailActivity, as the activity history opens it): its cancel
 * link (by its label) asks in ConfirmCancelRequestDialog, and a tap on its status opens the shipping timeline
 * (ShippingTimelineSheet).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RetailOrderScreensTest {
    /**
     * Set in setup once the order's status text is on screen; both tests act on it.
     */
    private FragmentActivity detail;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The order is still 'New', and it has a tracking link and one timeline step.
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'orderCode': 'OR5', 'status': 'New',"
            + " 'statusDisplay': 'Chờ xác nhận', 'trackingLink': 'https://example.invalid/track/OR5', 'details': []}"));
        StubServer.collection("shippingTimelines").add(JsonParser.parseString("{'orderId': 5, 'date': '02/12/2026', 'items': ["
            + "{'id': 1, 'time': '08:00', 'status': 'New', 'statusDisplay': 'Đã đặt hàng'}]}"));
        detail = (FragmentActivity) Launcher.start(RetailOrderDetailActivity.Companion.intent(RuntimeEnvironment.getApplication(), 5));
        // The status text appears only after the order has loaded, so the tests can rely on the
        // loaded order.
        until(() -> Launcher.visibleTexts(detail).contains("Chờ xác nhận"));
    }

    @Test
    public void confirmingTheCancelCancelsTheOrder() {
        Launcher.row(detail.getWindow().getDecorView(), detail.getString(R.string.cancel)).performClick();
        // Runs the main looper's queued work so that the confirm dialog is attached before it is
        // read.
        ShadowLooper.idleMainLooper();
        Fragment ask = shown();
        assertTrue(String.valueOf(ask), ask instanceof ConfirmCancelRequestDialog);
        ask.requireView().findViewById(R.id.btnCancelOrderRequest).performClick();
        // The activity's result turning OK is the sign that the cancel request has finished.
        until(() -> Shadows.shadowOf(detail).getResultCode() == Activity.RESULT_OK);

        // The cancel is stored on the server as the status "Canceled".
        assertEquals("Canceled", StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        // The confirm dialog is dismissed once the cancel succeeds.
        assertTrue(!ask.isAdded());
    }

    @Test
    public void theStatusShowsTheTimelineAndItsTrackingLinkOpens() {
        Launcher.row(detail.getWindow().getDecorView(), "Chờ xác nhận").performClick();
        // Waits for the sheet's view as well, because the list inside it is read next.
        until(() -> shown() instanceof ShippingTimelineSheet && shown().getView() != null);
        Fragment sheet = shown();
        assertTrue(String.valueOf(sheet), sheet instanceof ShippingTimelineSheet);
        RecyclerView rows = sheet.requireView().findViewById(R.id.rclTimeline);
        // Waits until the list has laid out five child rows before reading their texts.
        until(() -> rows.getChildCount() == 5);
        List<String> texts = texts(rows, new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Đã đặt hàng"));

        View tracking = Launcher.row(rows, "https://example.invalid/track/OR5");
        tracking.performClick();
        // The link opens as a VIEW intent for its URL rather than inside the app.
        Intent open = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.invalid/track/OR5", open.getDataString());
    }

    /**
     * Collects texts depth-first, with each view before its children, so the nested TextViews
     * inside each row are included.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private Fragment shown() {
        // Dialogs are shown from the page fragment's child manager, not the activity's, so they
        // are looked up there.
        Fragment page = detail.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        List<Fragment> children = page.getChildFragmentManager().getFragments();
        // Returns null when no dialog is open, rather than throwing as the last() helpers
        // elsewhere do.
        return children.isEmpty() ? null : children.get(children.size() - 1);
    }
}
