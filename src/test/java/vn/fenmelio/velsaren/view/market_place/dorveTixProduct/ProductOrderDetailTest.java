package vn.fenmelio.velsaren.view.market_place.dorveTixProduct;

import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dorvetix.finished.CompletePaymentFragment;
import app.ui.dialog.ErrorInfoDialog;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** A paid product order's detail (DetailMedicalProductOrderActivity), opened from the paid orders' list. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductOrderDetailTest {
    private Application app;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPaidOrderShowsItsProductsPaymentAndStatusHistory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CompletePaymentFragment.factory.newInstance(0, 10)).commitNow();
        until(() -> Launcher.row(host.getWindow().getDecorView(), "Nhiệt kế điện tử") != null);
        Launcher.row(host.getWindow().getDecorView(), "Nhiệt kế điện tử").performClick();

        Activity detail = Launcher.start(Launcher.nextStarted(app, host));
        until(() -> Launcher.visibleTexts(detail).contains("Đã giao hàng"));
        until(() -> Launcher.visibleTexts(detail).contains("Nhà thuốc An Khang"));
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Nhiệt kế điện tử"));
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Ví điện tử"));
    }

    @Test
    public void anOrderTheServerDoesNotKnowShowsTheError() {
        FragmentActivity detail = (FragmentActivity) Launcher.start(new Intent(app, DetailMedicalProductOrderActivity.class).putExtra("orderId", 99));
        until(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof ErrorInfoDialog);
    }
}
