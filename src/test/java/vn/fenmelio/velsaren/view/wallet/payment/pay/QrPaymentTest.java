/*
 * Tests the scan step of PaymentActivity under Robolectric. Starting the activity launches
 * ScanQRCodeActivity, and scanned plays that activity's result back with the given QR_CONTENT. A
 * valid clinic code leads to ConfirmPaymentFragment. Any other text leads to ErrorQrDialog, whose
 * retry button returns to ScanQrFragment and starts the scanner again. A cancelled scan leaves
 * ScanQrFragment in place. showConfirmDialog is called directly to reach NotEnoughMoneyDialog and
 * its top-up button.
 */
package vn.fenmelio.velsaren.view.wallet.payment.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import dialogs.ErrorQrDialog;
import dialogs.NotEnoughMoneyDialog;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Paying a clinic by QR from the wallet tab (PaymentActivity): the scan (ScanQRCodeActivity) gives the code,
 * the clinic's payment page opens for the amount; a code that is no payment QR asks to scan again (ErrorQrDialog);
 * short of money (NotEnoughMoneyDialog, as BasePaymentActivity.showConfirmDialog shows it) the wallet can be topped up;
 * closing the scanner gives no code and leaves the scan step.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class QrPaymentTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private static Fragment step(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static void scanned(FragmentActivity activity, String content) {
        // Consumes the scanner intent that PaymentActivity started on creation and checks its
        // class by name before handing back the result.
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.activity.ScanQRCodeActivity", scan.getComponent().getClassName());
        Shadows.shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("QR_CONTENT", content));
        // Lets the activity handle the result before the caller waits for the next step.
        Launcher.idle();
    }

    @Test
    public void scanAClinicsCodeAndItsPaymentPageOpens() {
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        scanned(activity, "{\"clientCode\": \"VR\", \"clinicCode\": \"CL002\", \"currencyCode\": \"VND\"}");
        // The clinic's page loads asynchronously, so the test waits for the fragment and its view
        // before reading the clinic name.
        until(() -> step(activity) instanceof ConfirmPaymentFragment && step(activity).getView() != null);
        assertEquals("Phòng khám VelsaRen Ba Đình",
                ((TextView) step(activity).requireView().findViewById(R.id.tvClinicName)).getText().toString());
    }

    @Test
    public void aCodeThatIsNoPaymentQrAsksToScanAgain() {
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        // Text that is not the JSON form a payment QR carries.
        scanned(activity, "https://example.org/not-a-payment");
        // The dialog is added asynchronously and is not looked up by container, so the test
        // searches all fragments of the manager for it.
        until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorQrDialog));
        ErrorQrDialog dialog = (ErrorQrDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorQrDialog).findFirst().get();
        dialog.requireView().findViewById(R.id.btnRetry).performClick();
        Launcher.idle();
        // Retry must leave ScanQrFragment as the step and start the scanner again. The first
        // scanner intent was already consumed by scanned, so the next started intent is the new
        // one.
        assertTrue(step(activity) instanceof ScanQrFragment);
        assertEquals("vn.fenmelio.velsaren.view.activity.ScanQRCodeActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whenTheMoneyIsShortTheUserCanTopUpTheWallet() {
        PaymentActivity activity = (PaymentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        // Drops the scanner intent started on creation, so that the next started intent read later
        // is the top-up and not the scan.
        Shadows.shadowOf(activity).getNextStartedActivity();
        // Called directly, with no scan or amount, to reach the dialog on its own.
        activity.showConfirmDialog();
        Launcher.idle();
        NotEnoughMoneyDialog dialog = (NotEnoughMoneyDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotEnoughMoneyDialog).findFirst().get();
        dialog.requireView().findViewById(R.id.btnTopUp).performClick();
        Launcher.idle();
        assertEquals("vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The dialog must be gone once top-up has been chosen.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NotEnoughMoneyDialog));
    }

    @Test
    public void closingTheScannerReturnsNoCode() {
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class));
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        // The scanner itself is run here. Its close button must finish it with RESULT_CANCELED.
        Activity scanner = Launcher.start(scan);
        scanner.findViewById(R.id.btnClose).performClick();
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(scanner).getResultCode());
        // Robolectric does not deliver the scanner's result to the caller, so the same cancelled
        // result is handed back by hand.
        Shadows.shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, null);
        Launcher.idle();
        assertTrue(step(activity) instanceof ScanQrFragment);
    }
}
