/*
 * Launches the instant call payment page with a call built the way the register screen builds it,
 * then reads the view model of its payment fragment. The wait is on the voucher request, and the
 * payment options are expected to be loaded by then. The options and the specialty ids are checked
 * from the same view model.
 */
package vn.fenmelio.velsaren.view.brivevel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.brivevel.payment.BriveVelPaymentArgs;
import app.payment5.PaymentMethodFragment;
import app.payment5.PaymentViewModel;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.BriveVelProduct;

/**
 * The payment page of an instant call (BriveVelPaymentActivity, as RegisterBriveVelActivity's submit opens it):
 * it loads the call's payment options from the backend, and the voucher check it prepares carries the call's
 * specialties.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class InstantCallPaymentPageTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void thePageLoadsTheCallsPaymentOptionsAndItsSpecialtiesGoWithTheVoucher() {
        BriveVelProduct product = new Gson().fromJson("{\"mkProductId\": 7, \"mkProductCode\": \"CALL_INSTANT\", \"basePrice\": 150000}",
                BriveVelProduct.class);
        // The int array {9, 4} holds the call's specialties. They are expected to reach the
        // voucher check in the same order, as List.of(9, 4).
        BriveVelPaymentArgs call = new BriveVelPaymentArgs(product, new int[] {9, 4}, List.of(), "Đau họng");
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(),
                BriveVelPaymentActivity.class).putExtra("data", call));
        // The fragment in paymentContainer exposes the view model. Its fields are read directly,
        // not through LiveData.
        PaymentViewModel vm = ((PaymentMethodFragment) activity.getSupportFragmentManager().findFragmentById(R.id.paymentContainer)).getViewModel();

        until(() -> vm.voucherRequest != null);
        assertNotNull("no payment options loaded", vm.preTransInfo);
        assertEquals("MKOrderCallInstant", vm.preTransInfo.getObjectSourceType());
        // Four payment methods are expected for the MKOrderCallInstant source type.
        assertEquals(4, vm.preTransInfo.getPaymentMethods().size());
        assertEquals(List.of(9, 4), vm.voucherRequest.getVerifyData().getMedicalDomainTypeIds());
    }
}
