/*
 * Checks that the specialty ids of an instant call reach the voucher check on the payment page.
 * The test starts the payment activity with BriveVelPaymentArgs for a 150000 product. It then
 * feeds the page's view model the order and a pre-transaction response by hand, and adds a
 * voucher. A different payment method is returned from the method picker. After the page settles,
 * the view model's voucher request must still carry the ids 9 and 4. PromotionState is a shared
 * singleton, so the voucher is cleared after each test.
 */
package app.payment5;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.brivevel.payment.BriveVelPaymentArgs;
import app.promotion3.PromotionState;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.view.brivevel.payment.BriveVelPaymentActivity;

/**
 * The voucher of an instant call (BriveVelPaymentActivity's payment page): the call's specialties go with the
 * voucher check, also when another payment method is picked after the page has loaded.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class InstantCallVoucherTest {
    /**
     * Sign-in is repeated per test because the activity's requests need a signed-in user.
     */
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @After
    public void noVoucher() {
        // PromotionState.INSTANCE lives across tests; without this, KSK10 would still be applied
        // in the next test.
        PromotionState.INSTANCE.clearVoucherCodes();
    }

    @Test
    public void theCallsSpecialtiesGoWithTheVoucherAfterAnotherMethodIsPicked() {
        Gson gson = new Gson();
        // The int array {9, 4} holds the specialty ids that must reach the voucher check, in this
        // order.
        BriveVelPaymentArgs call = new BriveVelPaymentArgs(gson.fromJson("{\"mkProductId\": 7, \"mkProductCode\": \"CALL_INSTANT\", \"mkPropertyCode\": \"VIDEO15\", \"mkProductName\": \"Gọi bác sĩ\", \"productDescription\": \"\", \"basePrice\": 150000, \"basePriceDisplay\": \"150.000đ\"}",
                vn.fenmelio.velsaren.model.brivevel.BriveVelProduct.class), new int[] {9, 4}, List.of(), "Đau họng");
        // Launcher.start returns the started activity; the cast holds because
        // BriveVelPaymentActivity hosts support fragments.
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(),
                BriveVelPaymentActivity.class).putExtra("data", call));
        // The payment page is looked up in paymentContainer; the cast fails if another fragment
        // sits there.
        PaymentMethodFragment page = (PaymentMethodFragment) activity.getSupportFragmentManager().findFragmentById(R.id.paymentContainer);
        // the instant call's payment info, as ShowPaymentOptionAction loads it
        page.getViewModel().orderInfo = call;
        // Posting the response is what makes the page react as loaded; empty method lists keep the
        // page from showing any choices of its own.
        page.getViewModel().navigationEvent.setValue(gson.fromJson("{\"objectSourceType\": \"MKOrderCallInstant\","
                + " \"paymentMethods\": [], \"groupPaymentMethods\": []}", PreTransInfoResponse.class));
        // Lets the posted event and its follow-up work finish before the voucher is added.
        Launcher.idle();
        // Added after load, so the voucher applies to a page that is already showing.
        PromotionState.INSTANCE.addVoucherCode("KSK10", true);

        page.requireView().findViewById(R.id.viewPaymentMethod).performClick();
        // The click is expected to start a picker activity; its intent is needed so the result can
        // be routed back to it.
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("method",
                gson.fromJson("{\"id\": 4, \"code\": \"BANK_TRANSFER\", \"parentCode\": \"Transfer\", \"orderNeedPayments\": []}", PaymentMethod.class)));
        // Processes the picker result and any voucher re-check it starts before the assertion.
        Launcher.idle();
        // The int array {9, 4} must come through as a List in the same order.
        assertEquals(List.of(9, 4), page.getViewModel().voucherRequest.getVerifyData().getMedicalDomainTypeIds());
    }
}
