package app.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.model.ProductResponse;

/** The health-product shop (ProductFragment): its categories, a search, and a product's detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductCatalogueTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        StubServer.collection("categories").add(JsonParser.parseString("{'id': 2, 'categoryCode': 'TPCN', 'categoryName': 'Thực phẩm chức năng'}"));
        StubServer.collection("products").add(JsonParser.parseString("{'id': 2, 'productName': 'Omega 3 Fish Oil', 'productCategoryCodes': 'TPCN',"
                + " 'price': 250000, 'priceDisplay': '250.000đ'}"));
    }

    @Test
    public void theShopListsCategoriesFindsAProductAndShowsIt() {
        ProductViewModel vm = new ProductViewModel(app);
        vm.fetchCategories();
        Settle.until(() -> vm.getCategoriesLiveData().getValue() != null);
        assertEquals(2, vm.getCategoriesLiveData().getValue().size());
        assertEquals("Thực phẩm chức năng", vm.getCategoriesLiveData().getValue().get(1).getCategoryName());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());

        vm.searchProducts("omega", "TPCN");
        Settle.until(() -> vm.getSearchLiveData().getValue() != null);
        assertTrue(String.valueOf(vm.getSearchLiveData().getValue()), vm.getSearchLiveData().getValue() instanceof SuccessResult);
        ProductResponse found = (ProductResponse) ((SuccessResult) vm.getSearchLiveData().getValue()).value;
        assertEquals(1, found.getItems().size());
        assertEquals(2, found.getItems().get(0).getId());

        vm.fetchDetailProduct(2);
        Settle.until(() -> vm.getDetailLiveData().getValue() != null);
        Product product = (Product) ((SuccessResult) vm.getDetailLiveData().getValue()).value;
        assertEquals("Omega 3 Fish Oil", product.getProductName());
        assertEquals(250000.0, product.getPrice(), 0.0);
    }
}
