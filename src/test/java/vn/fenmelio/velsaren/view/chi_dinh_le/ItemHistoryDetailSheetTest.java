/*
 * Shows a sample-taking order's detail sheet in a plain activity and drives it. The loaded order
 * fills the sheet's texts, and the nurse row starts the nurse screen. Cancel updates the stored
 * order, reports success to the listener and closes the sheet. An unknown order id shows an error
 * toast and hides cancel. The heard field records which listener callback ran last.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.nurinfo.NurseInformationActivity;

/** A sample-taking order's detail sheet, shown as its callers show it (ItemHistoryDetailSheet.newInstance(orderId) with a listener). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ItemHistoryDetailSheetTest {
    private FragmentActivity host;
    /**
     * Null until a callback runs; onSuccess sets it to true and onDismiss to false.
     */
    private final Boolean[] heard = {null};

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Order 31 has status New, allows cancelling the sample taking and has nurse id 5. The
        // test expects the cancel button to be shown for it.
        StubServer.collection("serviceOrders").add(JsonParser.parseString("{\"id\": 31, \"code\": \"SO31\", \"customerId\": 1,"
                + " \"serviceName\": \"Xét nghiệm máu tại nhà\", \"statusDisplay\": \"Đã phân công\", \"totalAmountDisplay\": \"450.000đ\","
                + " \"statusCode\": \"New\", \"isAllowCancelTakingSample\": true, \"assigneeInfo\": {\"id\": 5, \"name\": \"ĐD. Phạm Thu\", \"phone\": \"0901000005\"}}"));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ItemHistoryDetailSheet show(long orderId) {
        ItemHistoryDetailSheet sheet = ItemHistoryDetailSheet.newInstance(orderId);
        sheet.show(host.getSupportFragmentManager(), null);
        // The listener is set after show but before idle, so it is in place before the sheet's
        // pending work and any callback runs.
        sheet.setListener(new ItemHistoryDetailSheet.Listener() {
            @Override
            public void onSuccess() {
                heard[0] = true;
            }

            @Override
            public void onDismiss() {
                heard[0] = false;
            }
        });
        Launcher.idle();
        return sheet;
    }

    private static String text(ItemHistoryDetailSheet sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderShowsItsNurseOpensAndTheUserCancelsIt() {
        ItemHistoryDetailSheet sheet = show(31);
        // Waits, with the longer limit of 5000, for the service name, which shows the order has
        // loaded.
        until(() -> "Xét nghiệm máu tại nhà".equals(text(sheet, R.id.tvClinicName)), 5000);
        assertEquals("ĐD. Phạm Thu", text(sheet, R.id.tvNameNursing));
        assertEquals("450.000đ", text(sheet, R.id.tvTotalMoney));

        sheet.requireView().findViewById(R.id.llNurse).performClick();
        // The nurse row starts its activity from the host, so the started intent is read from the
        // host.
        Intent nurse = Launcher.nextStarted(RuntimeEnvironment.getApplication(), host);
        assertEquals(NurseInformationActivity.class.getName(), nurse.getComponent().getClassName());

        View cancel = sheet.requireView().findViewById(R.id.btnCancelAppointment);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Cancelling is asynchronous, so the test waits for a listener callback and then checks
        // that it was success.
        until(() -> heard[0] != null, 5000);
        assertEquals(Boolean.TRUE, heard[0]);
        // The stub server's order 31, its first entry, now has the status code Cancelled.
        assertEquals("Cancelled", StubServer.collection("serviceOrders").get(0).getAsJsonObject().get("statusCode").getAsString());
        Launcher.idle();
        // After the success callback the sheet dismisses itself, and the idle lets that removal
        // complete.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsTheErrorAndNoCancel() {
        ItemHistoryDetailSheet sheet = show(99);
        // Order 99 is not stored, so the load fails. Any non-empty toast text passes; the wording
        // is not checked.
        until(() -> ShadowToast.getLatestToast() != null, 5000);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.btnCancelAppointment).getVisibility());
    }
}
