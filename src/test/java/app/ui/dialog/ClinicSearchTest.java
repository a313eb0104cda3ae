package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.adapter2.ClinicAdapter;
import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * The clinic search of the appointment map (HospitalSearchFragment, as SearchHospitalActivity opens
 * it): the clinics of the province are listed, a keyword narrows them, another province picked in
 * ProvinceClinicDialog lists its own, and the clinic tapped is handed back to the map, which opens its
 * detail and booking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClinicSearchTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        StubServer.collection("clinics").add(JsonParser.parseString("{\"id\": 3, \"code\": \"CL003\", \"name\": \"Phòng khám VelsaRen Quận 3\","
                + " \"provinceCode\": \"79\", \"lat\": 10.78, \"long\": 106.69, \"isOpening\": true, \"canBookAppointment\": true}"));
    }

    /** The clinics the result list shows, by name. */
    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (DetailClinic c : ClinicAdapter.getFilteredClinics((ClinicAdapter) list.getAdapter())) names.add(c.getName());
        return names;
    }

    private final List<DetailClinic> picked = new ArrayList<>();

    /** Opens the search on the map screen as SearchHospitalActivity does, and waits for the province's clinics. */
    private HospitalSearchFragment open() {
        FragmentActivity map = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HospitalSearchFragment search = HospitalSearchFragment.newInstance("", null, false, "", false);
        search.setPickListener(new HospitalSearchFragment.PickListener() {
            @Override
            public void onClinicPicked(DetailClinic item) {
                picked.add(item);
            }

            @Override
            public void onDismissed() {
            }
        });
        map.getSupportFragmentManager().beginTransaction().add(search, null).commit();
        ShadowLooper.idleMainLooper();
        RecyclerView results = search.requireView().findViewById(R.id.rvListRatingHospital);
        until(() -> results.getAdapter() != null && shown(results).size() == 2);
        assertEquals(2, shown(results).size());
        return search;
    }

    @Test
    public void findAClinicByNameAndPickIt() {
        HospitalSearchFragment search = open();
        RecyclerView results = search.requireView().findViewById(R.id.rvListRatingHospital);

        ((EditText) search.requireView().findViewById(R.id.tvKeywordAppointment)).setText("Quận 1");
        until(() -> shown(results).size() == 1);
        assertEquals(List.of("Phòng khám VelsaRen Quận 1"), shown(results));

        results.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        assertEquals("CL001", picked.get(0).getCode());
        assertFalse(search.isAdded());
    }

    @Test
    public void anotherProvinceListsItsClinics() {
        HospitalSearchFragment search = open();
        RecyclerView results = search.requireView().findViewById(R.id.rvListRatingHospital);
        search.requireView().findViewById(R.id.tvCountry).performClick();
        ShadowLooper.idleMainLooper();
        ProvinceClinicDialog provinces = null;
        for (androidx.fragment.app.Fragment f : search.getChildFragmentManager().getFragments()) {
            if (f instanceof ProvinceClinicDialog) provinces = (ProvinceClinicDialog) f;
        }
        View hanoi = Launcher.row(provinces.requireView(), "Hà Nội");
        hanoi.performClick();
        until(() -> shown(results).size() == 1);
        assertEquals(List.of("Phòng khám VelsaRen Ba Đình"), shown(results));
        assertEquals("Hà Nội", ((TextView) search.requireView().findViewById(R.id.tvCountry)).getText().toString());
    }

}
