/*
 * Checks the promotion list (MainPromotionActivity) opened through ScreenNameNavigator's
 * top-banner case, as the home does. Before each test it seeds three vouchers: two current and one
 * marked isHistory. The open helper captures the started list and waits for an expected adapter
 * item count. The shows helper scrolls a position into view and waits for its text. The tests
 * cover the detail screen, the history tab, a preset search with a row's action, and the empty
 * notice. The waits use a longer limit of 10000 because the list loads asynchronously.
 */
package vn.fenmelio.velsaren.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.ScreenNameNavigator;
import kotlin.Unit;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

/**
 * The promotion list (MainPromotionActivity, opened by a "LIST_PROMO" banner through ScreenNameNavigator): the
 * current offers, the used/expired tab, a preset search; a row opens its detail (DetailPromotionActivity, which reads
 * the same offers), a row's action its screen.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MainPromotionTest {
    @Before
    public void signedIn() {
        // Every test starts signed in, with the same three vouchers.
        Launcher.signIn("token-1");
        // Voucher 5 is current and has no action.
        StubServer.collection("promoVouchers").add(JsonParser.parseString("{\"promoMixId\": 5, \"promoMixName\": \"Giảm 20% xét nghiệm\", \"isHistory\": false}"));
        // Voucher 6 is current and carries a "SEARCH_MARKETPLACE" action with its own content. The
        // preset search matches it, and its action is tapped.
        StubServer.collection("promoVouchers").add(JsonParser.parseString("{\"promoMixId\": 6, \"promoMixName\": \"Ưu đãi tiêm chủng\", \"isHistory\": false,"
                + " \"screenName\": \"SEARCH_MARKETPLACE\", \"actionEnumName\": \"Tìm\", \"redirectObjectContent\": \"vắc xin\"}"));
        // Voucher 7 is marked isHistory, so it belongs on the used/expired tab.
        StubServer.collection("promoVouchers").add(JsonParser.parseString("{\"promoMixId\": 7, \"promoMixName\": \"Khuyến mãi tháng 11\", \"isHistory\": true}"));
    }

    /** The list as the banner opens it, its rows laid out. */
    private static MainPromotionActivity open(boolean autoSearch, String keySearch, int rows) {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ListPromo with the given autoSearch and keySearch. The id 0 is not used to pick an
        // offer.
        new ScreenNameNavigator(home).handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.ListPromo, autoSearch, keySearch, 0),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        // The list is started from the home, so the home's started intent is the one to launch.
        Intent intent = Launcher.nextStarted(RuntimeEnvironment.getApplication(), home);
        assertNotNull("no list started", intent);
        MainPromotionActivity activity = (MainPromotionActivity) Launcher.start(intent);
        RecyclerView list = activity.findViewById(R.id.rvPromotion);
        // Waits for exactly the expected adapter item count. The assert that follows reports the
        // count if the wait gave up.
        until(() -> list.getAdapter().getItemCount() == rows, 10000);
        assertEquals(rows, list.getAdapter().getItemCount());
        return activity;
    }

    /** Whether the row at the position, scrolled into view, shows the text. */
    private static boolean shows(MainPromotionActivity activity, int position, String text) {
        ((RecyclerView) activity.findViewById(R.id.rvPromotion)).scrollToPosition(position);
        // The row may bind only after the scroll, so its text is awaited before it is read.
        until(() -> Launcher.visibleTexts(activity).contains(text), 10000);
        return Launcher.visibleTexts(activity).contains(text);
    }

    @Test
    public void theCurrentOffersShowAndARowOpensItsDetail() {
        // The first tab gives three adapter items, and position 1 holds voucher 5.
        MainPromotionActivity activity = open(false, "", 3);
        assertTrue(shows(activity, 1, "Giảm 20% xét nghiệm"));

        // The row is found by its visible text anywhere in the window.
        Launcher.row(activity.getWindow().getDecorView(), "Giảm 20% xét nghiệm").performClick();
        Intent detail = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(DetailPromotionActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is keyed by promoMixId 5 under "item.promotion". -1 would mean the extra was
        // missing.
        assertEquals(5, detail.getIntExtra("item.promotion", -1));
        // The detail reads the same offers as the list: it shows the offer and stays open.
        DetailPromotionActivity shown = (DetailPromotionActivity) Launcher.start(detail);
        // The title fills once the detail has read the offers, so a non-empty title marks that
        // load.
        until(() -> ((android.widget.TextView) shown.findViewById(R.id.tvTitle)).length() > 0);
        assertEquals("Giảm 20% xét nghiệm", ((android.widget.TextView) shown.findViewById(R.id.tvTitle)).getText().toString());
        // The detail stays open, so it found offer 5.
        assertFalse(shown.isFinishing());

        // Switching tabs reloads the list with the history offers, so the wait uses the new count.
        activity.findViewById(R.id.tvTabHistory).performClick();
        RecyclerView list = activity.findViewById(R.id.rvPromotion);
        until(() -> list.getAdapter().getItemCount() == 2, 10000);
        assertEquals("the used and expired offers only", 2, list.getAdapter().getItemCount());
        // Voucher 7, the only one marked isHistory, shows at position 1 on that tab.
        assertTrue(shows(activity, 1, "Khuyến mãi tháng 11"));
    }

    @Test
    public void aPresetSearchNarrowsTheListAndARowsActionOpensItsScreen() {
        // The preset keyword "tiêm" leaves a single item: voucher 6, whose name contains it.
        MainPromotionActivity activity = open(true, "tiêm", 1);
        assertTrue(shows(activity, 0, "Ưu đãi tiêm chủng"));

        RecyclerView list = activity.findViewById(R.id.rvPromotion);
        // The tvStatus view of row 0 runs the row's action rather than opening the detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus).performClick();
        Intent search = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        // Voucher 6's "SEARCH_MARKETPLACE" action leads to AppSearchActivity.
        assertEquals(AppSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void noOffersShowTheEmptyNotice() {
        while (StubServer.collection("promoVouchers").size() > 0) StubServer.collection("promoVouchers").remove(0);
        // With every voucher removed, the helper expects zero adapter items.
        MainPromotionActivity activity = open(false, "", 0);
        // The empty notice may appear after the count settles, so its visibility is awaited too.
        until(() -> activity.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }
}
