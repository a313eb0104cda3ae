/*
 * Shows each instant-consultation dialog and checks its text and its button. The ended and
 * start-service dialogs are built by their companion factories from a doctor name, put that name
 * into their message, and run the confirm callback once before dismissing. The suspended dialog
 * shows the title and message it is given, and its hotline button starts a dial intent. The last
 * test instead runs NextStepNavigator.handleServiceAvailability on a real ConversationActivity, so
 * the use-service dialog appears in the chat and confirming it leads to the marketplace payment
 * activity.
 */
package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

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

import app.brivevel.payment.ReOrderBriveVelContract;
import app.marketplace.call.NextStepNavigator;
import app.marketplace2.PaymentResultContract;
import shared.StringeePrefs;
import stubserver.StubServer;
import unnamed.ApiConfig;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.NextStepInChatEnum;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;

/**
 * The instant consultation's notices: the service ended (BriveVelEndedDialog, StartServiceDialog), the service
 * suspended (ServiceSuspendedDialog: the hotline), and the offer to use the paid service in the chat
 * (UseServiceDialog, opened by NextStepNavigator for CALL_INSTANT: confirming checks the order and goes on to
 * its payment). The first three have no caller in the first commit: they are opened as their factories build them.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BriveVelScreensTest {
    /**
     * A bare activity, built afresh before each test, whose fragment manager hosts the first three
     * dialogs.
     */
    private FragmentActivity host;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Reads a TextView from the dialog's window rather than from the fragment's view. It throws if
     * the id is missing or is not a TextView.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theEndedServiceNamesTheDoctorAndConfirmingRunsTheCallback() {
        BriveVelEndedDialog dialog = BriveVelEndedDialog.Companion.newInstance("BS. Lê Thu Hà");
        List<String> confirmed = new ArrayList<>();
        // Collecting into a list rather than setting a flag lets the later assert prove that the
        // callback ran exactly once.
        dialog.setOnConfirmCallback(() -> confirmed.add("ok"));
        dialog.show(host.getSupportFragmentManager(), null);
        // show() commits asynchronously, so the main looper must be idled before the dialog and
        // its views can be read.
        ShadowLooper.idleMainLooper();
        assertEquals("Dịch vụ giữa bạn với BS. Lê Thu Hà đã kết thúc.", text(dialog.getDialog(), R.id.tvFirstMessage));
        dialog.getDialog().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ok"), confirmed);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theStartServiceNoticeAsksToRenewAndOkRunsTheCallback() {
        StartServiceDialog dialog = StartServiceDialog.Companion.newInstance("BS. Lê Thu Hà");
        List<String> confirmed = new ArrayList<>();
        dialog.setOnConfirmCallback(() -> confirmed.add("ok"));
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        String message = text(dialog.getDialog(), R.id.tvMessage);
        // Only the start of the message is checked: the shared prefix string followed directly by
        // the doctor name.
        assertTrue(message, message.startsWith(host.getString(R.string.tv_dich_vu_giua_ban_voi) + "BS. Lê Thu Hà"));
        assertEquals(host.getString(R.string.tv_vui_long_gia_han_dich_vu), text(dialog.getDialog(), R.id.tvMessage2));
        dialog.getDialog().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ok"), confirmed);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aSuspendedServiceOffersTheHotline() {
        ServiceSuspendedDialog dialog = ServiceSuspendedDialog.Companion.newInstance("Dịch vụ tạm ngưng", "Vui lòng liên hệ tổng đài");
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("Dịch vụ tạm ngưng", text(dialog.getDialog(), R.id.tvTitle));
        assertEquals("Vui lòng liên hệ tổng đài", text(dialog.getDialog(), R.id.tvMessage));
        dialog.getDialog().findViewById(R.id.btnHotline).performClick();
        ShadowLooper.idleMainLooper();
        // The dial intent is read from the application's shadow, not from the host activity's
        // shadow.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:19000000", dial.getDataString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmingTheInstantServiceInTheChatChecksTheOrderAndOpensItsPayment() {
        Application app = RuntimeEnvironment.getApplication();
        MyMilatro.doInit(app);
        StringeePrefs.prefs = app.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
        // The first stored order's next step is set before the chat opens, so that the order check
        // made after confirming sees that step.
        StubServer.collection("mkOrders").get(0).getAsJsonObject().addProperty("nextStepEnum", "PrepareCreateMKService");
        ConversationActivity chat = (ConversationActivity) Launcher.start(new Intent(app, ConversationActivity.class).putExtra("convId", "conv-1"));
        // Registering straight on the ActivityResultRegistry with a key gives the navigator its
        // launchers after the activity has already started. Their callbacks ignore the results,
        // since only the started intent is checked.
        ActivityResultLauncher reOrder = chat.getActivityResultRegistry().register("reOrder", new ReOrderBriveVelContract(), r -> { });
        ActivityResultLauncher payment = chat.getActivityResultRegistry().register("payment", new PaymentResultContract(), r -> { });
        NextStepNavigator navigator = new NextStepNavigator(chat, reOrder, payment);
        // CALL_INSTANT is the next step whose handling the test expects to show UseServiceDialog.
        ServiceAvailabilityResponse availability = new ServiceAvailabilityResponse(true, true, true, "BS. Lê Thu Hà",
                NextStepInChatEnum.CALL_INSTANT, null, "LTH", "5", "1", "doctor-1", null, false);

        // The last argument is a Kotlin function, and returning null is how a Java lambda
        // satisfies its Unit result.
        NextStepNavigator.Companion.handleServiceAvailability(navigator, availability, new ApiConfig(), started -> null);
        ShadowLooper.idleMainLooper();
        UseServiceDialog dialog = (UseServiceDialog) chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UseServiceDialog).findFirst().get();
        dialog.getDialog().findViewById(R.id.btnOK).performClick();

        Intent[] next = new Intent[1];
        // The order check is asynchronous, so the test polls for up to 4000 ms for a started
        // activity. The one-element array lets the lambda hand back the intent it found.
        until(() -> (next[0] = Shadows.shadowOf(chat).getNextStartedActivity()) != null, 4000);
        assertFalse(dialog.isAdded());
        assertEquals("vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity", next[0].getComponent().getClassName());
    }
}
