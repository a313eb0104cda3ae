/*
 * Passes an order awaiting the customer on to another pharmacy. Two reasons are seeded in the stub
 * server before the booking screen opens through PharmacyBookingTest.openQuote. The cancel menu's
 * replace item is fired, which puts ReplaceReasonDialog among PharmacyFragment's children. A
 * confirm with no reason chosen shows a toast and keeps the dialog open. Choosing one sends status
 * NextPharmacy with that reason's code and id, then the booking screen finishes.
 */
package app.pharmacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.ui.PharmacyFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingTest;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Passing a pharmacy's quote on to another pharmacy, from the order awaiting the customer (PharmacyBookingActivity with
 * PharmacyFragment, as PharmacyBookingTest opens it): the cancel menu's replace item asks for a reason
 * (ReplaceReasonDialog); none chosen is refused, and the chosen one moves the order to the next pharmacy.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NextPharmacyTest {

    @Test
    public void theChosenReasonPassesTheOrderToTheNextPharmacy() {
        // Signed in inside the test because this class has no setup method.
        Launcher.signIn("token-1");
        // Both seeded reasons are in group NEXT_PHARMACY, and the second is the one picked below.
        StubServer.collection("reasons").add(JsonParser.parseString("{'id': 21, 'groupCode': 'NEXT_PHARMACY', 'code': 'FAR', 'name': 'Nhà thuốc quá xa'}"));
        StubServer.collection("reasons").add(JsonParser.parseString("{'id': 22, 'groupCode': 'NEXT_PHARMACY', 'code': 'SLOW', 'name': 'Giao thuốc quá lâu'}"));
        // Must come after the seeding, so the reasons already exist when the screen and its
        // dialogs load them.
        FragmentActivity booking = PharmacyBookingTest.openQuote();
        PharmacyFragment pharmacy = (PharmacyFragment) booking.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        booking.findViewById(R.id.btnCancel).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.idReplace).isVisible());
        // Fires the popup's own listener with the replace item, as tapping it would.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.idReplace));
        Launcher.idle();
        // Filtered by type, because the fragment has other children besides the dialog.
        ReplaceReasonDialog reasons = (ReplaceReasonDialog) pharmacy.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof ReplaceReasonDialog).findFirst().get();
        RecyclerView rows = reasons.requireView().findViewById(R.id.rcv_reason);
        // Waits for three rows, one more than the two seeded here.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Laying out at 800 by 800 creates the row views that Launcher.row searches.
        rows.layout(0, 0, 800, 800);

        // No reason chosen: the dialog says so and stays.
        reasons.requireView().findViewById(R.id.btn_confirm).performClick();
        Launcher.idle();
        assertEquals(booking.getString(R.string.tv_vui_long_chon_li_do), ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isAdded());

        // Picks the row with this text: the SLOW reason, id 22.
        Launcher.row(rows, "Giao thuốc quá lâu").performClick();
        reasons.requireView().findViewById(R.id.btn_confirm).performClick();
        // Reads the first stored order; its fields are checked only after the screen is finishing.
        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        until(booking::isFinishing);
        assertEquals("NextPharmacy", order.get("status").getAsString());
        assertEquals("SLOW", order.get("code").getAsString());
        assertEquals(22, order.get("reasonId").getAsInt());
        // The success toast follows the accepted request.
        assertEquals("Gửi yêu cầu thành công", ShadowToast.getTextOfLatestToast());
    }
}
