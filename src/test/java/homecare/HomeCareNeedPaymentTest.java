/*
 * Drives HomeCareDetailViewModel's history call against StubServer's homeCareNeedPayments
 * collection. It then builds the payment dialog by hand from the unpaid entry that call returns
 * and checks what the dialog's button starts. The observer list records every value the history
 * LiveData emits, so its size shows how many loads have answered. The dialog is hosted on a bare
 * FragmentActivity, and the started intent is read back through Robolectric's shadow.
 */
package homecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import app.homecare.HomeCareDetailViewModel;
import app.homecare.payment.PaymentMetadata;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory;

/**
 * Agreeing to a home-care service (HomeCareDetailFragment): with no earlier order left unpaid the payment opens
 * at once; with one, HomeCareDialogFragment asks to pay that one first and its button opens its payment.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeCareNeedPaymentTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void anEarlierUnpaidOrderIsPaidFirst() {
        HomeCareDetailViewModel vm = new HomeCareDetailViewModel(RuntimeEnvironment.getApplication());
        List<Object> seen = new ArrayList<>();
        // observeForever keeps the observer active without a lifecycle owner. It is never removed
        // here, so it sees every later emission.
        vm.getHistory().observeForever(seen::add);
        vm.loadHistory();
        until(() -> !seen.isEmpty());
        assertEquals(1, seen.size());
        // With the collection still empty, the history answers with null, meaning no earlier order
        // is left to pay.
        assertNull(seen.get(0));

        // Adds one unpaid order for 400000 whose id and orderRequestId are both 40, so the next
        // load has an entry to return.
        StubServer.collection("homeCareNeedPayments").add(JsonParser.parseString("{\"id\": 40, \"customerId\": 1, \"productId\": 3,"
                + " \"serviceName\": \"Vật lý trị liệu tại nhà\", \"paymentAmount\": 400000, \"paymentAmountDisplay\": \"400.000đ\","
                + " \"orderRequestId\": 40}"));
        vm.loadHistory();
        // Waiting for exactly two values confirms that the second load emitted once more on the
        // same LiveData.
        until(() -> seen.size() == 2);
        HomecareDetailHistory unpaid = (HomecareDetailHistory) seen.get(1);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The message is built from the entry's service name and its paymentMetadata(), which is
        // what later reaches the payment intent.
        HomeCareDialogFragment dialog = HomeCareDialogFragment.factory.create(ActionDialogFragment.DialogType.PAYMENT,
                HomeCareDialogMessage.factory.createForService(unpaid.getServiceName(), unpaid.paymentMetadata()));
        dialog.show(host.getSupportFragmentManager(), null);
        // Idling runs the show transaction, so requireView has a view to search.
        ShadowLooper.idleMainLooper();
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();

        Intent payment = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity", payment.getComponent().getClassName());
        PaymentMetadata metadata = payment.getParcelableExtra("metadata");
        // Both values trace back to the inserted order: preOrderId 40 from its id fields, and
        // amount 400000 from paymentAmount.
        assertEquals(Integer.valueOf(40), metadata.getPreOrderId());
        assertEquals(400000, metadata.getAmount());
        assertFalse(dialog.isAdded());
    }
}
