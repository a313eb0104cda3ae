/*
 * Tests for a service order's detail screens. Each test starts signed in with "token-1", and the
 * stub server's "serviceOrders" collection holds order 900, which links customer 1, medical record
 * 1 and service 2. The first two tests start a screen by Intent extras and let until poll until
 * the screen has settled before asserting. The third builds the group adapter by hand in an empty
 * activity and checks only its click callback.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.suggestion.GroupMcTypeAdapter;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.DetailMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.GroupMcType;

/**
 * The tests of an order of record 1's indications: per service with their prices (DetailSingleMcTypeActivity), and
 * by group (DetailServiceOrderActivity), which says so when they cannot be loaded.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderTestsDetailTest {
    /**
     * Used as the Context for every Intent these tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test, including the one that stops the server, starts with
     * order 900 stored.
     */
    @Before
    public void anOrderOfRecord1() {
        Launcher.signIn("token-1");
        StubServer.collection("serviceOrders").add(JsonParser.parseString("{\"id\": 900, \"customerId\": 1, \"medicalRecordId\": 1, \"serviceId\": 2}"));
    }

    @Test
    public void aServicesTestsShowWithTheirPrices() {
        // Both extras match the seeded order: service 2 and order 900.
        Activity detail = Launcher.start(new Intent(app, DetailSingleMcTypeActivity.class).putExtra("serviceId", 2).putExtra("serviceOrderId", 900));
        // until polls this condition, so the assertion below runs only once the priced Glucose row
        // is on screen. The name and the price are separated by two spaces.
        until(() -> Launcher.visibleTexts(detail).contains("Glucose  50.000đ"));
        // The message is the list of visible texts, so a failure shows what the screen held
        // instead.
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).containsAll(
                java.util.List.of("Xét nghiệm máu tại nhà", "Glucose  50.000đ", "Cholesterol  60.000đ")));
    }

    @Test
    public void theOrdersGroupsThatCannotLoadSaySo() {
        // With the server stopped, the group load fails. Resetting the toast shadow ensures the
        // toast awaited below comes from this screen.
        StubServer.stop();
        ShadowToast.reset();
        Activity detail = Launcher.start(new Intent(app, DetailServiceOrderActivity.class).putExtra("serviceOrderId", 900));
        until(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // After the failure the loading bar must be hidden, not left spinning.
        assertEquals(View.GONE, detail.findViewById(R.id.loadingBar).getVisibility());
    }

    @Test
    public void aTappedTestOfAGroupReachesTheGroupsListener() {
        // A plain host activity, so only the adapter's own views and listener are involved.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView groups = new RecyclerView(screen);
        groups.setLayoutManager(new LinearLayoutManager(screen));
        // A one-element array lets the lambda record the tapped item from inside its body.
        Object[] tapped = {null};
        // The raw price is 50000.0 and its display label is "50.000đ".
        DetailMcType glucose = new DetailMcType("GLU", null, 1, true, false, false, false, "Glucose", 50000.0, "50.000đ");
        groups.setAdapter(new GroupMcTypeAdapter(List.of(new GroupMcType("XN", "Xét nghiệm", new ArrayList<>(List.of(glucose)), false)),
                screen, (position, item) -> tapped[0] = item));
        screen.setContentView(groups);
        // Rows are bound only after the content view is set, so the test waits for the Glucose row
        // to appear.
        until(() -> Launcher.visibleTexts(groups).contains("Glucose"));

        Launcher.row(groups, "Glucose").performClick();
        // The listener must receive the very item given to the group, not a copy.
        assertEquals(glucose, tapped[0]);
    }
}
