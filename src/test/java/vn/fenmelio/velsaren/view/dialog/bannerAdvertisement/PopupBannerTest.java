/*
 * Follows the welcome banner path from HealthRecordViewModel to PopupBannerAdvertisement. The test
 * seeds one banner with tracking id 7 and a first button that redirects to LIST_PROMO. It fetches
 * the banner through the view model until the state is SUCCESS, then shows a dialog built from
 * that BannerModel on a bare AppCompatActivity. Clicking the left button must add exactly one
 * record to bannerViews, carrying the tracking id and button type, and must start
 * MainPromotionActivity.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.viewmodel.HealthRecordViewModel;
import state.ResultState;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion.MainPromotionActivity;

/**
 * The welcome banner as the home tab shows it (HomeFragment: HealthRecordViewModel.fetchPopupBanner, then
 * PopupBannerAdvertisement.newInstance with the banner it gets): a button reports the click to the server
 * and then opens its screen. The banner has no image here (no image host), so its buttons keep their layout.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PopupBannerTest {
    @Test
    public void aBannerButtonIsReportedAndOpensItsScreen() {
        Launcher.signIn("token-1");
        StubServer.collection("banners").add(JsonParser.parseString("{\"bannerUrl\": \"\", \"hasBanner\": true, "
            + "\"welcomeBannerReceiverTrackingId\": 7, \"button1\": {\"textDisplay\": \"Xem ưu đãi\", \"buttonType\": 1, "
            + "\"actionType\": 2, \"actionTypeCode\": \"RedirectToScreen\", \"screenName\": \"LIST_PROMO\"}}"));
        HealthRecordViewModel home = new HealthRecordViewModel(RuntimeEnvironment.getApplication());
        // A no-op observer keeps the state LiveData observed while the fetch runs.
        home.getState().observeForever(state -> { });
        home.fetchPopupBanner(false);
        // The wait ends only on SUCCESS, and the cast on the next line relies on that.
        until(() -> home.getState().getValue() instanceof ResultState.SUCCESS);
        BannerModel banner = (BannerModel) ((ResultState.SUCCESS<?>) home.getState().getValue()).getData();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PopupBannerAdvertisement popup = PopupBannerAdvertisement.Companion.newInstance(banner);
        // show only commits a fragment transaction, which runs later. Idling runs it, so
        // requireView has a view to search.
        popup.show(host.getSupportFragmentManager(), null);
        Launcher.idle();
        // The report must carry button type 1, so leftBtn is the view that acts for button1 here.
        popup.requireView().findViewById(R.id.leftBtn).performClick();
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), host);

        JsonArray views = StubServer.collection("bannerViews");
        // Exactly one record shows that a single click is reported once. Its fields must match the
        // seeded banner and button.
        assertEquals(1, views.size());
        JsonObject view = views.get(0).getAsJsonObject();
        assertEquals(7, view.get("welcomeBannerReceiverTrackingId").getAsInt());
        assertEquals(1, view.get("buttonType").getAsInt());
        assertNotNull("the button opened nothing", next);
        assertEquals(MainPromotionActivity.class.getName(), next.getComponent().getClassName());
    }
}
