/*
 * Three separate edge cases for the marketplace view models, each after a fresh sign-in. One
 * covers clinic hours with null times, one a load after the server has been stopped, and one the
 * province view model's choice when the saved location has only coordinates. Each test waits with
 * Settle.until on the LiveData it expects to change.
 */
package market.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.location.province.ProvinceViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicWorkingHourViewItem;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;

/** The rules the marketplace screens rest on: clinic hours, a failed load, the province filter. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MarketRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void aClosedDayHasNoClosingTimeAndMissingOpeningTimesShowEmpty() {
        StubServer.collection("mkClinics").add(JsonParser.parseString("{'mkClinic': {'mkClinicId': 1, 'mkClinicName': 'PK Sài Gòn', 'fullAddress': 'Quận 5'},"
                + " 'mkClinicWorkingTimes': [{'weekday': 7, 'weekdayDisplay': 'Thứ 7', 'fromTime': null, 'toTime': '12:00'},"
                + " {'weekday': 8, 'weekdayDisplay': 'Chủ nhật', 'fromTime': null, 'toTime': null}]}"));
        ClinicListViewModel vm = new ClinicListViewModel(app);
        vm.loadClinics(3, "KPK");
        Settle.until(() -> vm.getClinics().getValue() != null || vm.getError().getValue() != null);
        @SuppressWarnings("unchecked")
        List<ClinicWorkingHourViewItem> hours = ((List<ClinicViewItem>) vm.getClinics().getValue()).get(0).getWorkingTimes();
        // A null fromTime becomes an empty string, while a null toTime stays null, so the two
        // columns handle a missing time differently.
        assertEquals("", hours.get(0).getMorning());
        assertEquals("12:00", hours.get(0).getAfternoon());
        assertEquals("", hours.get(1).getMorning());
        assertNull(hours.get(1).getAfternoon());
    }

    @Test
    public void workLocationsThatCannotBeLoadedReportTheError() {
        // With the server stopped the request cannot connect, and the view model posts the failure
        // as an IOException.
        StubServer.stop();
        WorkLocationViewModel vm = new WorkLocationViewModel(app);
        vm.loadWorkLocations(3, "KTN");
        Settle.until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() instanceof java.io.IOException);
        // The failure sets only the error, so the work-location LiveData stays null.
        assertNull(vm.getWorkLocations().getValue());
    }

    @Test
    public void aSavedLocationWithoutAnAddressFallsBackToTheDefaultProvince() {
        // Only coordinates are saved, with no address to match a province against.
        UserPreferences.setLocation(new LatLng(21.03, 105.84));
        ProvinceViewModel vm = new ProvinceViewModel(app);
        Settle.until(() -> vm.getSelectedItemLive().getValue() != null);
        // With nothing to match, the selected item falls back to code "79", and the item list
        // holds two entries.
        assertEquals("79", ((SelectionItem) vm.getSelectedItemLive().getValue()).getCode());
        assertEquals(2, vm.getItemsLive().size());
    }
}
