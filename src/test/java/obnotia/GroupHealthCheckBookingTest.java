/*
 * Drives AppointmentGroupHealthCheckViewModel through one group booking and checks what it sends
 * to StubServer and what its confirmation says. The payment method, day and time slot are set
 * first, and createOrder then posts the order asynchronously. The test waits until
 * createOrderResult holds a value, reads the first stored serviceOrders record, and compares its
 * start, end and payment code with the choices.
 */
package obnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;

/**
 * A group health check booked as BookingHealthCheckFragment does it: a day and a time slot are
 * chosen, createOrder sends the KSK order with "<day>T<slot start/end>", and the confirmation reads
 * "<day> • <start>".
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class GroupHealthCheckBookingTest {
    @Before
    public void signedIn() {
        // Runs before each test, so the order request is made from a signed-in session.
        Launcher.signIn("token-1");
    }

    @Test
    public void aBookedSlotBecomesTheOrdersTimes() {
        Gson gson = new Gson();
        AppointmentGroupHealthCheckViewModel vm = new AppointmentGroupHealthCheckViewModel(RuntimeEnvironment.getApplication());
        // The payment method, day and slot are all set before createOrder, because the order's
        // fields are checked against them.
        vm.setSelectedPaymentMethod(gson.fromJson("{\"code\": \"COMPANY\", \"parentCode\": \"COMPANY\"}", PaymentMethod.class));
        vm.selectDate("2026-12-20");
        vm.setSelectedTimeSlot(gson.fromJson("{\"startTimeName\": \"08:00\", \"endTimeName\": \"09:00\"}", TimeSlot.class));
        // The four numbers are passed as they stand; the assertions below only check the fields
        // derived from the day, slot and payment method.
        vm.createOrder(1, 0, 1, 0);
        // createOrder answers later. until polls until the result LiveData holds any value,
        // success or failure, so the next assert reports which it got.
        until(() -> vm.getCreateOrderResult().getValue() != null);

        assertTrue(String.valueOf(vm.getCreateOrderResult().getValue()), vm.getCreateOrderResult().getValue() instanceof SuccessResult);
        JsonObject order = StubServer.collection("serviceOrders").get(0).getAsJsonObject();
        // The day and the slot's start name are joined with a T, so choosing "08:00" gives
        // "<day>T08:00"; the end time is built the same way from endTimeName.
        assertEquals("2026-12-20T08:00", order.get("appStartTime").getAsString());
        assertEquals("2026-12-20T09:00", order.get("appEndTime").getAsString());
        assertEquals("COMPANY", order.get("paymentMethod").getAsString());
        assertEquals("2026-12-20 • 08:00", vm.buildConfirmationInfo().getTime());
    }
}
