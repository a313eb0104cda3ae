/*
 * Runs the promotion detail screen under Robolectric against the stub server. Each test seeds the
 * "promoVouchers" collection, or leaves it empty, then opens the screen through a caller activity
 * the way the app does. The shared open helper returns once the screen has either shown a title or
 * begun finishing, so each test then checks which of the two happened. The first test also follows
 * the action button to the next started intent.
 */
package vn.fenmelio.velsaren.view.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;

/**
 * A promotion's detail by its promo-mix id (DetailPromotionActivity, as the home's promotions and the
 * promotion list open it): its name, code, description and action, which opens the promotion's screen; one
 * that fails to load closes.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PromotionDetailTest {
    /**
     * Each test starts signed in with the same token, so only the seeded collection differs
     * between the tests.
     */
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * The screen is started through DetailPromotionActivity.start from a bare FragmentActivity,
     * and the intent that call fired is then launched. The extras are therefore exactly the ones
     * start puts in, not ones built by hand here.
     */
    private static DetailPromotionActivity open(int id) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailPromotionActivity.start(caller, id);
        DetailPromotionActivity activity = (DetailPromotionActivity) Launcher.start(Shadows.shadowOf(caller).getNextStartedActivity());
        // Waits for either outcome: a failed load finishes the activity, and a good one fills
        // tvTitle. Either ends the wait, so a caller must still assert which one happened.
        until(() -> activity.isFinishing() || ((TextView) activity.findViewById(R.id.tvTitle)).length() > 0);
        return activity;
    }

    /**
     * Throws ClassCastException if the id is not a TextView. The Button checked below passes
     * because it extends TextView.
     */
    private static String text(DetailPromotionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPromotionShowsAndItsActionOpensItsScreen() {
        StubServer.collection("promoVouchers").add(JsonParser.parseString("{\"promoMixId\": 9, \"promoMixName\": \"Giảm 20% xét nghiệm\","
                + " \"voucherCode\": \"XN20\", \"description\": \"Áp dụng tại nhà\", \"screenName\": \"SEARCH_MARKETPLACE\","
                + " \"actionEnumName\": \"Dùng ngay\", \"redirectObjectContent\": \"xét nghiệm\"}"));
        DetailPromotionActivity activity = open(9);
        assertEquals("Giảm 20% xét nghiệm", text(activity, R.id.tvTitle));
        // Only containment is checked, so any label text the screen puts around XN20 still passes.
        // The failure message shows the actual text.
        assertTrue(text(activity, R.id.tvCode), text(activity, R.id.tvCode).contains("XN20"));
        assertEquals("Áp dụng tại nhà", text(activity, R.id.tvDescription));
        assertEquals("Dùng ngay", text(activity, R.id.btnAction));

        activity.findViewById(R.id.btnAction).performClick();
        // The seeded screenName SEARCH_MARKETPLACE is what makes the action lead to
        // AppSearchActivity.
        Intent search = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(AppSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void aPromotionThatFailsToLoadCloses() {
        // Id 99 is never seeded, so the load fails and open returns through the isFinishing branch
        // of its wait.
        DetailPromotionActivity activity = open(99);
        assertTrue(activity.isFinishing());
    }
}
