/*
 * Drives the product screen against the stub server in a fixed order: it waits for the full list
 * and the category tabs, taps one tab to filter, then types a search word. Each step waits for the
 * screen to settle before it asserts, because each step depends on the one before it.
 */
package app.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.product.ProductActivity;

/**
 * The health-product shop (ProductActivity, as the home's hot-deal strip opens it): all products with their photos
 * first, the category tabs by name, a tab's products, and a search that finds nothing.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ProductCatalogueTest {

    @Before
    public void signedIn() {
        // Adds one category and two products, both coded 'TPCN', to what the stub server already
        // holds. The product and tab named Vitamin are not added here, so the assertions below
        // rely on the server's existing data.
        Launcher.signIn("token-1");
        StubServer.collection("categories").add(JsonParser.parseString("{'id': 2, 'categoryCode': 'TPCN', 'categoryName': 'Thực phẩm chức năng'}"));
        StubServer.collection("products").add(JsonParser.parseString("{'id': 2, 'productNameDisplay': 'Omega 3 Fish Oil', 'productCategoryCodes': 'TPCN',"
            + " 'price': 250000, 'priceDisplay': '250.000đ', 'urls': [{'url': 'https://example.invalid/omega3.png', 'priority': 1}], 'tags': []}"));
        StubServer.collection("products").add(JsonParser.parseString("{'id': 3, 'productNameDisplay': 'Canxi D3', 'productCategoryCodes': 'TPCN',"
            + " 'price': 120000, 'priceDisplay': '120.000đ', 'urls': [{'url': 'https://example.invalid/canxi.png', 'priority': 1}], 'tags': []}"));
    }

    @Test
    public void theShopListsAllThenATabsProductsAndFindsNothingForAWrongWord() {
        // An empty keyword opens the shop with no search applied, so every product is listed.
        Activity shop = Launcher.start(ProductActivity.newIntent(RuntimeEnvironment.getApplication(), ""));
        View products = shop.findViewById(R.id.rvProduct);
        // Waits for all three names at once, because the rows appear only after the server
        // replies.
        until(() -> Launcher.visibleTexts(products).containsAll(List.of("Vitamin C 500mg", "Omega 3 Fish Oil", "Canxi D3")));
        assertTrue(Launcher.visibleTexts(products).containsAll(List.of("Vitamin C 500mg", "Omega 3 Fish Oil", "Canxi D3")));
        View tabs = shop.findViewById(R.id.rvCategory);
        until(() -> Launcher.visibleTexts(tabs).size() == 2);
        // The tab already on the server comes before the one added in setup, so tabs appear in
        // stored order.
        assertEquals(List.of("Vitamin", "Thực phẩm chức năng"), Launcher.visibleTexts(tabs));

        // Both seeded products carry the tapped tab's code, so they stay visible throughout. The
        // wait therefore watches for Vitamin to disappear; waiting for the two seeded names would
        // pass before the filter runs.
        Launcher.row(tabs, "Thực phẩm chức năng").performClick();
        until(() -> !Launcher.visibleTexts(products).contains("Vitamin C 500mg"));
        assertTrue(Launcher.visibleTexts(products).containsAll(List.of("Omega 3 Fish Oil", "Canxi D3")));
        assertFalse(Launcher.visibleTexts(products).contains("Vitamin C 500mg"));

        ((EditText) shop.findViewById(R.id.edtInputKeyWord)).setText("aspirin");
        // tvNotFound becoming visible is the sign that the search returned nothing. This wait
        // passes its own limit of 4000, a longer span than the other waits.
        until(() -> shop.findViewById(R.id.tvNotFound).getVisibility() == View.VISIBLE, 4000);
        assertTrue(Launcher.visibleTexts(shop).contains(shop.getString(R.string.no_data)));
    }
}
