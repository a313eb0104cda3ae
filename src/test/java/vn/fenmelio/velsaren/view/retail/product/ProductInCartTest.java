/*
 * Tests the hot-deal strip. A HotDealToDayView holding one product is placed in a bare activity,
 * and its row is tapped. The main looper is idled after each click so the dialog transaction runs
 * before the fragment list is read. The cart sheet must show the product's name, and its cart
 * button must remove it.
 */
package vn.fenmelio.velsaren.view.retail.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView;
import vn.fenmelio.velsaren.view.retail.model.Product;

/** A hot-deal product tapped in the home's "hot deal today" strip (HotDealToDayView) opens its cart sheet (ProductInCartDialog). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductInCartTest {
    @Test
    public void aHotDealOpensItsCartSheetAndTheCartButtonClosesIt() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HotDealToDayView strip = new HotDealToDayView(home);
        home.setContentView(strip);
        // Product is built by Gson, so fields missing from the JSON keep their defaults. An empty
        // urls list gives the product no images.
        strip.submit(List.of(new Gson().fromJson("{'id': 1, 'productName': 'Vitamin C 500mg', 'productNameDisplay': 'Vitamin C 500mg',"
            + " 'price': 85000, 'priceDisplay': '85.000đ', 'urls': []}", Product.class)));
        Launcher.row(strip, "Vitamin C 500mg").performClick();
        // Without idling, the sheet's fragment transaction would still be pending and getFragments
        // would be empty.
        ShadowLooper.idleMainLooper();

        // The sheet is the only fragment, so it sits at index 0.
        Fragment sheet = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(sheet), sheet instanceof ProductInCartDialog);
        assertEquals("Vitamin C 500mg", ((TextView) sheet.requireView().findViewById(R.id.tvName)).getText().toString());
        sheet.requireView().findViewById(R.id.btnCart).performClick();
        ShadowLooper.idleMainLooper();
        // isAdded turning false shows that the cart button dismissed the sheet.
        assertFalse(sheet.isAdded());
    }
}
