/*
 * Walks the marketplace order history screen with two paid, unused orders for customer 1 added to
 * mkOrders, besides a finished service already in the collection. The helper open taps a row and
 * waits until the resumed sheet shows that service. For the finished service, the user row raises
 * an error dialog in the sheet's child fragments. For the paid service, the sheet shows four
 * actions, and its user row starts PatientSelectionActivity. Confirming a pick there must change
 * order 32's customerId in the stub server. A second test recreates the activity and counts its
 * list fragments.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.marketplace.MarketplaceServiceBottomSheet;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.order_detail.PatientSelectionActivity;

/**
 * The marketplace order history (OrderHistoryActivity with AllProductDetailFragment): the services bought; a tap on one
 * opens its sheet (MarketplaceServiceBottomSheet) with its actions, and the sheet's user row passes a paid service to a
 * relative picked in PatientSelectionActivity. A finished service can't change hands.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderHistoryTest {
    @Before
    public void signedIn() {
        // Sign-in comes before the orders are added and before any screen starts.
        Launcher.signIn("token-1");
        // Two services of the test's own, paid and not yet used; the second is still to be activated.
        String paid = "'customerId': 1, 'customerName': 'Nguyễn Văn An', 'supplierUserName': 'BS. Hoàng Yến', 'statusCode': 'New',"
                + " 'orderStatus': 'New', 'isUsed': false, 'isPaid': true, 'paymentMethodCode': 'MOMO', 'mkPropertyName': 'Tư vấn online'";
        // JsonParser.parseString parses leniently, so the single-quoted JSON is accepted; the two
        // orders share the paid fields and differ in id, name and isActive.
        StubServer.collection("mkOrders").add(JsonParser.parseString("{'mkServiceInvId': 31, 'mkProductName': 'Gói tư vấn dinh dưỡng',"
                + " 'isActive': true, " + paid + "}"));
        StubServer.collection("mkOrders").add(JsonParser.parseString("{'mkServiceInvId': 32, 'mkProductName': 'Gói chăm sóc mẹ bầu',"
                + " 'isActive': false, " + paid + "}"));
    }

    /**
     * A sheet counts only once its view exists and it is resumed, so callers can read its views; a
     * sheet still being added or already closing is skipped.
     */
    private static MarketplaceServiceBottomSheet sheet(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketplaceServiceBottomSheet && f.getView() != null && f.isResumed()) return (MarketplaceServiceBottomSheet) f;
        }
        return null;
    }

    /** Taps the order's row in the list; its sheet, once it shows the order. */
    public static View open(Activity activity, String service) {
        RecyclerView rows = activity.findViewById(R.id.rcvOrderHistory);
        // The list loads asynchronously, so the row must exist before it is clicked.
        until(() -> Launcher.row(rows, service) != null);
        Launcher.row(rows, service).performClick();
        // Matching the sheet's service name keeps a sheet left from an earlier tap from being
        // taken for this one.
        until(() -> sheet(activity) != null
                && service.equals(((TextView) sheet(activity).requireView().findViewById(R.id.tvServiceName)).getText().toString()));
        // The sheet's root view is returned so the caller can find its action rows with
        // Launcher.row.
        return sheet(activity).requireView();
    }

    @Test
    public void aTappedServicesSheetPassesItToTheRelativePicked() {
        Activity activity = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class)
                .putExtra("pageIndex", 0).putExtra("pageSize", 10));
        RecyclerView rows = activity.findViewById(R.id.rcvOrderHistory);
        // Waits for the last order added, then checks that the finished service, its completed
        // label and the first order added are listed as well.
        until(() -> Launcher.visibleTexts(rows).contains("Gói chăm sóc mẹ bầu"));
        assertTrue(Launcher.visibleTexts(rows).toString(), Launcher.visibleTexts(rows).containsAll(List.of("Gói khám tim mạch",
                activity.getString(R.string.tv_da_hoan_tat), "Gói tư vấn dinh dưỡng")));

        // A finished service: its next step shows, and it can't pass to another user.
        View finished = open(activity, "Gói khám tim mạch");
        // The finished service still shows its next-step row.
        assertEquals(View.VISIBLE, Launcher.row(finished, activity.getString(R.string.next)).getVisibility());
        Launcher.row(finished, activity.getString(R.string.customer_use_service)).performClick();
        // Runs the pending work so that the error dialog is attached before the child fragments
        // are scanned.
        Launcher.idle();
        DialogFragment error = null;
        // The dialog lives in the sheet's child fragment manager, not the activity's; the last
        // DialogFragment found is kept, and if there is none, error stays null and requireView
        // fails.
        for (Fragment f : sheet(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) error = (DialogFragment) f;
        }
        assertTrue(Launcher.visibleTexts(error.requireView()).contains(activity.getString(R.string.tv_dich_vu_da_hoan_thanh_khong_the_thay_doi_duoc)));
        // Closes this sheet before the next open; open's resumed check then finds only the new
        // sheet.
        finished.findViewById(R.id.icClose).performClick();
        Launcher.idle();

        View paid = open(activity, "Gói chăm sóc mẹ bầu");
        // Each action must be shown and laid out with a positive width, not merely present in the
        // view tree; the label is used as the failure message.
        for (int label : new int[] {R.string.active_now, R.string.mk_service_chat, R.string.action_call, R.string.video}) {
            View action = Launcher.row(paid, activity.getString(label));
            assertTrue(activity.getString(label), action != null && action.isShown() && action.getWidth() > 0);
        }
        Launcher.row(paid, activity.getString(R.string.customer_use_service)).performClick();
        // For this unfinished order, the user row starts the picker rather than raising the error
        // dialog.
        Intent pick = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(PatientSelectionActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Launcher.start(pick);
        RecyclerView users = picker.findViewById(R.id.rvUser);
        // The relatives load asynchronously; the test waits for the one it will pick and then
        // checks the gender and birth-year lines of two entries.
        until(() -> Launcher.visibleTexts(users).contains("Nguyễn Minh Châu"));
        assertTrue(Launcher.visibleTexts(users).toString(), Launcher.visibleTexts(users).containsAll(List.of("Nữ • 1990", "Nam • 2018")));

        Launcher.row(users, "Nguyễn Minh Châu").performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        // The picker finishing marks the end of the handoff, and its result code must then be
        // RESULT_OK.
        until(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // The stub server's copy of order 32 must now carry customerId 12 instead of 1; order 31
        // is not checked.
        for (JsonElement o : StubServer.collection("mkOrders")) {
            if (o.getAsJsonObject().get("mkServiceInvId").getAsInt() == 32) assertEquals(12, o.getAsJsonObject().get("customerId").getAsInt());
        }
    }

    @Test
    public void aTurnedHistoryShowsItsListOnce() {
        // setup takes the activity through create, start and resume with the same page extras as
        // the first test.
        ActivityController<OrderHistoryActivity> controller = Robolectric.buildActivity(OrderHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class).putExtra("pageIndex", 0).putExtra("pageSize", 10)).setup();
        Launcher.idle();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores its saved fragments, so a list added again on create would
        // make the count 2.
        OrderHistoryActivity turned = controller.recreate().get();
        Launcher.idle();
        int lists = 0;
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllProductDetailFragment) lists++;
        }
        assertEquals(1, lists);
    }
}
