/*
 * Starts ServiceActivity through Launcher and follows the tvCity label: it first shows the
 * preselected city, then the one picked in CityPickerDialog. The picker is found among the child
 * fragments of the primary navigation fragment, and its row at position 1 is tapped. The second
 * test stops StubServer before the start so the city list fails and the label stays empty. It then
 * restarts the backend and calls ProvinceResultHandler.onFailure with the screen's
 * LocationViewModel so the list is requested again.
 */
package vn.fenmelio.velsaren.view.getsample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.divider.CityPickerDialog;
import app.divider.LocationViewModel;
import app.divider.ProvinceResultHandler;
import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Sample at home (ServiceActivity, from the home tile): the services are for the preselected city, and the
 * city picker (CityPickerDialog) switches them to another one.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ServiceCityTest {
    @Before
    public void signedIn() {
        // Each test runs signed in; the failure test changes only the server, not the session.
        Launcher.signIn("token-1");
    }

    @Test
    public void pickAnotherCityForTheServices() {
        FragmentActivity activity = (FragmentActivity) Launcher.start(ServiceActivity.newIntent(RuntimeEnvironment.getApplication(), null));
        // The services page is the primary navigation fragment of nav_host; the picker is later
        // searched among its child fragments, so this reference is taken before any click.
        Fragment services = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        TextView city = activity.findViewById(R.id.tvCity);
        // The city arrives asynchronously, so the label is polled until it shows the city before
        // the assertion.
        until(() -> "TP. Hồ Chí Minh".equals(city.getText().toString()));
        assertEquals("TP. Hồ Chí Minh", city.getText().toString());

        city.performClick();
        Launcher.idle();
        // The dialog is shown on the services page's child fragment manager, not the activity's,
        // so it is searched there; get() throws if no CityPickerDialog is present.
        CityPickerDialog picker = (CityPickerDialog) services.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityPickerDialog).findFirst().get();
        RecyclerView provinces = picker.requireView().findViewById(R.id.rvClinics);
        // Waits until a holder for position 1 is bound, since the rows appear only after the
        // provinces load.
        until(() -> provinces.findViewHolderForAdapterPosition(1) != null);
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        Launcher.idle();
        until(() -> "Hà Nội".equals(city.getText().toString()));
        assertEquals("Hà Nội", city.getText().toString());
        // The dialog must close itself after a pick, so it is no longer added.
        assertFalse(picker.isAdded());
    }

    /** The city list fails once (no network); when the default list is asked for again, the city shows. */
    @Test
    public void theCitiesLoadWhenAskedAgainAfterAFailedLoad() {
        // With the server stopped the city request fails, which is the state the rest of the test
        // recovers from.
        StubServer.stop();
        FragmentActivity activity = (FragmentActivity) Launcher.start(ServiceActivity.newIntent(RuntimeEnvironment.getApplication(), null));
        Fragment services = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        TextView city = activity.findViewById(R.id.tvCity);
        // Settles all pending work so the failed load has finished and the empty label is final
        // rather than not yet filled.
        Settle.finish();
        assertEquals("", city.getText().toString());

        // The server is back before the retry, so the repeated request can succeed.
        Launcher.startBackend();
        // the location check's failure (ProvinceResultHandler) asks for the default list, as a later location callback does
        new ProvinceResultHandler(new ViewModelProvider(services).get(LocationViewModel.class)).onFailure(new Exception("no location"));
        until(() -> "TP. Hồ Chí Minh".equals(city.getText().toString()));
        assertEquals("TP. Hồ Chí Minh", city.getText().toString());
    }
}
