/*
 * Drives the single order for medical record 1 from the address and time step, through
 * confirmation, to sending. The shared helper toConfirmStep seeds one free 08:00 to 09:00 slot and
 * picks the seeded address row. It checks the total, proves that next is refused without a date,
 * then picks tomorrow and the slot and reaches SingleAssignConfirmFragment. Both tests start from
 * that step. The success test reads the serviceOrders entry appended by the send and follows the
 * success dialog into the order's tests; the failure test stops the server first and expects a
 * toast and no dialog.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.velsaren.listeners.AssignTimeFragment;
import app.velsaren.listeners.SingleAssignConfirmFragment;
import app.velsaren.listeners.SuccessDialog;
import app.velsaren.listeners.TimeSlotPickerDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * Ordering the tests that medical record 1 indicates (SingleAssignActivity): an address and tomorrow's first free
 * slot, the confirm step, then the order is sent and its tests open from the success dialog.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SingleAssignTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /**
     * Starts the order for record 1 and goes through the address and time step (next before a day and time are chosen
     * is refused) to the confirm step; price is the record's indications' total.
     */
    public static FragmentActivity toConfirmStep(String price) {
        // The only slot is marked not full, so it is the one the picker confirms. Its start and
        // end names become the times of the sent order, as the success test checks.
        StubServer.collection("timeSlots").add(JsonParser.parseString(
                "{\"startTimeName\": \"08:00\", \"endTimeName\": \"09:00\", \"display\": \"08:00 - 09:00\", \"isFull\": false}"));
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = (FragmentActivity) Launcher.start(
                new Intent(app, SingleAssignActivity.class).putExtra("medicalRecordId", 1));
        AssignTimeFragment time = (AssignTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        String address = "12 Lê Lợi, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh";
        // The address row comes from the server, so this wait is given a limit of 5000.
        // requireView is read again on each poll.
        until(() -> Launcher.row(time.requireView(), address) != null, 5000);
        Launcher.row(time.requireView(), address).performClick();
        TextView total = activity.findViewById(R.id.tvPrice);
        // The total is filled later than the screen itself, so it is compared only once its text
        // is non-empty. For record 1 both callers pass 110.000đ.
        until(() -> total.getText().length() > 0);
        assertEquals(price, total.getText().toString());
        // Pressing next before a day or time is chosen must keep the step open and raise the
        // please-select-date toast.
        next(activity).performClick();
        assertEquals(activity.getString(R.string.error_please_select_date), ShadowToast.getTextOfLatestToast());

        time.requireView().findViewById(R.id.llTomorrow).performClick();
        // Tomorrow is chosen first. The time label is clicked only while no picker is found, so
        // polling again never opens a second dialog.
        until(() -> {
            if (picker(time) == null) time.requireView().findViewById(R.id.tvPickTime).performClick();
            return picker(time) != null;
        });
        // Idling runs pending work, so the dialog's view exists before its confirm button is
        // looked up.
        Launcher.idle();
        picker(time).requireView().findViewById(R.id.btnConfirm).performClick();
        Launcher.idle();
        // Next is pressed again only after the slot is confirmed. The toast text is the assertion
        // message, so a refusal shows why the step did not change.
        next(activity).performClick();
        Launcher.idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof SingleAssignConfirmFragment);
        // The step shows the customer once the record's prepare answer has come (the order names them).
        TextView name = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer).requireView().findViewById(R.id.tvName);
        until(() -> name.getText().length() > 0);
        return activity;
    }

    /** The screen's next/confirm button (the address list inside the step has a hidden one of the same id). */
    private static View next(FragmentActivity activity) {
        // Searching from tvPrice's parent limits the lookup to the bar that holds the total.
        return ((View) activity.findViewById(R.id.tvPrice).getParent()).findViewById(R.id.btnNext);
    }

    private static TimeSlotPickerDialog picker(Fragment host) {
        // The picker is found among the time step's child fragments. null means it has not been
        // added yet.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof TimeSlotPickerDialog) return (TimeSlotPickerDialog) f;
        }
        return null;
    }

    private static SuccessDialog success(FragmentActivity activity) {
        // The success dialog is looked up among the activity's fragments. null means the send has
        // not finished or has failed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SuccessDialog) return (SuccessDialog) f;
        }
        return null;
    }

    @Test
    public void theOrderIsSentForTheRecordAndItsTestsOpen() {
        FragmentActivity activity = toConfirmStep("110.000đ");
        // The collection size before sending is the index of the entry the send appends, so the
        // checks below read exactly the new order.
        int before = StubServer.collection("serviceOrders").size();
        next(activity).performClick();
        until(() -> success(activity) != null);

        JsonObject order = StubServer.collection("serviceOrders").get(before).getAsJsonObject();
        // Locale.US keeps ASCII digits, so the yyyy-MM-dd prefix matches the times the order
        // carries.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow().getTime());
        assertEquals(1, order.get("medicalRecordId").getAsInt());
        // The record's indications belong to service 2 (group/single-mc-type/1).
        assertEquals(2, order.get("serviceId").getAsInt());
        assertEquals(1, order.get("customerAddressId").getAsInt());
        assertEquals(1, order.get("requestCustomerId").getAsInt());
        // The slot's 08:00 start and 09:00 end are joined to tomorrow's date with a T, giving a
        // date-time without seconds.
        assertEquals(tomorrow + "T08:00", order.get("appStartTime").getAsString());
        assertEquals(tomorrow + "T09:00", order.get("appEndTime").getAsString());

        success(activity).requireView().findViewById(R.id.btnOK).performClick();
        // Pressing OK must start DetailServiceOrderActivity with the new order's id. That intent
        // is then launched to show the order's grouped tests.
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), activity);
        assertEquals(DetailServiceOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("id").getAsInt(), next.getIntExtra("serviceOrderId", 0));
        Activity tests = Launcher.start(next);
        until(() -> Launcher.visibleTexts(tests).contains("Sinh hóa (2)"));
        assertTrue(Launcher.visibleTexts(tests).toString(), Launcher.visibleTexts(tests).contains("Sinh hóa (2)"));
    }

    @Test
    public void aFailedSendSaysSoAndStaysOnTheConfirmStep() throws Exception {
        FragmentActivity activity = toConfirmStep("110.000đ");
        // The server is stopped only after the confirm step is reached, so only the send fails.
        // Resetting toasts drops the earlier please-select-date toast, which would otherwise end
        // the wait at once.
        StubServer.stop();
        ShadowToast.reset();
        next(activity).performClick();
        until(() -> ShadowToast.getLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(success(activity));
        // The screen must still hold the confirm step, so a failed send does not move the user on.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof SingleAssignConfirmFragment);
    }

    private static Calendar tomorrow() {
        // Calendar.add rolls over month and year, so the last day of a month gives the first day
        // of the next one.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        return day;
    }
}
