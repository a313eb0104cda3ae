/*
 * Reaches CustomServicesForEnterpriseActivity the way a company banner does and checks its service
 * list. openBanner sets up a bare host activity and lets ScreenNameNavigator handle a
 * home-top-banner CompanyBannerLandingPage for the given enterprise id. It then launches the
 * intent the navigator started. The first test loads two services for enterprise 7, appends a
 * third to the server's record and fires the refresh listener by hand. It then checks that a grey
 * card starts nothing and an active card opens its product. The second test uses id 99 and expects
 * only the empty note.
 */
package vn.fenmelio.velsaren.view.custom_services_enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.home.ScreenNameNavigator;
import kotlin.Unit;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;

/**
 * A company banner (ScreenNameNavigator's landing page, as the home's top banner button calls it) opens the
 * enterprise's services: they load for its id, a pull-down loads them again, an active card opens
 * its screen and a grey one opens nothing; an unknown enterprise shows the empty note.
 */
@RunWith(SettlingRunner.class)
// A tall screen, so that every card of the list is laid out.
@Config(application = Application.class, qualifiers = "w360dp-h1600dp")
public class CustomServicesForEnterpriseTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private static CustomServicesForEnterpriseActivity openBanner(int id) {
        // The navigator needs a real activity to start from. The intent it starts there is the
        // screen under test.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the screen kind and the enterprise id vary here. The other arguments are empty,
        // null or a callback that returns Unit.INSTANCE.
        new ScreenNameNavigator(home).handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.CompanyBannerLandingPage, false, "", id),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        // getNextStartedActivity takes the intent the navigator queued, so each call to openBanner
        // launches exactly one screen.
        return (CustomServicesForEnterpriseActivity) Launcher.start(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aCompanyBannerListsItsServicesRefreshesAndOpensOne() throws Exception {
        CustomServicesForEnterpriseActivity screen = openBanner(7);
        RecyclerView list = screen.findViewById(R.id.rvService);
        // The wait is on laid-out children, not only the adapter, so the cards can be clicked. The
        // tall screen qualifier keeps every card laid out.
        until(() -> list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Dịch vụ cho nhân viên ABC", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        // The enterprise gets a third service; the user pulls the list down.
        JsonArray services = StubServer.collection("promoMixBusinesses").get(0).getAsJsonObject().getAsJsonArray("items");
        // The first item of the first promoMixBusinesses record is copied, renamed and appended in
        // place, so the next load returns three items. Each item keeps the first card's other
        // fields.
        JsonObject added = services.get(0).getAsJsonObject().deepCopy();
        added.addProperty("businessName", "Gói mới");
        services.add(added);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        // setRefreshing does not call the listener, so the private mListener is read by reflection
        // and called as a pull would call it. Setting refreshing first lets the test check that
        // the screen turns the spinner off after reloading.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        until(() -> list.getChildCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        // Card 1 is the grey card. Its tap must queue no intent, so the next read after tapping
        // card 0 returns that card's product intent.
        list.getChildAt(1).performClick();
        assertNull("a grey card opened something", shadowOf(screen).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), product.getComponent().getClassName());
        // A default of -1 makes a missing product_id fail instead of matching.
        assertEquals(3, product.getIntExtra("product_id", -1));
    }

    @Test
    public void anUnknownEnterpriseShowsTheEmptyNote() {
        CustomServicesForEnterpriseActivity screen = openBanner(99);
        View empty = screen.findViewById(R.id.tvEmpty);
        // An unknown enterprise returns no services, so the note becomes visible and the list gets
        // no cards.
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvService)).getChildCount());
    }
}
