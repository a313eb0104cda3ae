/*
 * Delivers a new-prescription push to the messaging service while a screen is open, and follows
 * what the user sees next. The stub's PIN record is given a known encoded PIN, a screen is
 * started, and the push is passed straight to onMessageReceived. The test then waits for dialogs,
 * found with shown. A push dated now offers NewPrescriptionDialog, whose OK leads through the PIN
 * to the booking screen. One dated two days earlier goes straight to the PIN, then to the
 * prescription screen, whose order button starts the order screen.
 */
package app.prescription3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.AppGlobals;
import app.event.AppUtils;
import app.ui.click.BaseActivity;
import stubserver.StubServer;
import util.PasswordUtil;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.fcm.VelsaRenFMS;
import vn.fenmelio.velsaren.view.app_search.AppSearchActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.MCPrescriptionActivity;
import vn.fenmelio.velsaren.view.pharmacy.OrderMedicineActivity;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity;
import vn.fenmelio.velsaren.view.pin.PinInputDialog;

/**
 * A new-prescription push that comes while a screen is open (VelsaRenFMS in the foreground, BaseActivity's
 * notification events, PrescriptionFlow): NewPrescriptionDialog names the patient, doctor and clinic, and its
 * OK leads through the PIN to ordering that prescription (PharmacyBookingActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NewPrescriptionPushTest {
    @After
    public void forgetThePopupInterval() {
        // AppGlobals.timestamp is static and one test changes it, so it is put back to 0 after
        // each test and the next one starts the same way.
        AppGlobals.timestamp = 0;
    }

    @Test
    public void aRecentPrescriptionIsOfferedAndOkOrdersItAfterThePin() {
        Launcher.signIn("token-1");
        // Set before the push arrives; forgetThePopupInterval resets it afterwards.
        AppGlobals.timestamp = 24;
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        pin.addProperty("hasPin", true);
        // Stores 246810 encoded and lower-cased, so typing the same digits later gets through the
        // PIN step.
        pin.addProperty("pin", PasswordUtil.encode("246810").toLowerCase(Locale.getDefault()));
        Application app = RuntimeEnvironment.getApplication();
        // The push arrives while this BaseActivity is the open screen.
        BaseActivity screen = (BaseActivity) Launcher.start(AppSearchActivity.createSearchIntent(app, "Hồ sơ", "79"));

        // The date is formatted from now with the app's own dateTimeFormat, so the prescription
        // counts as recent.
        String data = "{\"prescriptionId\": 12, \"prescriptionDate\": \"" + AppUtils.dateTimeFormat.format(new Date()) + "\","
            + " \"customerName\": \"Nguyễn Văn An\", \"doctorName\": \"BS. Lê Thu Hà\", \"clinicName\": \"Phòng khám An Bình\"}";
        // The service is built through Robolectric and the message is handed in directly; its data
        // entry is the JSON string above.
        Robolectric.buildService(VelsaRenFMS.class).create().get().onMessageReceived(new RemoteMessage(
            Map.of("click_action", "PrescriptionDelivery", "title", "Đơn thuốc mới", "body", "Bạn có đơn thuốc mới", "data", data),
            System.currentTimeMillis()));
        // Polled, since the dialog appears only after the push's event reaches the screen.
        until(() -> shown(screen, NewPrescriptionDialog.class) != null);
        NewPrescriptionDialog offer = shown(screen, NewPrescriptionDialog.class);
        assertEquals(app.getString(R.string.new_prescription_message, "Nguyễn Văn An", "BS. Lê Thu Hà", "Phòng khám An Bình"),
            ((TextView) offer.requireView().findViewById(R.id.tvMessage)).getText().toString());

        // OK asks for the PIN before any screen is started.
        offer.requireView().findViewById(R.id.btnOK).performClick();
        until(() -> shown(screen, PinInputDialog.class) != null);
        ((EditText) shown(screen, PinInputDialog.class).requireView().findViewById(R.id.pinEntryView)).setText("246810");
        Intent[] next = new Intent[1];
        // The lambda keeps the intent in a one-slot array; getNextStartedActivity consumes it, so
        // it is saved the moment it is non-null.
        until(() -> (next[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PharmacyBookingActivity.class.getName(), next[0].getComponent().getClassName());
        // The prescription id 12 from the push data goes on as prescription_id.
        assertEquals(12, next[0].getExtras().get("prescription_id"));
        // The offer dialog is gone once the PIN step leads on.
        assertFalse(offer.isAdded());
    }

    @Test
    public void anOlderPrescriptionOpensAfterThePinWithItsMedicines() {
        Launcher.signIn("token-1");
        JsonObject pin = StubServer.collection("pins").get(0).getAsJsonObject();
        pin.addProperty("hasPin", true);
        pin.addProperty("pin", PasswordUtil.encode("246810").toLowerCase(Locale.getDefault()));
        // Prescription 12 has one medicine and a note, both of which the prescription screen must
        // show.
        StubServer.collection("prescriptions").add(JsonParser.parseString("{'id': 12, 'customerId': 1, 'note': 'Uống sau ăn',"
            + " 'details': [{'medicineDisplay': 'Paracetamol 500mg', 'quantityUnitDisplay': 'Viên', 'morningQuantity': 1, 'totalDays': 3}]}"));
        BaseActivity screen = (BaseActivity) Launcher.start(AppSearchActivity.createSearchIntent(RuntimeEnvironment.getApplication(), "Hồ sơ", "79"));

        // 172800000 ms is 2 × 86 400 000, two days, so no offer dialog is shown and the PIN is
        // asked for at once.
        String data = "{\"prescriptionId\": 12, \"prescriptionDate\": \"" + AppUtils.dateTimeFormat.format(new Date(System.currentTimeMillis() - 172800000L))
            + "\", \"customerName\": \"Nguyễn Văn An\"}";
        Robolectric.buildService(VelsaRenFMS.class).create().get().onMessageReceived(new RemoteMessage(
            Map.of("click_action", "PrescriptionDelivery", "title", "Đơn thuốc mới", "body", "Bạn có đơn thuốc mới", "data", data),
            System.currentTimeMillis()));
        until(() -> shown(screen, PinInputDialog.class) != null);
        ((EditText) shown(screen, PinInputDialog.class).requireView().findViewById(R.id.pinEntryView)).setText("246810");
        Intent[] next = new Intent[1];
        until(() -> (next[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        // An older prescription opens its own screen instead of the booking screen.
        assertEquals(MCPrescriptionActivity.class.getName(), next[0].getComponent().getClassName());

        // The started intent is launched for real to read the prescription screen's contents.
        Activity prescription = Launcher.start(next[0]);
        until(() -> Launcher.visibleTexts(prescription).contains("Paracetamol 500mg"));
        assertTrue(Launcher.visibleTexts(prescription).contains("Uống sau ăn"));
        prescription.findViewById(R.id.btnOrder).performClick();
        // Read straight after the click with no wait, so the start must happen at once.
        Intent order = Shadows.shadowOf(prescription).getNextStartedActivity();
        assertEquals(OrderMedicineActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the id under prescriptionId, a different key from the booking
        // screen's prescription_id.
        assertEquals(12, order.getIntExtra("prescriptionId", 0));
    }

    /**
     * Returns the first fragment of the given type that already has a view, or null. Fragments
     * without a view are skipped, so requireView on the result does not throw.
     */
    private static <T extends Fragment> T shown(BaseActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }
}
