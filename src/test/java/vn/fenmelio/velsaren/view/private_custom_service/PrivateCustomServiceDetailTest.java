/*
 * Checks the product detail screen reached from a home top banner. The test stores one product, id
 * 8 with two forms, in StubServer's mkProducts collection, calls ScreenNameNavigator.handleScreen
 * with banner metadata, and starts the activity that call requested. It waits for two form rows,
 * checks that the default form is selected, selects the other and taps Buy, then reads the
 * MkOrderDetail passed to the payment activity under detail_product. The second test drives
 * MarketPlaceAdapter alone in a bare activity and checks that an empty replacement list removes
 * every row.
 */
package vn.fenmelio.velsaren.view.private_custom_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.home.ScreenNameNavigator;
import kotlin.Unit;
import marketplace.MarketPlaceAdapter;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.model.marketplace.PropertiesMarketPlaceDisplay;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;
import vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity;

/**
 * A banner for a doctor's product ("DETAIL_MKPRODUCT", ScreenNameNavigator as the home's top banner calls it) opens
 * PrivateCustomServiceDetailActivity: the product and its forms load, the default form is chosen, the user chooses
 * another and buys, and the marketplace payment opens for that form.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PrivateCustomServiceDetailTest {

    @Test
    public void aProductBannerShowsItsFormsAndBuysTheChosenOne() {
        // The product detail loads for a signed-in user; the adapter-only test needs no session.
        Launcher.signIn("token-1");
        // Product 8 has two forms; the one with isDefault true (KTN) comes first, so row 0 should
        // start selected and row 1 (KPK) is the one chosen later.
        StubServer.collection("mkProducts").add(JsonParser.parseString("{'mkProductId': 8, 'mkProductName': 'Gói tư vấn 3 tháng',"
            + " 'supplierName': 'BS. Lê Thu Hà', 'supplierUserMappingId': 1, 'rangePrice': '300.000đ - 500.000đ', 'properties': ["
            + "{'mkPropertyCode': 'KTN', 'propertyName': 'Khám tại nhà', 'price': 500000, 'priceDisplay': '500.000đ', 'isDefault': true},"
            + "{'mkPropertyCode': 'KPK', 'propertyName': 'Khám tại phòng khám', 'price': 300000, 'priceDisplay': '300.000đ'}]}"));
        // A plain AppCompatActivity is the context the navigator starts from, so the requested
        // intent can be read from its shadow.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Banner metadata for the product screen with id 8; the other arguments are empty or null
        // and the callback just returns Unit, so only the navigation to the detail screen matters
        // here.
        new ScreenNameNavigator(home).handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.PrivateCustomServiceDetail, false, "", 8),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        // handleScreen only records an intent on the host; Launcher.start actually launches it.
        PrivateCustomServiceDetailActivity screen = (PrivateCustomServiceDetailActivity) Launcher.start(shadowOf(home).getNextStartedActivity());

        RecyclerView forms = screen.findViewById(R.id.rcvProperties);
        // Two child views means both forms are loaded and bound.
        until(() -> forms.getChildCount() == 2);
        assertTrue(Launcher.visibleTexts(screen).contains("Gói tư vấn 3 tháng"));
        assertTrue(forms.getChildAt(0).findViewById(R.id.selectableView).isSelected());

        forms.getChildAt(1).performClick();
        // Selection changes asynchronously, so the test waits for the second row's selectable view
        // to be selected before buying.
        until(() -> forms.getChildAt(1).findViewById(R.id.selectableView).isSelected());
        screen.findViewById(R.id.btnBuy).performClick();
        // Buy starts the payment from the detail screen, so its intent is the next one recorded on
        // that screen's shadow.
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(MarketPlacePaymentActivity.class.getName(), pay.getComponent().getClassName());
        MkOrderDetail order = pay.getParcelableExtra("detail_product");
        assertEquals(8, order.getMkProductId());
        // KPK rather than the default KTN shows the order carries the chosen form.
        assertEquals("KPK", order.getMkPropertyCode());
    }

    @Test
    public void formsReplacedByAnEmptyListLeaveNoRows() {
        // The adapter is tested on its own in a bare activity whose content is just this
        // RecyclerView, so no server or screen logic is involved.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView forms = new RecyclerView(screen);
        forms.setLayoutManager(new LinearLayoutManager(screen));
        MarketPlaceAdapter adapter = new MarketPlaceAdapter();
        forms.setAdapter(adapter);
        screen.setContentView(forms);
        // Two rows first, so the later empty replacement has something to remove.
        adapter.replaceItems(List.of(new PropertiesMarketPlaceDisplay("KTN", "500.000đ", "Khám tại nhà", false, true),
                new PropertiesMarketPlaceDisplay("KPK", "300.000đ", "Khám tại phòng khám", false, false)));
        until(() -> forms.getChildCount() == 2);

        // An empty list must clear the rows, not leave the old ones bound.
        adapter.replaceItems(Collections.emptyList());
        until(() -> forms.getChildCount() == 0);
        assertEquals(0, forms.getChildCount());
    }
}
