/*
 * Drives the address picker the way an order opens it, with a signed-in user and one extra address
 * in the stub server. It checks that the row tapped and confirmed comes back as the activity
 * result. The setup runs before the launch so the list loads both addresses. The test then waits
 * for the adapter and the laid-out rows, clicks the second row, confirms, and parses the result
 * through the same contract that built the intent.
 */
package vn.fenmelio.velsaren.view.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.address.AddressPickContract;
import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;

/**
 * Choosing the delivery address of an order (AddressActivity as AddressPickContract opens it from the
 * medicine order): the user's addresses are listed, the one tapped and confirmed goes back to the order.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PickAddressTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Adds the address with id 2. Since the list is expected to show two rows, the one the
        // stub server already holds is the first and this one is the second.
        StubServer.collection("addresses").add(JsonParser.parseString("{\"id\": 2, \"customerId\": 1, \"contactName\": \"Trần Bình\","
                + " \"fullAddress\": \"5 Hai Bà Trưng, Phường Bến Thành, Quận 1, TP. Hồ Chí Minh\", \"provinceCode\": \"79\", \"isDefault\": false}"));
    }

    @Test
    public void chooseTheSecondAddress() {
        Application app = RuntimeEnvironment.getApplication();
        Activity book = Launcher.start(new AddressPickContract().createIntent(app, 1));
        RecyclerView list = book.findViewById(R.id.rclView);
        // Both counts are waited for because the adapter can hold two items before the
        // RecyclerView has laid out two child views, and getChildAt(1) below needs the view
        // itself.
        until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        book.findViewById(R.id.btnNext).performClick();
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        // The contract reads the result the way the order screen reads it, so this checks the
        // extras it writes as well as the id.
        CustomerAddress chosen = new AddressPickContract().parseResult(shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals(2, chosen.getId());
    }
}
