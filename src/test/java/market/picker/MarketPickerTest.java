/*
 * Seeds StubServer's mkClinics and mkCoverageRegions collections with JSON and calls the two sheet
 * view models with 3 and "KPK" or "KTN". Each test waits until either data or an error is posted,
 * then checks how the server objects become view items. The error value serves as the assertion
 * message, so a failed load shows its cause.
 */
package market.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.market_place.detail.model.ClinicViewItem;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkWorkLocationViewItem;

/** A marketplace product's places: the clinics that offer it (ClinicSheet) and where it is served (WorkLocationSheet). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MarketPickerTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void theClinicSheetListsTheClinicsWithTheirHours() {
        // The single-quoted JSON is accepted because JsonParser.parseString reads leniently. Each
        // clinic keeps its own fields under mkClinic and its hours in a separate array.
        StubServer.collection("mkClinics").add(JsonParser.parseString("{'mkClinic': {'mkClinicId': 1, 'mkClinicCode': 'MK01',"
                + " 'mkClinicName': 'Phòng khám Đa khoa Sài Gòn', 'shortName': 'PK SG', 'fullAddress': '45 Nguyễn Trãi, Quận 5'},"
                + " 'mkClinicWorkingTimes': [{'weekday': 2, 'weekdayDisplay': 'Thứ 2', 'fromTime': '07:00', 'toTime': '17:00', 'timeSlot': '30'}]}"));
        ClinicListViewModel vm = new ClinicListViewModel(app);
        vm.loadClinics(3, "KPK");
        Settle.until(() -> vm.getClinics().getValue() != null || vm.getError().getValue() != null);

        @SuppressWarnings("unchecked")
        List<ClinicViewItem> clinics = (List<ClinicViewItem>) vm.getClinics().getValue();
        assertTrue(String.valueOf(vm.getError().getValue()), clinics != null);
        assertEquals(1, clinics.size());
        assertEquals("Phòng khám Đa khoa Sài Gòn", clinics.get(0).getName());
        assertEquals("45 Nguyễn Trãi, Quận 5", clinics.get(0).getAddress());
        // One working-time entry becomes one row: weekdayDisplay is the day, fromTime the morning
        // column and toTime the afternoon one. timeSlot is not checked.
        assertEquals("Thứ 2", clinics.get(0).getWorkingTimes().get(0).getDay());
        assertEquals("07:00", clinics.get(0).getWorkingTimes().get(0).getMorning());
        assertEquals("17:00", clinics.get(0).getWorkingTimes().get(0).getAfternoon());
    }

    @Test
    public void theWorkLocationSheetListsEachProvinceWithItsDistricts() {
        // Two provinces with two and one districts should give five rows in all.
        StubServer.collection("mkCoverageRegions").add(JsonParser.parseString("{'provinceCode': '79', 'provinceName': 'TP. Hồ Chí Minh',"
                + " 'districts': [{'districtCode': '760', 'districtName': 'Quận 1'}, {'districtCode': '770', 'districtName': 'Quận 3'}]}"));
        StubServer.collection("mkCoverageRegions").add(JsonParser.parseString("{'provinceCode': '01', 'provinceName': 'Hà Nội',"
                + " 'districts': [{'districtCode': '001', 'districtName': 'Ba Đình'}]}"));
        WorkLocationViewModel vm = new WorkLocationViewModel(app);
        vm.loadWorkLocations(3, "KTN");
        Settle.until(() -> vm.getWorkLocations().getValue() != null || vm.getError().getValue() != null);

        List<MkWorkLocationViewItem> rows = vm.getWorkLocations().getValue();
        assertTrue(String.valueOf(vm.getError().getValue()), rows != null);
        // Rows are flattened in input order, each province followed by its districts: 0 TP. Hồ Chí
        // Minh, 1 Quận 1, 2 Quận 3, 3 Hà Nội, 4 Ba Đình.
        assertEquals(5, rows.size());
        assertEquals("TP. Hồ Chí Minh", rows.get(0).getValue());
        // isCity is what sets a province row apart from its district rows.
        assertTrue(rows.get(0).isCity());
        assertEquals("Quận 3", rows.get(2).getValue());
        assertTrue(!rows.get(2).isCity());
        assertEquals("Hà Nội", rows.get(3).getValue());
        assertEquals("Ba Đình", rows.get(4).getValue());
    }
}
