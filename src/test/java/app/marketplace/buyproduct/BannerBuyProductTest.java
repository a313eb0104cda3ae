package app.marketplace.buyproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.ScreenNameNavigator;
import kotlin.Unit;
import marketplace.buyproduct.BuyProductDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;
import vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity;

/**
 * A "DETAIL_MKSERVICE" banner (ScreenNameNavigator, as the home's top banner calls it) opens the buy dialog of its
 * product: the product's forms are listed and the chosen one goes to the marketplace payment. A product the
 * backend no longer has sends the user to the health service search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerBuyProductTest {

    @Test
    public void aServiceBannerListsTheProductsFormsAndPaysForTheChosenOne() {
        Launcher.signIn("token-1");
        StubServer.collection("mkProducts").add(JsonParser.parseString("{'mkProductId': 9, 'mkProductName': 'Gói khám tổng quát',"
            + " 'supplierName': 'Phòng khám An Bình', 'supplierUserMappingId': 1, 'properties': ["
            + "{'mkPropertyCode': 'KTN', 'propertyName': 'Khám tại nhà', 'price': 500000, 'priceDisplay': '500.000đ'},"
            + "{'mkPropertyCode': 'KPK', 'propertyName': 'Khám tại phòng khám', 'price': 300000, 'priceDisplay': '300.000đ'}]}"));
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ActionServiceScreen> calls = new ArrayList<>();
        ScreenNameNavigator navigator = new ScreenNameNavigator(home);

        navigator.handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.DetailMkService, false, "", 404),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> { calls.add(screen); return Unit.INSTANCE; });
        until(() -> calls.contains(ActionServiceScreen.LoadDataFail));
        assertTrue(calls.contains(ActionServiceScreen.DismissDialog));
        assertEquals(AppSearchSuggestionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        navigator.handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.DetailMkService, false, "", 9),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        until(() -> dialog(home) != null && Launcher.first(dialog(home).requireDialog().getWindow().getDecorView(), ListView.class) != null
                && Launcher.first(dialog(home).requireDialog().getWindow().getDecorView(), ListView.class).getCount() == 2);
        BuyProductDialog dialog = dialog(home);
        ListView forms = Launcher.first(dialog.requireDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("Khám tại phòng khám 300.000đ", forms.getAdapter().getItem(1));
        View window = dialog.requireDialog().getWindow().getDecorView();
        until(() -> Launcher.visibleTexts(window).contains("Gói khám tổng quát"));
        assertTrue(Launcher.visibleTexts(window).contains("Gói khám tổng quát"));

        forms.performItemClick(forms.getChildAt(1), 1, 1);
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketPlacePaymentActivity.class.getName(), pay.getComponent().getClassName());
        MkOrderDetail order = pay.getParcelableExtra("detail_product");
        assertEquals(9, order.getMkProductId());
        assertEquals("KPK", order.getMkPropertyCode());
    }

    private static BuyProductDialog dialog(AppCompatActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyProductDialog && f.isAdded()) return (BuyProductDialog) f;
        }
        return null;
    }
}
