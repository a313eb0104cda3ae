/*
 * Drives HomeCarePaymentActivity page by page under Robolectric against the stub server. Setup
 * signs in and launches the activity with a PaymentMetadata extra. It picks the first address,
 * moves to the payment-method page, sets a wallet method straight on that page's view model, and
 * advances to the confirmation page. Pager pages are found by the fragment manager's "f"+position
 * tags. The activity-level Next is found among the pager's siblings. Each test starts on page 2:
 * one checks the confirmation fields, the other presses Next and checks the stored order and the
 * result page.
 */
package app.homecare.payment;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.payment5.PaymentMethodFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity;

/**
 * Paying for a home-care service in HomeCarePaymentActivity (as HomeCareDetailFragment starts it with the
 * service's metadata): the visit address, the payment method, then HomeCarePaymentConfirmationFragment
 * shows what is ordered and PaymentResultFragment what was paid.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeCarePaymentScreensTest {
    /**
     * Both fields are set in setup and shared by the helpers; pager is the ViewPager2 whose parent
     * also holds the activity's Next.
     */
    private FragmentActivity activity;
    private ViewPager2 pager;

    @Before
    public void toTheConfirmation() {
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();
        activity = (FragmentActivity) Launcher.start(new Intent(app, HomeCarePaymentActivity.class)
                .putExtra("metadata", new PaymentMetadata(2, null, "Vật lý trị liệu tại nhà", 400000, "400.000đ", null)));
        pager = activity.findViewById(R.id.viewPager);
        // the address list's row, then its own Next
        RecyclerView list = page(0).requireView().findViewById(R.id.rclView);
        // The address rows load asynchronously from the stub server, so getChildAt(0) would be
        // null if clicked before a row is laid out.
        until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The address page's own Next is pressed before the activity's Next; after both, the pager
        // is expected on page 1.
        page(0).requireView().findViewById(R.id.btnNext).performClick();
        next();
        // page(1) stays null until the pager's adapter has created that fragment, so the cast
        // below needs this wait.
        until(() -> page(1) != null);
        assertEquals(1, pager.getCurrentItem());
        PaymentMethodFragment payment = (PaymentMethodFragment) page(1);
        // the method the picker (MethodPaymentAvailableActivity) gives back
        payment.getViewModel().selectedPaymentMethod = new Gson().fromJson("{\"id\": 1, \"code\": \"WALLET\","
                + " \"parentCode\": \"Wallet\", \"name\": \"Ví VelsaRen\", \"orderNeedPayments\": []}", PaymentMethod.class);
        // The method is set directly on the view model instead of going through the picker, so
        // this Next finds a selected method and moves on.
        next();
        // Waiting for resumed, not just created, means the confirmation views are bound before the
        // tests read them.
        until(() -> page(2) != null && page(2).isResumed());
    }

    /**
     * Clicks only a btnNext that is a direct child of the pager's parent; page 0's btnNext lives
     * inside the pager and is never matched. Launcher.idle then lets the page change settle.
     */
    private void next() {
        // the activity's Next, beside the pager (the address page has a Next of its own)
        ViewGroup root = (ViewGroup) pager.getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.btnNext) root.getChildAt(i).performClick();
        }
        Launcher.idle();
    }

    private Fragment page(int position) {
        // "f" plus the position is the tag FragmentStateAdapter gives its fragments when item ids
        // equal positions; returns null for a page not created yet.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static String text(Fragment page, int id) {
        // Assumes the id exists on the page and is a TextView; otherwise this throws instead of
        // returning text.
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theConfirmationShowsTheServiceAndTheMethod() {
        assertEquals(2, pager.getCurrentItem());
        Fragment confirmation = page(2);
        assertEquals("Vật lý trị liệu tại nhà", text(confirmation, R.id.tvService));
        assertEquals("Ví VelsaRen", text(confirmation, R.id.tvPaymentMethod));
        // The confirmation page hides its address line in this flow.
        assertEquals(View.GONE, confirmation.requireView().findViewById(R.id.tvAddress).getVisibility());
    }

    @Test
    public void nextOrdersTheServiceAndShowsWhatWasPaid() {
        next();
        // Page 3 is the result page; the wait covers the pager move and the creation of that
        // fragment's view.
        until(() -> pager.getCurrentItem() == 3 && page(3) != null && page(3).getView() != null);
        // The stub server starts this test with no orders, so index 0 is the order this Next
        // posted. Its productId 2 is the first PaymentMetadata argument from setup.
        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("productId").getAsInt());
        Fragment result = page(3);
        // The result shows the metadata's "400.000đ" display string with a leading minus.
        assertEquals("-400.000đ", text(result, R.id.tvAmount));
        assertEquals(activity.getString(R.string.tv_transaction_success), text(result, R.id.tvStatus));
        assertEquals("Ví VelsaRen", text(result, R.id.tvSource));
        assertEquals("Vật lý trị liệu tại nhà", text(result, R.id.tvLocation));
    }
}
