/*
 * Runs the home care flow against the StubServer after signing in with a token. The first test
 * chains three view models. HomeCareViewModel loads categories and searches products,
 * HomeCareDetailViewModel loads the one product found by its id, and PaymentViewModel submits an
 * order whose record in the orders collection is then checked field by field. The second test
 * sends a DetailHomeCare banner through ScreenNameNavigator and checks that the started intent
 * carries the product.
 */
package homecare2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.home.ScreenNameNavigator;
import app.homecare.HomeCareDetailViewModel;
import app.homecare.payment.PaymentMetadata;
import app.homecare.payment.PaymentViewModel;
import kotlin.Unit;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.homecare.HomeCareCategory;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;
import vn.fenmelio.velsaren.view.homecare.detail.HomeCareServiceActivity;
import vn.fenmelio.velsaren.view.homecare.home.HomeCareActivity;

/**
 * Home care as HomeCareActivity, HomeCareServiceActivity and the payment confirmation drive it: the
 * categories and a search of the services, one service in detail, then the order for it.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomeCareTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void findAHomeCareServiceAndOrderIt() {
        HomeCareViewModel list = new HomeCareViewModel(app);
        list.loadCategories();
        until(() -> list.getCategories().getValue() != null);
        assertEquals("Điều dưỡng tại nhà", ((List<HomeCareCategory>) list.getCategories().getValue()).get(0).getCategoryName());
        // The search is expected to match a single product, and loading must be back to false once
        // the results are posted.
        list.searchProducts("trị liệu");
        until(() -> list.getProducts().getValue() != null);
        List<HomeCareProduct> found = (List<HomeCareProduct>) list.getProducts().getValue();
        assertEquals(1, found.size());
        assertEquals(Boolean.FALSE, list.getLoading().getValue());

        HomeCareDetailViewModel detail = new HomeCareDetailViewModel(app);
        // The found product's id is the one the order below stores as productId 2.
        detail.loadProduct(found.get(0).getId());
        until(() -> detail.getProduct().getValue() != null);
        HomeCareProduct product = (HomeCareProduct) detail.getProduct().getValue();
        assertEquals("Vật lý trị liệu tại nhà", product.getProductName());

        PaymentViewModel pay = new PaymentViewModel(app);
        // The metadata carries the product id and name, an amount of 400000 and the product's own
        // price display.
        pay.setMetadata(new PaymentMetadata(product.getId(), null, product.getProductName(), 400000, product.getPriceDisplay(), null));
        // The argument 1 ends up as the stored order's customerAddressId.
        pay.submitOrder(1);
        until(() -> pay.getResponseLiveData().getValue() != null);
        // If no response arrived, the failure message shows the error live data.
        assertNotNull(String.valueOf(pay.getErrorLiveDataView().getValue()), pay.getResponseLiveData().getValue());
        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        // The response's orderRequestId is the id the server gave the stored order, while the
        // order's own orderRequestId field holds -1.
        assertEquals(order.get("id").getAsString(), pay.getResponseLiveData().getValue().getOrderRequestId());
        assertEquals(2, order.get("productId").getAsInt());
        assertEquals(1, order.get("customerAddressId").getAsInt());
        assertEquals(-1, order.get("orderRequestId").getAsInt());
        assertEquals("New", order.get("status").getAsString());
    }

    /** A banner for one service (ScreenNameNavigator, as the home's top banner calls it) opens that service. */
    @Test
    public void aServiceBannerOpensItsService() {
        HomeCareActivity home = (HomeCareActivity) Launcher.start(new Intent(app, HomeCareActivity.class));
        // The banner targets DetailHomeCare with id 2, the id of the product ordered in the test
        // above.
        new ScreenNameNavigator(home).handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.DetailHomeCare, false, "", 2),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        Intent opened = Launcher.nextStarted(app, home);
        assertEquals(HomeCareServiceActivity.class.getName(), opened.getComponent().getClassName());
        // The product travels in the intent as the parcelable extra named data.
        assertEquals("Vật lý trị liệu tại nhà", ((HomeCareProduct) opened.getParcelableExtra("data")).getProductName());
    }
}
