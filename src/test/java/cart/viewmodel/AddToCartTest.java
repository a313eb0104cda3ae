/*
 * Exercises the add-to-cart dialog opened from product 1's detail page and checks what lands in
 * AppGlobals.pendingEvents, the shared list the cart is kept in. openAddDialog launches the page,
 * waits for the product name to render and taps the button. It then idles the main looper so the
 * dialog fragment is attached before it is looked up. Each test then sets a quantity, confirms,
 * and idles again before reading the cart.
 */
package cart.viewmodel;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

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
        // pendingEvents is static and outlives a test, so it is emptied first. Otherwise items
        // left by another test would change the size checks.
        AppGlobals.pendingEvents.clear();
    }

    /** Opens the product page of product 1 and taps its add-to-cart button. */
    private static AddProductDialogFragment openAddDialog() {
        Activity page = Launcher.start(DetailProductActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        until(() -> Launcher.visibleTexts(page).contains("Vitamin C 500mg"));
        page.findViewById(R.id.btnAddToCart).performClick();
        // The dialog is attached by a fragment transaction that only runs once the main looper is
        // idled. Without this, the stream below finds nothing and get() throws.
        ShadowLooper.idleMainLooper();
        return (AddProductDialogFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AddProductDialogFragment).findFirst().get();
    }

    @Test
    public void theChosenQuantityGoesIntoTheCartTheCartScreenShows() {
        AddProductDialogFragment dialog = openAddDialog();
        // One tap on the add control raises the quantity to the 2 that the last assertion expects.
        dialog.requireView().findViewById(R.id.imvAddProduct).performClick();
        dialog.requireView().findViewById(R.id.btnAddToShoppingCart).performClick();
        ShadowLooper.idleMainLooper();

        // OrderProductFragment, the booking and the badge read the cart from AppGlobals.pendingEvents.
        assertEquals(1, AppGlobals.pendingEvents.size());
        assertEquals(1, AppGlobals.pendingEvents.get(0).getId());
        assertEquals(2, AppGlobals.pendingEvents.get(0).getItemAddToShoppingCart());
    }

    @Test
    public void deletingTheOneOf100LeavesOneNotZero() {
        AddProductDialogFragment dialog = openAddDialog();
        EditText quantity = dialog.requireView().findViewById(R.id.tvCountProduct);
        quantity.setText("100");
        // Deleting the first character of 100 leaves 00. The field turns that into 1, not 0, and
        // the item then goes into the cart with quantity 1.
        quantity.getText().delete(0, 1);
        assertEquals("1", quantity.getText().toString());
        dialog.requireView().findViewById(R.id.btnAddToShoppingCart).performClick();
        // Idling lets the click's work on the main thread finish before the cart is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, AppGlobals.pendingEvents.size());
        assertEquals(1, AppGlobals.pendingEvents.get(0).getItemAddToShoppingCart());
    }
}
