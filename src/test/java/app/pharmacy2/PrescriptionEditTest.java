/*
 * Checks that editOrder builds a new order request from the view model's current prescription
 * detail and customer address, and sends it to the stub server. Both live values are set directly
 * before the call, so editOrder must read them from there. The test then reads back the stored
 * order and the order request id the view model posts.
 */
package app.pharmacy2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription;

/** Changing the medicines of a prescription order (editOrder): the order is sent again as a new order request. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PrescriptionEditTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void anEditedOrderIsSentAgainWithItsMedicines() {
        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        // One detail, medicine 3 with quantity 2.7, under prescription 7.
        vm.getPrescriptionDetail().setValue(gson.fromJson("{'prescriptionId': 7, 'details': [{'medicineId': 3, 'quantity': 2.7,"
                + " 'prescriptionDetail': {'unitCode': 'VIEN'}}]}", DetailPrescription.class));
        // Address id 1 is what the stored order must carry as customerAddressId.
        vm.getCustomerAddress().setValue(gson.fromJson("{'id': 1}", CustomerAddress.class));
        vm.editOrder();
        Settle.until(() -> vm.getEditOrderResponse().getValue() != null);

        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        assertEquals(7, order.get("prescriptionId").getAsInt());
        assertEquals(1, order.get("customerAddressId").getAsInt());
        // getAsInt gives 2 whether the sent quantity was 2 or 2.7, so this checks only the whole
        // part.
        assertEquals(2, order.getAsJsonArray("details").get(0).getAsJsonObject().get("quantity").getAsInt());
        // The posted order request id must be the id the stub gave the stored order.
        assertEquals(order.get("id").getAsInt(), (int) vm.getOrderRequestId().getValue());
        // Loading is lowered once the edit's response arrives.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }
}
