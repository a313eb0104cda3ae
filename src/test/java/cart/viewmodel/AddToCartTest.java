package cart.viewmodel;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.AppGlobals;
import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;

/** Adding a product to the cart from its page (DetailProductActivity's AddProductDialogFragment). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AddToCartTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        AppGlobals.pendingEvents.clear();
    }

    @Test
    public void theChosenQuantityGoesIntoTheCartTheCartScreenShows() {
        Activity page = Launcher.start(DetailProductActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        until(() -> Launcher.visibleTexts(page).contains("Vitamin C 500mg"));
        page.findViewById(R.id.btnAddToCart).performClick();
        ShadowLooper.idleMainLooper();
        AddProductDialogFragment dialog = (AddProductDialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AddProductDialogFragment).findFirst().get();
        dialog.requireView().findViewById(R.id.imvAddProduct).performClick();
        dialog.requireView().findViewById(R.id.btnAddToShoppingCart).performClick();
        ShadowLooper.idleMainLooper();

        // OrderProductFragment, the booking and the badge read the cart from AppGlobals.pendingEvents.
        assertEquals(1, AppGlobals.pendingEvents.size());
        assertEquals(1, AppGlobals.pendingEvents.get(0).getId());
        assertEquals(2, AppGlobals.pendingEvents.get(0).getItemAddToShoppingCart());
    }
}
