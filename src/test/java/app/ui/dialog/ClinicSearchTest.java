package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
 * detail and booking. Its "familiar hospital" row lists the familiar clinics (FamiliarHospitalFragment) to
 * pick from, and their "add" searches all clinics (HospitalSearchDialog) to make one familiar.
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

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static RecyclerView rows(Fragment f, int count) {
        RecyclerView list = f.requireView().findViewById(R.id.rvListRatingHospital);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        return list;
    }

    /** The search's "familiar hospital" row opens the familiar clinics (FamiliarHospitalFragment). */
    private static FamiliarHospitalFragment openFamiliar(HospitalSearchFragment search) {
        search.requireView().findViewById(R.id.familiarHospital).performClick();
        ShadowLooper.idleMainLooper();
        return shown(search.getChildFragmentManager(), FamiliarHospitalFragment.class);
    }

    @Test
    public void aFamiliarClinicIsPickedForTheSearch() {
        HospitalSearchFragment search = open();
        StubServer.collection("clinics").get(1).getAsJsonObject().addProperty("isFavorite", true);
        FamiliarHospitalFragment familiar = openFamiliar(search);
        RecyclerView list = rows(familiar, 1);

        Launcher.row(list, "Phòng khám VelsaRen Ba Đình").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        assertEquals("CL002", picked.get(0).getCode());
        assertFalse(search.isAdded());
    }

    @Test
    public void aClinicFoundByNameBecomesFamiliar() {
        FamiliarHospitalFragment familiar = openFamiliar(open());
        rows(familiar, 0);
        familiar.requireView().findViewById(R.id.familiarHospital).performClick();
        ShadowLooper.idleMainLooper();
        HospitalSearchDialog all = shown(familiar.getChildFragmentManager(), HospitalSearchDialog.class);
        rows(all, 2);

        ((EditText) all.requireView().findViewById(R.id.tvKeyword)).setText("Quận 1");
        RecyclerView found = rows(all, 1);
        found.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        UpdateRatingFavoriteDialog confirm = shown(all.getChildFragmentManager(), UpdateRatingFavoriteDialog.class);
        confirm.requireView().findViewById(R.id.btnOK).performClick();
        until(() -> StubServer.collection("clinics").get(0).getAsJsonObject().get("isFavorite").getAsBoolean());
        assertTrue(StubServer.collection("clinics").get(0).getAsJsonObject().get("isFavorite").getAsBoolean());

        all.requireView().findViewById(R.id.btn_back).performClick();
        RecyclerView list = rows(familiar, 1);
        assertTrue(Launcher.row(list, "Phòng khám VelsaRen Quận 1") != null);
    }
}
