package app.pharmacy.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.pharmacy.adapter.PrescriptionItem2;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.view.pharmacy.model.HistoryPrescriptionDisplay;

/** The order-medicine screen (OrderMedicineFragment) lists the customer's prescriptions and past pharmacy orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderMedicineTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void theScreenListsPrescriptionsAndPastOrders() {
        StubServer.collection("prescriptions").add(JsonParser.parseString("{'prescriptionId': 7, 'customerId': 1, 'collaboratorId': 1,"
                + " 'collaboratorName': 'BS. Lê Thu Hà', 'customerName': 'Nguyễn Văn An', 'finishedDate': '2026-12-01T09:00:00',"
                + " 'finishedDateDisplay': '01/12/2026'}"));
        StubServer.collection("orderPrescriptions").add(JsonParser.parseString("{'orderRequestId': 5, 'drugStoreName': 'Nhà thuốc An Khang',"
                + " 'totalMedicine': 3, 'paymentAmountDisplay': '120.000đ', 'timeDisplay': '02/12/2026'}"));

        OrderMedicineViewModel vm = new OrderMedicineViewModel(app);
        vm.getHistoryLoading().observeForever(list -> { });
        vm.fetchPrescriptions(0, 10);
        Settle.until(() -> vm.getPrescriptionsResult().getValue() != null && vm.getHistoryLoading().getValue() != null);

        assertTrue(String.valueOf(vm.getPrescriptionsResult().getValue()), vm.getPrescriptionsResult().getValue() instanceof SuccessResult);
        @SuppressWarnings("unchecked")
        List<PrescriptionItem2> shown = (List<PrescriptionItem2>) ((SuccessResult) vm.getPrescriptionsResult().getValue()).value;
        assertEquals(1, shown.size());
        assertEquals("Nguyễn Văn An", shown.get(0).getCustomerName());
        assertEquals("BS. Lê Thu Hà", shown.get(0).getDoctorName());
        assertEquals("01/12/2026", shown.get(0).getDate());

        HistoryPrescriptionDisplay order = vm.getHistoryLoading().getValue().get(0);
        assertEquals("Nhà thuốc An Khang", order.getTitle());
        assertEquals("3 loại thuốc | 120.000đ", order.getSubtitle());
        assertEquals(5, (int) vm.getOrderPrescriptions().get(0).getOrderRequestId());
    }
}
