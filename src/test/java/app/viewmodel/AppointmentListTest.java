/*
 * Seeds one booked appointment (AppointmentDetailTest.BOOKED) in the stub backend, runs
 * OrderViewModel.loadData and reads the value posted on itemSelectionView. That value must be a
 * SuccessResult before its data is cast to the list response. The list's single item must then
 * carry the seeded appointment's code.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.appointment.viewmodel.AppointmentDetailTest;
import app.event.UserPreferences;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentListV2Response;

/** The appointment list as AppointmentListFragment loads it: OrderViewModel.loadData, read as a SuccessResult. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentListTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theListShowsTheCustomersAppointments() {
        // The fixture is shared with the detail tests, and the code AP1 checked below comes from
        // it.
        StubServer.collection("appointments").add(JsonParser.parseString(AppointmentDetailTest.BOOKED));
        OrderViewModel vm = new OrderViewModel(RuntimeEnvironment.getApplication());
        vm.loadData();
        until(() -> vm.itemSelectionView.getValue() != null);

        Object state = vm.itemSelectionView.getValue();
        // The state itself is the failure message, so an error result shows up here rather than as
        // a ClassCastException on the next line.
        assertTrue(String.valueOf(state), state instanceof SuccessResult);
        AppointmentListV2Response list = (AppointmentListV2Response) ((SuccessResult) state).data;
        assertEquals(1, list.getItems().size());
        assertEquals("AP1", list.getItems().get(0).getAppointmentCode());
    }
}
