/*
 * Pays an instant-call order with ShopeePay against the stub server. A transaction code is fetched
 * first. Then the ShopeePay order is created and the wallet status is checked before and after the
 * stub marks the code paid. Finally the transaction is submitted as Completed. The package-private
 * static helpers are shared with PayRulesTest, and each one calls a PaymentViewModel method, then
 * waits for the LiveData field that method fills.
 */
package app.payment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.ShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest;
import vn.fenmelio.velsaren.payment.model.TransactionCodeResponse;
import vn.fenmelio.velsaren.payment.model.TransactionRequest;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;

/**
 * Paying an order by ShopeePay as BasePaymentActivity drives it: a transaction code, the ShopeePay
 * order, the check on return from the wallet app (unpaid, then paid), and the transaction closed.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PaymentTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * Requests a 150000 VND ShopeePay code for service 501 and returns it. The assertion message
     * shows the failing state when the result is not a SuccessResult.
     */
    static String transactionCode(PaymentViewModel vm) {
        vm.getTransactionCode(new TransactionCodeRequest(150000.0, "VND", "Payment", "ShopeePay", "SHOPEEPAY", null, null,
                501, "MKOrderCallInstant", 0, "", null, null, null));
        // paymentOptionsState is not reset here, so this helper relies on being the first user of
        // that field in a fresh view model.
        until(() -> vm.paymentOptionsState.getValue() != null);
        Object state = vm.paymentOptionsState.getValue();
        assertTrue(String.valueOf(state), state instanceof SuccessResult);
        return ((TransactionCodeResponse) ((SuccessResult) state).value).getTransactionCode();
    }

    static int shopeePayStatus(PaymentViewModel vm) {
        // Cleared first so until waits for this check's answer rather than returning the previous
        // one at once.
        vm.serviceState.setValue(null);
        vm.checkShopeePayTransaction(150000L, vm.selectedCode);
        until(() -> vm.serviceState.getValue() != null);
        // The result is read from serviceState on return, so callers get the status of
        // vm.selectedCode at this moment.
        return ((CheckTransactionShopeePayResponse) ((SuccessResult) vm.serviceState.getValue()).value).getTransaction().getStatus();
    }

    static String submit(PaymentViewModel vm, String status) {
        // Cleared for the same reason as in shopeePayStatus, so repeated submits each wait for
        // their own response.
        vm.voucherState.setValue(null);
        // The status argument is what the app claims; the response carries the status the server
        // decided.
        vm.submitTransaction(new TransactionRequest("ShopeePay", "Payment", 150000.0, status, vm.selectedCode, null, null, null,
                false, "MKOrderCallInstant", 501, 0, "", null));
        until(() -> vm.voucherState.getValue() != null);
        Object state = vm.voucherState.getValue();
        assertTrue(String.valueOf(state), state instanceof SuccessResult);
        return ((TransactionResponse) ((SuccessResult) state).value).getStatus();
    }

    @Test
    public void payAnOrderWithShopeePay() {
        PaymentViewModel vm = new PaymentViewModel(RuntimeEnvironment.getApplication());
        vm.selectedCode = transactionCode(vm);
        // TX1 is the first code the stub hands out, and later steps mark and check it by that
        // value.
        assertEquals("TX1", vm.selectedCode);

        vm.payAutoShoppe("MKOrderCallInstant");
        // The ShopeePay order arrives through discountState, so that field is the one to wait on.
        until(() -> vm.discountState.getValue() != null);
        ShopeePayResponse order = (ShopeePayResponse) ((SuccessResult) vm.discountState.getValue()).value;
        assertEquals("shopeepay://pay/SP1", order.getRedirectUrlHttp());
        // Status 2 is what the stub reports for the code before it is marked paid.
        assertEquals(2, shopeePayStatus(vm));

        // markPaid returns true only when the stub knows TX1, which shows the code was issued by
        // the stub itself.
        assertTrue(StubServer.markPaid("TX1"));
        // After the mark, the same check reports 3, and only then does a Completed submit come
        // back Completed.
        assertEquals(3, shopeePayStatus(vm));
        assertEquals("Completed", submit(vm, "Completed"));
    }
}
