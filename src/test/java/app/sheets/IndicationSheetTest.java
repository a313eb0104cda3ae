/*
 * Checks, under Robolectric with SettlingRunner, how a group health check package's indications
 * reach the screen. The first test seeds one indication into the StubServer's mcIndications
 * collection and follows a home top banner to the page. It then clicks the package info, finds the
 * IndicationSheet among the booking fragment's children and reads the first group row. The second
 * test builds a SuggestionAdapter directly and checks that a tapped row hands its Suggestion to
 * the listener. Both tests use until, which polls a condition, before reading views.
 */
package app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.ScreenNameNavigator;
import app.suggestion2.SuggestionAdapter;
import kotlin.Unit;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Suggestion;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

/**
 * The group health check page's package info (BookingHealthCheckFragment's containerServiceInfo) opens
 * IndicationSheet, which lists the package's indication groups (v1/Services/service-mc-type).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class IndicationSheetTest {
    @Test
    public void packageInfoListsItsIndications() {
        Launcher.signIn("token-1");
        // One record with groupName "Khám tổng quát" forms one group holding one indication, which
        // is why the first row's title below reads "Khám tổng quát (1)".
        StubServer.collection("mcIndications").add(JsonParser.parseString("{\"serviceId\": 1, \"groupCode\": \"TQ\", \"groupName\": \"Khám tổng quát\", "
                + "\"id\": 201, \"mcTypeId\": 201, \"name\": \"Khám nội\", \"mcTypeName\": \"Khám nội\", \"isActive\": true}"));
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type; only
        // the page this call starts is used afterwards.
        new ScreenNameNavigator(home).handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.GroupHealthCheckPayment, false, "", 1),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        Intent intent = Launcher.nextStarted(RuntimeEnvironment.getApplication(), home);
        assertNotNull("no page started", intent);
        AppCompatActivity page = (AppCompatActivity) Launcher.start(intent);
        TextView clinicName = page.findViewById(R.id.txtClinicName);
        // The click below happens only after the page has shown its clinic name, so its data has
        // loaded by then.
        until(() -> clinicName.getText().length() > 0);

        page.findViewById(R.id.containerServiceInfo).performClick();
        Launcher.idle();
        // The sheet lives in the child fragment manager of the fragment in R.id.container, not in
        // the activity's, so the loop scans those children; if several sheets were open, the last
        // one found is kept.
        Fragment booking = page.getSupportFragmentManager().findFragmentById(R.id.container);
        IndicationSheet sheet = null;
        for (Fragment f : booking.getChildFragmentManager().getFragments()) {
            if (f instanceof IndicationSheet) sheet = (IndicationSheet) f;
        }
        assertNotNull("no IndicationSheet open", sheet);
        RecyclerView list = sheet.requireView().findViewById(R.id.rvAssign);
        // The adapter is only present once the groups arrive, and a laid-out child means the first
        // row can be read.
        until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("Khám tổng quát (1)", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aTappedIndicationReachesTheGroupsListener() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView groups = new RecyclerView(screen);
        groups.setLayoutManager(new LinearLayoutManager(screen));
        // A one-element array lets the listener lambda record the tapped item, since a captured
        // local must be effectively final.
        Object[] tapped = {null};
        Suggestion exam = new Suggestion("KN", null, 201, "Khám nội", false, null, true, false, 0, null, false);
        groups.setAdapter(new SuggestionAdapter(List.of(new SuggestionGroup("TQ", "Khám tổng quát", new ArrayList<>(List.of(exam)), false)),
                screen, (position, item) -> tapped[0] = item));
        // Attaching the list as content lets it lay out, and the wait below ends once the row text
        // is visible, so the click has a row to hit.
        screen.setContentView(groups);
        until(() -> Launcher.visibleTexts(groups).contains("Khám nội"));

        Launcher.row(groups, "Khám nội").performClick();
        assertEquals(exam, tapped[0]);
    }
}
