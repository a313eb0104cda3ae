package vn.fenmelio.velsaren.view.doctor.mydoctor;

import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;

/**
 * Paying a private-doctor service by bank transfer (ServiceTransferActivity, as the payment methods
 * screen opens it, with BankTransferInfoFragment): the service to pay and the account to pay into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceTransferTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theGuideShowsTheServiceToPayAndTheAccountToPayInto() {
        Activity guide = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), ServiceTransferActivity.class));
        until(() -> Launcher.visibleTexts(guide).contains("Gói khám tim mạch") && Launcher.visibleTexts(guide).contains("0123456789"));

        List<String> texts = Launcher.visibleTexts(guide);
        assertTrue(texts.toString(), texts.contains("Gói khám tim mạch"));
        assertTrue(texts.toString(), texts.contains("500.000đ"));
        assertTrue(texts.toString(), texts.contains("Vietcombank"));
        assertTrue(texts.toString(), texts.contains("0123456789"));
    }
}
