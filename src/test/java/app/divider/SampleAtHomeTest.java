/*
 * Opens ServiceActivity with the intent its companion factory builds with no keyword, then drives
 * its list and city picker against the stub server. Two services with province code 01 are added
 * before each test. The test waits for the default province's list, then opens the picker from the
 * city label. It types a name that has no match, then a partial name, and picks the matching city.
 * It checks that the label and the list follow that choice. Finally it taps a service row and
 * waits for the navigation controller to reach the detail destination.
 */
package app.divider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.getsample.ServiceActivity;

/**
 * Sample at home as the user opens it (ServiceActivity, with the intent the app search builds for a home-care
 * function, no keyword): the services of the province set (the default one, with no location) list at once; a
 * city searched for in CityPickerDialog that has no match lists none, the city picked lists its own services,
 * and one of them opens in detail.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SampleAtHomeTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Both added services carry provinceCode 01 and their own summary and price text, and
        // these are what the list is expected to show after the city is picked.
        StubServer.collection("services").add(JsonParser.parseString("{\"id\": 31, \"code\": \"MM\", \"name\": \"Xét nghiệm mỡ máu\", \"shortSummary\": \"Mỡ máu: 4 chỉ số\", \"provinceCode\": \"01\", \"price\": 300000, \"priceDisplay\": \"300.000đ\"}"));
        StubServer.collection("services").add(JsonParser.parseString("{\"id\": 32, \"code\": \"DH\", \"name\": \"Xét nghiệm đường huyết\", \"shortSummary\": \"Đường huyết lúc đói\", \"provinceCode\": \"01\", \"price\": 120000, \"priceDisplay\": \"120.000đ\"}"));
    }

    @Test
    public void theServicesOfTheCityPickedListAndOneOpens() {
        Activity screen = Launcher.start(ServiceActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null));
        RecyclerView list = screen.findViewById(R.id.rclServiceList);
        TextView city = screen.findViewById(R.id.tvCity);
        // The list shows each service's summary and price; the first of the default province's two shows.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("TP. Hồ Chí Minh", city.getText().toString());
        // The item count can settle before the rows bind their text, so the price text is waited
        // for separately.
        until(() -> Launcher.visibleTexts(list).contains("1.500.000đ"));
        assertTrue(Launcher.visibleTexts(list).contains("1.500.000đ"));

        city.performClick();
        Launcher.idle();
        Fragment picker = null;
        // The picker is a child of the navigation host's primary fragment, two fragment managers
        // below the activity. If it is not found, picker stays null and the next line throws.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) if (f instanceof CityPickerDialog) picker = f;
        RecyclerView cities = picker.requireView().findViewById(R.id.rvClinics);
        TextView keyword = picker.requireView().findViewById(R.id.txtKeyword);
        keyword.setText("Đà Nẵng");
        // Typing filters asynchronously, so each keyword gets up to 2000 ms to settle. A keyword
        // that matches no city leaves zero rows.
        until(() -> cities.getAdapter().getItemCount() == 0, 2000);
        assertEquals(0, cities.getAdapter().getItemCount());
        keyword.setText("Hà");
        until(() -> Launcher.row(cities, "Hà Nội") != null, 2000);
        Launcher.row(cities, "Hà Nội").performClick();
        // Waiting for the summary of an added service shows that the list has reloaded for the
        // city that was picked.
        until(() -> Launcher.visibleTexts(list).contains("Mỡ máu: 4 chỉ số"));
        assertEquals("Hà Nội", city.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Launcher.visibleTexts(list).contains("300.000đ"));

        Launcher.row(list, "300.000đ").performClick();
        until(() -> Navigation.findNavController(screen, R.id.nav_host).getCurrentDestination().getId() == R.id.serviceDetail);
        assertEquals(R.id.serviceDetail, Navigation.findNavController(screen, R.id.nav_host).getCurrentDestination().getId());
    }
}
