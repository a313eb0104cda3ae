/*
 * Checks the paid product order detail screen three ways. It reaches the screen from the
 * finished-payment list by tapping a product row, and checks the status, seller, product and
 * payment texts. It opens the screen directly with order 22 to check that the tracking list puts
 * each step under its own day. It opens order 99 to check that an error dialog is the first
 * fragment added. Every test signs in first and uses until to wait while the screens load.
 */
package vn.fenmelio.velsaren.view.market_place.dorveTixProduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dorvetix.finished.CompletePaymentFragment;
import app.ui.dialog.ErrorInfoDialog;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/** A paid product order's detail (DetailMedicalProductOrderActivity), opened from the paid orders' list. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductOrderDetailTest {
    /**
     * Set in signedIn before each test; used to resolve the intent the list row starts.
     */
    private Application app;

    @Before
    public void signedIn() {
        // Sign-in happens before any screen is built, so the first requests already carry the
        // token.
        Launcher.signIn("token-1");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPaidOrderShowsItsProductsPaymentAndStatusHistory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the polling starts;
        // the factory's arguments 0 and 10 are passed as they stand.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CompletePaymentFragment.factory.newInstance(0, 10)).commitNow();
        // The product row exists only after the list has loaded, so the click waits for it.
        until(() -> Launcher.row(host.getWindow().getDecorView(), "Nhiệt kế điện tử") != null);
        Launcher.row(host.getWindow().getDecorView(), "Nhiệt kế điện tử").performClick();

        // nextStarted gives the intent the tapped row started; starting it brings up the detail
        // screen as its own activity.
        Activity detail = Launcher.start(Launcher.nextStarted(app, host));
        until(() -> Launcher.visibleTexts(detail).contains("Đã giao hàng"));
        until(() -> Launcher.visibleTexts(detail).contains("Nhà thuốc An Khang"));
        // The message prints every visible text, so a failure shows what the screen did contain.
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Nhiệt kế điện tử"));
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Ví điện tử"));
    }

    @Test
    public void eachDayOfTheStatusHistoryShowsOnlyItsOwnSteps() {
        Activity detail = Launcher.start(new Intent(app, DetailMedicalProductOrderActivity.class).putExtra("orderId", 22));
        RecyclerView days = detail.findViewById(R.id.rvTracking);
        // Waits for the two day rows to be laid out; the assert after it reports the actual count
        // if they never appear.
        until(() -> days.getChildCount() == 2);
        assertEquals(2, days.getChildCount());
        for (int i = 0; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            String date = ((TextView) day.findViewById(R.id.txt_date_status)).getText().toString();
            List<String> steps = Launcher.visibleTexts(day.findViewById(R.id.rcv_item_tracking_detail));
            // Both sides are booleans, so the confirmed step must appear in the 30/11/2026 row and
            // in no other: the 02/12/2026 row gives false on both sides and passes, and the same
            // holds for the delivered step the other way round.
            assertEquals(date + " " + steps, date.equals("30/11/2026"), steps.contains("Đã xác nhận"));
            assertEquals(date + " " + steps, date.equals("02/12/2026"), steps.contains("Đã giao hàng"));
        }
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsTheError() {
        FragmentActivity detail = (FragmentActivity) Launcher.start(new Intent(app, DetailMedicalProductOrderActivity.class).putExtra("orderId", 99));
        // Waits for any fragment at all; the first one added must then be the error dialog.
        until(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof ErrorInfoDialog);
    }
}
