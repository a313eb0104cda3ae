/*
 * Runs the clinic map with location permissions granted and drives its familiar-clinic flow. The
 * first test checks that a signed-out double tap on the add-familiar panel, followed by a login
 * event, leaves one search dialog. The second searches all clinics by keyword, marks two as
 * familiar through the rating dialog, picks one from the map's sheet and books it. It then reopens
 * the map to see that clinic named as the last one. Helpers find a shown fragment by type, wait
 * for a list to hold a given number of rows and lay it out so its children exist, and run the
 * search and marking for one keyword.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventBus2;
import app.event.EventLoginSuccess;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity;
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingTest;

/**
 * The clinic map (SearchHospitalActivity, as the home's booking tile opens it) with location allowed: its map is the
 * maps library's SupportMapFragment; with no familiar clinic yet, its panel opens the search of all clinics
 * (HospitalSearchDialog), where a keyword finds a clinic to make familiar (one that matches none finds nothing); the
 * familiar clinics then fill the map's sheet, and one tapped there opens its detail and booking. (The search panel's
 * own search, HospitalSearchFragment, opens only once Play services give a location, which no host here does.) Once
 * the user has booked, the map's last-clinic panel names the clinic of the latest appointment.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ClinicSearchTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * Returns the first fragment of the type that has a view, or null; a fragment without a view
     * is not on screen yet.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** The list, laid out, once it shows count rows. */
    private static RecyclerView rows(View screen, int id, int count) {
        // Waits on the adapter's count, not on child views, because a list that has not been laid
        // out has no children even when its data is in.
        RecyclerView list = screen.findViewById(id);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        // Measures and lays the list out at a fixed 900 by 1600, so the RecyclerView creates child
        // views for getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 1600);
        return list;
    }

    /** Types the keyword into the search and makes the one clinic it finds familiar. */
    private static void makeFamiliar(HospitalSearchDialog all, String keyword) {
        ((EditText) all.requireView().findViewById(R.id.tvKeyword)).setText(keyword);
        // Exactly one row must match the keyword; tapping it opens the rating dialog as a child of
        // the search dialog.
        rows(all.requireView(), R.id.rvListRatingHospital, 1).getChildAt(0).performClick();
        Launcher.idle();
        // OK in that dialog sends the favorite; the idle lets the request and the list update
        // finish before the next keyword.
        shown(all.getChildFragmentManager(), UpdateRatingFavoriteDialog.class).requireView().findViewById(R.id.btnOK).performClick();
        Launcher.idle();
    }

    @Test
    public void aGuestWhoTapsTheFamiliarPanelTwiceGetsOnePickerAfterLogin() {
        // Overrides the setup's sign-in, since this test needs a guest.
        Launcher.signOut();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity map = (FragmentActivity) Launcher.start(new Intent(app, SearchHospitalActivity.class));
        View addFamiliar = map.findViewById(R.id.panelAddFavoriteClinic);
        until(addFamiliar::isShown);
        // Two taps before login; the assertion below expects them to yield one picker, not two.
        addFamiliar.performClick();
        addFamiliar.performClick();
        // Posts a login success on the app's event bus, as a finished login would.
        EventBus2.onNext(new EventLoginSuccess(0));
        Launcher.idle();
        // Advances the main looper by a second, so delayed posts made after the login run before
        // the count.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Counts every HospitalSearchDialog, whether or not it has a view, so a second queued
        // dialog is also caught.
        long pickers = map.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HospitalSearchDialog).count();
        assertEquals(1, pickers);
    }

    @Test
    public void clinicsFoundByKeywordBecomeFamiliarAndOneIsBooked() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity map = (FragmentActivity) Launcher.start(new Intent(app, SearchHospitalActivity.class));
        // The map slot holds the maps library's fragment.
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        View addFamiliar = map.findViewById(R.id.panelAddFavoriteClinic);
        until(addFamiliar::isShown);

        addFamiliar.performClick();
        Launcher.idle();
        HospitalSearchDialog all = shown(map.getSupportFragmentManager(), HospitalSearchDialog.class);
        // Two rows before any keyword, which is every clinic the stub holds.
        rows(all.requireView(), R.id.rvListRatingHospital, 2);
        ((EditText) all.requireView().findViewById(R.id.tvKeyword)).setText("Hải Phòng");
        // A keyword that matches no clinic empties the list.
        rows(all.requireView(), R.id.rvListRatingHospital, 0);
        makeFamiliar(all, "Quận 1");
        makeFamiliar(all, "Ba Đình");
        // Waits on the row of the later request; the earlier row is then checked directly.
        until(() -> StubServer.collection("clinics").get(1).getAsJsonObject().get("isFavorite").getAsBoolean());
        assertTrue(StubServer.collection("clinics").get(0).getAsJsonObject().get("isFavorite").getAsBoolean());
        // Back closes the search and returns to the map.
        all.requireView().findViewById(R.id.btn_back).performClick();

        // The sheet: the picker's tile, then the two familiar clinics.
        RecyclerView familiar = rows(map.getWindow().getDecorView(), R.id.rvFavoriteClinic, 3);
        // Index 2 is the second familiar clinic: 0 is the picker tile and 1 the first familiar
        // clinic.
        familiar.getChildAt(2).performClick();
        until(() -> shown(map.getSupportFragmentManager(), DetailClinicDialog.class) != null);
        DetailClinicDialog detail = shown(map.getSupportFragmentManager(), DetailClinicDialog.class);
        assertTrue(Launcher.visibleTexts(detail.requireView()).contains("Phòng khám VelsaRen Ba Đình"));
        // Signed in, the sheet's book button starts booking with this clinic.
        detail.requireView().findViewById(R.id.btnNext).performClick();
        Intent booking = Launcher.nextStarted(app, map);
        assertEquals(AppointmentBookingActivity.class.getName(), booking.getComponent().getClassName());
        // CL002 confirms that the tapped row was the clinic made familiar second.
        assertEquals("CL002", ((DetailClinic) booking.getParcelableExtra(AppointmentBookingActivity.KEY_CLINIC)).getCode());

        // Booked there (its hours of the user's own), the map's last-clinic panel names it.
        StubServer.collection("clinics").get(1).getAsJsonObject().add("slotTimes", JsonParser.parseString("['14:00']"));
        Activity book = Launcher.start(booking);
        AppointmentBookingTest.pickTomorrow(book);
        book.findViewById(R.id.btnBook).performClick();
        until(book::isFinishing);
        // A new map instance loads the latest appointment and shows its clinic in the last-clinic
        // panel.
        View again = Launcher.start(new Intent(app, SearchHospitalActivity.class)).findViewById(R.id.panelLastedClinic);
        until(again::isShown);
        // The clinic name is the panel's only visible text.
        assertEquals(List.of("Phòng khám VelsaRen Ba Đình"), Launcher.visibleTexts(again));
    }
}
