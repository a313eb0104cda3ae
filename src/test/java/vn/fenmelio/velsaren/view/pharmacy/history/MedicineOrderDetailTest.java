/*
 * Verifies the medicine order detail screen as it is reached by order id.
 * DetailPrescriptionActivity.start is called with the application, and the intent it starts is
 * captured and then launched. The test waits for the store name before reading the screen's
 * visible texts. One test checks that status, address, store, payment amount and medicine name
 * render from a seeded order. The other follows the store panel to the pharmacy info screen and
 * its call button to a dial intent.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyInfoActivity;

/**
 * A medicine order opened by its id, as the activity history and the notifications open it
 * (DetailPrescriptionActivity with PharmacyHistoryFragment's order tab, OrderRequestFragment).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MedicineOrderDetailTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theOrderShowsItsStateStoreMedicinesAndTotal() {
        // The display strings agree with the raw line: quantity 2 times price 12000 gives the
        // 24.000đ total, and adding 15.000đ shipping gives the 39.000đ payment that the screen
        // must show.
        StubServer.collection("orders").add(JsonParser.parseString("{\"id\": 7, \"customerId\": 1, \"type\": 1,"
            + " \"orderName\": \"BS. Lê Thu Hà\", \"status\": \"Delivering\", \"statusDisplay\": \"Đang giao\","
            + " \"fullAddress\": \"12 Lê Lợi, Quận 1\", \"assigneeDrugStoreId\": 3, \"drugStore\": {\"name\": \"Nhà thuốc An Khang\"},"
            + " \"totalAmountDisplay\": \"24.000đ\", \"paymentAmountDisplay\": \"39.000đ\", \"shippingAmountDisplay\": \"15.000đ\","
            + " \"details\": [{\"medicineId\": 3, \"medicineDisplay\": \"Amoxicillin 500mg\", \"quantity\": 2, \"price\": 12000}]}"));
        Application app = RuntimeEnvironment.getApplication();

        // start receives the application rather than an activity, so the screen is not shown
        // directly; the intent it starts is captured instead.
        DetailPrescriptionActivity.start(app, 7);
        // A one-element array lets the lambda passed to until store the captured intent, since a
        // lambda can only read effectively final locals.
        Intent[] opened = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent from its queue, so the
        // assignment inside the condition is the only place it is kept.
        until(() -> (opened[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(DetailPrescriptionActivity.class.getName(), opened[0].getComponent().getClassName());
        Activity detail = Launcher.start(opened[0]);
        // Waiting on the store name means the order has been fetched and bound before the texts
        // are collected.
        until(() -> Launcher.visibleTexts(detail).contains("Nhà thuốc An Khang"));

        List<String> texts = Launcher.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Đang giao"));
        assertTrue(texts.toString(), texts.contains("12 Lê Lợi, Quận 1"));
        assertTrue(texts.toString(), texts.contains("Nhà thuốc An Khang"));
        assertTrue(texts.toString(), texts.contains("39.000đ"));
        // The medicine row's text may hold more than the name, so only containment is checked for
        // it.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Amoxicillin 500mg")));
    }

    @Test
    public void theStoreRowOpensTheStoreWhoseCallButtonDialsIt() {
        // This order nests a full store whose id 3 matches assigneeDrugStoreId, with an empty
        // details list; the store's name, address and phone are what the info screen must show.
        StubServer.collection("orders").add(JsonParser.parseString("{\"id\": 8, \"customerId\": 1, \"type\": 1,"
            + " \"status\": \"Delivering\", \"assigneeDrugStoreId\": 3, \"drugStore\": {\"id\": 3,"
            + " \"name\": \"Nhà thuốc An Khang\", \"phone\": \"02838123456\", \"fullAddress\": \"5 Hai Bà Trưng, Quận 1\"},"
            + " \"details\": []}"));
        Application app = RuntimeEnvironment.getApplication();
        DetailPrescriptionActivity.start(app, 8);
        Intent[] opened = new Intent[1];
        until(() -> (opened[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        Activity detail = Launcher.start(opened[0]);
        until(() -> Launcher.visibleTexts(detail).contains("Nhà thuốc An Khang"));

        detail.findViewById(R.id.panelDrugStore).performClick();
        // Launcher.nextStarted gives the intent that the panel's click started from the detail
        // screen, and it is launched to get the store screen.
        Activity store = Launcher.start(Launcher.nextStarted(app, detail));
        assertEquals(PharmacyInfoActivity.class, store.getClass());
        List<String> texts = Launcher.visibleTexts(store);
        assertTrue(texts.toString(), texts.containsAll(List.of("Nhà thuốc An Khang", "5 Hai Bà Trưng, Quận 1", "02838123456")));
        store.findViewById(R.id.btnCall).performClick();
        // The call button starts an ACTION_DIAL intent with a tel: URI built from the store's
        // phone, which opens the dialer rather than placing the call.
        Intent dial = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02838123456", dial.getDataString());
    }
}
