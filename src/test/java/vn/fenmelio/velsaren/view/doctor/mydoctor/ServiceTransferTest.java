/*
 * Opens ServiceTransferActivity while nothing is owed and checks the transfer guide. The test
 * takes the SyntaxTransfer LiveData from the BankTransferViewModel scoped to the fragment in
 * R.id.main. It waits until that LiveData has a value and the account number is on screen. With an
 * empty list of payments due, the service name and price stay empty, while the bank and account
 * lines still show.
 */
package vn.fenmelio.velsaren.view.doctor.mydoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import payment.BankTransferViewModel;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.doctor.model.SyntaxTransfer;

/**
 * Paying a private-doctor service by bank transfer (ServiceTransferActivity, as the payment methods
 * screen opens it, with BankTransferInfoFragment): the account to pay into, and no bill while the user owes
 * no transfer (MainShellTest.aServiceBannerSellsTheFormPickedAtItsPrice shows the bills due).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ServiceTransferTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void withNoTransferDueTheGuideShowsNoBillAndTheAccountToPayInto() {
        FragmentActivity guide = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), ServiceTransferActivity.class));
        // ViewModelProvider on the hosted fragment returns the instance scoped to that fragment,
        // which is the one the fragment fills. An activity-scoped provider would give a separate
        // instance.
        LiveData<SyntaxTransfer> bills = new ViewModelProvider(guide.getSupportFragmentManager().findFragmentById(R.id.main))
                .get(BankTransferViewModel.class).getSyntaxTransfer();
        // Waiting for both the bills and the account text keeps the later assertions from reading
        // a half-loaded screen.
        until(() -> bills.getValue() != null && Launcher.visibleTexts(guide).contains("0123456789"));

        List<String> texts = Launcher.visibleTexts(guide);
        assertTrue(bills.getValue().getNeedPayments().isEmpty());
        // With no payment due, the name and price fields must stay as empty strings.
        assertEquals("", ((TextView) guide.findViewById(R.id.tvServiceName)).getText().toString());
        assertEquals("", ((TextView) guide.findViewById(R.id.tvPrice)).getText().toString());
        assertTrue(texts.toString(), texts.contains("Vietcombank"));
        assertTrue(texts.toString(), texts.contains("0123456789"));
    }
}
