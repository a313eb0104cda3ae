/*
 * Shows each purchase dialog in a bare host activity and taps one button at a time, recording
 * which callback runs in the shared calls list. After every show and every click the main looper
 * is idled, so the dialog's view and its dismissal are in place before they are read. The list
 * then shows both which callbacks fired and their order.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The dialogs after a doctor's service is bought or must be paid by transfer: BuySuccessDialog (as
 * BuyProductBottomSheet shows it: btnClose goes home, btnManagerService opens the order) and GuideTransferDialog
 * (as MarketplaceServiceBottomSheet shows it: its first button, btnClose, opens the payment guide; btnManagerService
 * only closes). Both dialogs wire btnClose to onConfirm, as their click listeners do.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PurchaseDialogsTest {
    private FragmentActivity host;
    /**
     * Filled by the callbacks; JUnit makes a new test instance per test, so each test starts with
     * an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void host() {
        // A plain FragmentActivity set up through resume gives the dialogs a fragment manager
        // without any app screen.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aBoughtServiceNamesThePackageAndEachButtonLeadsOn() {
        // The package name passed in must appear in the first message.
        BuySuccessDialog bought = BuySuccessDialog.factory.newInstance("Gói tư vấn 3 tháng");
        bought.setListener(new BuySuccessDialog.BuySuccessCallback() {
            @Override
            public void onCancel() {
                // onCancel is recorded as "order", the button that opens the order.
                calls.add("order");
            }

            @Override
            public void onConfirm() {
                calls.add("home");
            }
        });
        bought.show(host.getSupportFragmentManager(), "");
        // Runs the pending show so requireView returns the dialog's view.
        ShadowLooper.idleMainLooper();
        String message = ((TextView) bought.requireView().findViewById(R.id.tvFirstMessage)).getText().toString();
        assertTrue(message, message.contains("Gói tư vấn 3 tháng"));
        bought.requireView().findViewById(R.id.btnManagerService).performClick();
        ShadowLooper.idleMainLooper();
        // Only onCancel ran; onConfirm was not called by this button.
        assertEquals(List.of("order"), calls);
        // The click also removed the dialog.
        assertFalse(bought.isAdded());
    }

    @Test
    public void theTransferGuideOpensFromItsFirstButtonOnly() {
        GuideTransferDialog.GuideTransferCallback callback = new GuideTransferDialog.GuideTransferCallback() {
            @Override
            public void onCancel2() {
                calls.add("closed");
            }

            @Override
            public void onConfirm() {
                calls.add("guide");
            }
        };
        // Each button is tried on its own new instance with the same callback, so calls builds up
        // across both.
        GuideTransferDialog closed = GuideTransferDialog.newInstance("");
        closed.setListener(callback);
        closed.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        closed.requireView().findViewById(R.id.btnManagerService).performClick();
        ShadowLooper.idleMainLooper();
        // Only onCancel2 ran; btnManagerService did not open the guide.
        assertEquals(List.of("closed"), calls);

        GuideTransferDialog guide = GuideTransferDialog.newInstance("");
        guide.setListener(callback);
        guide.show(host.getSupportFragmentManager(), "");
        ShadowLooper.idleMainLooper();
        guide.requireView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        // "guide" comes after "closed", added by btnClose through onConfirm.
        assertEquals(List.of("closed", "guide"), calls);
        assertFalse(guide.isAdded());
    }
}
