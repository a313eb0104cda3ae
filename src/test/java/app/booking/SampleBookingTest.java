/*
 * Walks a sample-at-home order through two view models against StubServer. ServiceOrderViewModel
 * loads the seeded time slots, a full one at 07:00 and a free one at 08:00. The free slot is
 * copied into the confirmation screen's TimeSlot type and given to ServiceConfirmationViewModel
 * along with a service, a day, an address and a payment method. submitBooking must end with
 * paymentReady TRUE, and the last stored service order is then checked field by field against what
 * was given.
 */
package app.booking;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.velsaren.listeners.ServiceOrderViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.model.TimeSlot;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * Booking a sample at home through BookingServiceFragmentSteps: PickTimeFragment lists the day's slots, the
 * picked slot, the address and the payment make the order (ServiceConfirmationFragment's step), and the
 * payment starts once the order exists.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SampleBookingTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The two slots are stored in this order, so index 1 below is the free one.
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"07:00\", \"endTimeName\": \"08:00\", \"isFull\": true}"));
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"08:00\", \"endTimeName\": \"09:00\", \"isFull\": false}"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bookATestAtHomeForAFreeSlot() {
        ServiceOrderViewModel times = new ServiceOrderViewModel(RuntimeEnvironment.getApplication());
        times.loadTimeSlots();
        until(() -> times.getTimeSlots().getValue() != null);
        List<vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot> slots =
                (List<vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot>) times.getTimeSlots().getValue();
        assertEquals(2, slots.size());
        vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot slot = slots.get(1);

        Gson gson = new Gson();
        ServiceConfirmationViewModel vm = new ServiceConfirmationViewModel(RuntimeEnvironment.getApplication());
        vm.setService(gson.fromJson("{\"id\": 12, \"code\": \"XN01\", \"name\": \"Xét nghiệm máu tại nhà\", \"price\": 300000}", Service.class));
        vm.setDateLabel("2026-12-20");
        // Converts between the two TimeSlot types field by field; the start name is passed twice.
        vm.setTimeSlot(new TimeSlot(slot.getStartTimeName(), slot.getEndTimeName(), slot.getStartTimeName(), slot.isFull()));
        vm.selectAddress(gson.fromJson("{\"id\": 5, \"customerId\": 1, \"contactName\": \"Nguyễn Lan\"}", CustomerAddress.class));
        // The method is set before submitBooking, so the order it makes carries this payment code.
        vm.processPayment(gson.fromJson("{\"code\": \"Momo\", \"id\": 3, \"parentCode\": \"Momo\"}", PaymentMethod.class), null);
        vm.submitBooking();
        // Either outcome ends the wait, so a failure shows up as an assertion whose message is the
        // error instead of as a timeout.
        until(() -> vm.getPaymentReady().getValue() != null || vm.getErrorEvent().getValue() != null);
        assertEquals(String.valueOf(vm.getErrorEvent().getValue()), Boolean.TRUE, vm.getPaymentReady().getValue());

        // The newest order is the last one stored.
        JsonObject order = StubServer.collection("serviceOrders").get(StubServer.collection("serviceOrders").size() - 1).getAsJsonObject();
        assertEquals(12, order.get("serviceId").getAsInt());
        // customerIds is compared as JSON text: a one-element array holding customer 1, the owner
        // of the chosen address.
        assertEquals("[1]", order.get("customerIds").toString());
        assertEquals(5, order.get("customerAddressId").getAsInt());
        // The start and end join the day label with the slot's 08:00 and 09:00, without seconds.
        assertEquals("2026-12-20T08:00", order.get("appStartTime").getAsString());
        assertEquals("2026-12-20T09:00", order.get("appEndTime").getAsString());
        assertEquals("Momo", order.get("paymentMethod").getAsString());
        // The view model keeps the id the server gave the new order, and that id must match the
        // stored one.
        assertEquals(order.get("id").getAsInt(), vm.getServiceOrderId());
        // The summary takes its customer name from the chosen address's contact name.
        assertEquals("Nguyễn Lan", vm.getSummary().getCustomerName());
    }
}
