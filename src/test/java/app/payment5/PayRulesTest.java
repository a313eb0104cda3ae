/*
 * Checks PaymentViewModel and WalletViewModel against StubServer, with each test signed in as
 * "token-1" on the Robolectric application. A test starts a request and waits with Settle.until
 * for the view model's LiveData to be set. It then checks the result's type and value. submit and
 * transactionCode are shared with PaymentTest. One test swaps the static PaymentApiHolder.momoApi
 * for a recording function and puts null back in finally, so later tests find the holder empty.
 */
package app.payment5;

import static app.payment5.PaymentTest.submit;
import static app.payment5.PaymentTest.transactionCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.NetworkErrorResult;
import app.result.SuccessResult;
import app.wallet.WalletViewModel;
import payment.PaymentApiHolder;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.MomoPaymentData;
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest;

/** The rules payments rest on: only the gateway makes a payment paid, and failed or unknown lookups. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PayRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void anUnpaidTransactionStaysUnpaidWhateverTheAppReports() {
        PaymentViewModel vm = new PaymentViewModel(app);
        // A code issued by the server is used, so the status comes from the server's record of it.
        vm.selectedCode = transactionCode(vm);
        // submit hands over the app's "Completed" report, yet the status returned stays "Unpaid".
        assertEquals("Unpaid", submit(vm, "Completed"));
    }

    @Test
    public void aCodeTheWalletDoesNotKnowHasNoTransaction() {
        PaymentViewModel vm = new PaymentViewModel(app);
        vm.checkShopeePayTransaction(150000L, "TX404");
        until(() -> vm.serviceState.getValue() != null);
        // The lookup succeeds, giving a SuccessResult, yet carries no transaction: an unknown code
        // is an empty answer, not an error.
        assertNull(((CheckTransactionShopeePayResponse) ((SuccessResult) vm.serviceState.getValue()).value).getTransaction());
    }

    @Test
    public void withTheBackendDownNoCodeIsIssuedAndTheWalletReportsTheError() {
        StubServer.stop();
        PaymentViewModel vm = new PaymentViewModel(app);
        vm.getTransactionCode(new TransactionCodeRequest(150000.0, "VND", "Payment", "ShopeePay", "SHOPEEPAY", null, null,
                501, "MKOrderCallInstant", 0, "", null, null, null));
        until(() -> vm.paymentOptionsState.getValue() != null);
        // assertSame checks for the one shared NetworkErrorResult object, so any other failure
        // result fails here.
        assertSame(NetworkErrorResult.INSTANCE, vm.paymentOptionsState.getValue());

        WalletViewModel wallet = new WalletViewModel(app);
        wallet.loadWallet();
        until(() -> wallet.getError().getValue() != null);
        assertNotNull(wallet.getError().getValue());
        // After the failure the wallet is not loading and has no result, only an error.
        assertEquals(Boolean.FALSE, wallet.getLoading().getValue());
        assertNull(wallet.getResult().getValue());
    }

    @Test
    public void aMomoPaymentIsSentToTheGateway() throws InterruptedException {
        PaymentViewModel vm = new PaymentViewModel(app);
        MomoPaymentData momo = new MomoPaymentData("MOMO-STAND-IN", "DH021", 250000L, "0912345678", "momo-token",
                "Máy đo huyết áp", null, "VelsaRen", null, null, null);
        List<MomoPaymentData> sent = new ArrayList<>();
        // The gateway stand-in takes the request and answers nothing (the payment stays unpaid).
        PaymentApiHolder.momoApi = (data, continuation) -> {
            // Each call is recorded, and returning null completes it with no answer.
            sent.add(data);
            return null;
        };
        try {
            // runBlocking runs the suspend function on the test thread until it returns, which
            // plain Java cannot do by calling it directly.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> MomoPaymentCoroutineKt.MomoPaymentCoroutine(vm, momo, continuation));
        } finally {
            // The holder is static, so it is reset even when the call throws.
            PaymentApiHolder.momoApi = null;
        }
        // Exactly one request reached the gateway, and it is the same object that was built above.
        assertEquals(List.of(momo), sent);
    }
}
