/*
 * Drives DeleteAccountViewModel directly, without its activity, against the stub server after
 * signing in with token-1. fetchData must publish a SuccessResult holding ReasonsAndTerms with
 * exactly one term. Only then is a canceled status set and deleteAccount called. The test then
 * waits for the delete result and checks that no customer with id 1 is left in the stub server's
 * customers collection.
 */
package app.deleteaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.PaymentState;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.CanceledStatus;

/**
 * Account deletion as DeleteAccountActivity's steps drive it: the terms load (TermsAgreementFragment),
 * then the chosen reason is sent (DeleteAccountOtpFragment) and the account is gone.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DeleteAccountTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void readTheTermsThenDeleteTheAccount() {
        DeleteAccountViewModel vm = new DeleteAccountViewModel(RuntimeEnvironment.getApplication());
        vm.fetchData();
        // Both LiveData values start null, so polling until one is set is what waits for the
        // asynchronous call. The String.valueOf message prints a failure result if one arrives
        // instead of a SuccessResult.
        until(() -> vm.getFetchResultLive().getValue() != null);
        PaymentState terms = vm.getFetchResultLive().getValue();
        assertTrue(String.valueOf(terms), terms instanceof SuccessResult);
        assertEquals(1, ((ReasonsAndTerms) ((SuccessResult) terms).value).getTerms().size());

        // The canceled status is set before deleteAccount runs, following the screen's order of
        // steps.
        vm.setCanceledStatus(new CanceledStatus(0, "Không còn dùng", "VelsaRen.DeleteCustomer"));
        vm.deleteAccount();
        until(() -> vm.getDeleteResultLive().getValue() != null);
        PaymentState deleted = vm.getDeleteResultLive().getValue();
        assertTrue(String.valueOf(deleted), deleted instanceof SuccessResult);
        // The loop passes when no record with id 1 remains, and it also passes if the collection
        // is empty.
        for (JsonElement c : StubServer.collection("customers")) {
            assertTrue(c.getAsJsonObject().get("id").getAsInt() != 1);
        }
    }
}
