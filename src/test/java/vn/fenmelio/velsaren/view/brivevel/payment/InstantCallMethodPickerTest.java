package vn.fenmelio.velsaren.view.brivevel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.brivevel.payment.BriveVelPaymentArgs;
import app.payment5.PaymentMethodFragment;
import app.payment5.PaymentViewModel;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.BriveVelProduct;
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;

/**
 * The method picker of an instant call's payment page (MethodPaymentAvailableActivity, opened by the page's method
 * row): it lists the methods the backend offers for the call, and the one the user picks becomes the page's method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstantCallMethodPickerTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void thePickerListsTheCallsMethodsAndThePickedOneIsUsed() {
        BriveVelProduct product = new Gson().fromJson("{\"mkProductId\": 7, \"mkProductCode\": \"CALL_INSTANT\", \"basePrice\": 150000}",
                BriveVelProduct.class);
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(),
                BriveVelPaymentActivity.class).putExtra("data", new BriveVelPaymentArgs(product, new int[] {9}, List.of(), "Đau họng")));
        PaymentMethodFragment page = (PaymentMethodFragment) activity.getSupportFragmentManager().findFragmentById(R.id.paymentContainer);
        PaymentViewModel vm = page.getViewModel();
        until(() -> vm.preTransInfo != null);

        page.requireView().findViewById(R.id.viewPaymentMethod).performClick();
        Intent pick = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(MethodPaymentAvailableActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Launcher.start(pick);
        assertTrue(Launcher.visibleTexts(picker).toString(),
                Launcher.visibleTexts(picker).containsAll(List.of("Ví MoMo", "ShopeePay", "PayME", "Chuyển khoản / VietQR")));

        Launcher.row(picker.getWindow().getDecorView(), "ShopeePay").performClick();
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(activity).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        Launcher.idle();
        assertEquals("Shoppe", vm.selectedPaymentMethod.getParentCode());
    }
}
