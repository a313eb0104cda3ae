/*
 * Tests a product page opened by id. The before-hook seeds product 3 with two photos and brand,
 * origin and SKU fields. The first test waits for the SKU to show, then checks the labels and
 * values, and checks that the chosen photo moves on a tap. The chosen photo's marker is followed
 * by drawable identity. The second test opens an unknown id and expects an error dialog and an
 * empty info table.
 */
package vn.fenmelio.velsaren.view.retail.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ui.dialog.ErrorInfoDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/** A health product's page (DetailProductActivity): its photo strip and its brand, origin and SKU table. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductDetailPageTest {
    private Application app;

    @Before
    public void signedIn() {
        // Set before each test and shared by both tests to build the page intent.
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        // JsonParser.parseString is lenient, so the single-quoted JSON parses. The two url
        // entries, with priorities 1 and 2, give the strip its two rows.
        StubServer.collection("products").add(JsonParser.parseString("{'id': 3, 'productName': 'Omega 3 Fish Oil',"
                + " 'productNameDisplay': 'Omega 3 Fish Oil', 'price': 250000, 'priceDisplay': '250.000đ',"
                + " 'productBrand': 'DHG Pharma', 'madeIn': 'Việt Nam', 'sku': 'OMG-3',"
                + " 'urls': [{'url': '', 'priority': 1}, {'url': '', 'priority': 2}]}"));
    }

    @Test
    public void thePageShowsTheProductsFactsAndATappedPhotoIsTheChosenOne() {
        Activity page = Launcher.start(DetailProductActivity.createIntent(app, 3));
        until(() -> Launcher.visibleTexts(page).contains("OMG-3"));
        List<String> texts = Launcher.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Omega 3 Fish Oil", "250.000đ",
                "Trademark", "DHG Pharma", "Made in", "Việt Nam", "Sku", "OMG-3")));

        RecyclerView strip = page.findViewById(R.id.rvThumbnail);
        until(() -> strip.getChildCount() == 2);
        // The chosen row's indicator background is held by reference. Both checks here use
        // identity, not equality.
        Drawable chosen = strip.getChildAt(0).findViewById(R.id.indicator).getBackground();
        assertNotSame(chosen, strip.getChildAt(1).findViewById(R.id.indicator).getBackground());

        strip.getChildAt(1).performClick();
        // The strip is rebound after the tap, so its rows are read once it has laid them out again.
        until(() -> strip.getChildCount() == 2 && strip.getChildAt(1).findViewById(R.id.indicator).getBackground() == chosen);
        // After the tap, the same drawable instance is on the second row, and the first row no
        // longer has it.
        assertSame(chosen, strip.getChildAt(1).findViewById(R.id.indicator).getBackground());
        assertNotSame(chosen, strip.getChildAt(0).findViewById(R.id.indicator).getBackground());
    }

    @Test
    public void aProductTheShopDoesNotKnowShowsTheError() {
        FragmentActivity page = (FragmentActivity) Launcher.start(DetailProductActivity.createIntent(app, 99));
        // The wait ends when any fragment appears, so the first fragment must be the error dialog.
        until(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof ErrorInfoDialog);
        // No info rows are laid out for an unknown product.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rvInfo)).getChildCount());
    }
}
