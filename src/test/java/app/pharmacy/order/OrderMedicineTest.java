/*
 * Drives the pharmacy order screen against the stub server. Two past orders are seeded, each in
 * both the list collection and the order collection. The activity is started, and the test waits
 * until both rows and the delivery address are shown. It then taps upload with no photo, reads the
 * error dialog from the page fragment's children and dismisses it. Last, it taps the first store's
 * row and checks that the started detail intent carries that order.
 */
package app.pharmacy.order;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity;
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

/**
 * The pharmacy home (OrderMedicineActivity with OrderMedicineFragment) lists the past orders as the server gives them;
 * ordering with no prescription photo is refused, and a tapped order opens that order (DetailPrescriptionActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderMedicineTest {

    @Test
    public void theTappedPastOrderOpens() {
        // Signs in first; the screen is started only after the stub data below is in place.
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();
        String[] stores = {"Nhà thuốc An Khang", "Nhà thuốc Long Châu"};
        for (int i = 0; i < 2; i++) {
            // The loop seeds ids 5 and 6 with days 02 and 03 for i = 0 and 1; each id goes into
            // both collections, so the row with orderRequestId 5 and store name stores[0] matches
            // order 5.
            StubServer.collection("orderPrescriptions").add(JsonParser.parseString("{'orderRequestId': " + (5 + i) + ", 'drugStoreName': '"
                + stores[i] + "', 'totalMedicine': 3, 'paymentAmountDisplay': '120.000đ', 'timeDisplay': '0" + (2 + i) + "/12/2026'}"));
            StubServer.collection("orders").add(JsonParser.parseString("{'id': " + (5 + i) + ", 'orderCode': 'DT000" + (5 + i)
                + "', 'customerId': 1, 'type': 1, 'status': 'Finished', 'drugStore': {'name': '" + stores[i] + "'}}"));
        }
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(app, OrderMedicineActivity.class));
        RecyclerView orders = screen.findViewById(R.id.rclHistoryPrescriptions);
        TextView address = screen.findViewById(R.id.tvAddressName);
        // Waits for both two rows and a non-empty address, so the clicks below act on a fully
        // loaded screen.
        until(() -> orders.getChildCount() == 2 && address.length() > 0);

        // Ordering before any photo of the prescription: the screen says what is missing.
        screen.findViewById(R.id.btnUpload).performClick();
        // Idles so the dialog's fragment transaction commits before the dialog is looked up.
        Launcher.idle();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The error dialog is expected as the first child fragment of the fragment under
        // android.R.id.content; get(0) throws if none was added.
        DialogFragment error = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        String message = ((TextView) error.requireView().findViewById(R.id.tvMessage)).getText().toString();
        assertEquals(screen.getString(R.string.input_prescription_photo), message);
        // Dismissed so the dialog does not stay over the list when a row is tapped.
        error.dismiss();

        // The row is found by its store text; stores[0] was seeded with id 5, which the last
        // assertion checks.
        Launcher.row(orders, stores[0]).performClick();
        Intent open = Launcher.nextStarted(app, screen);
        assertEquals(DetailPrescriptionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5, ((OrderRequest) open.getParcelableExtra("order_request")).getId());
    }
}
