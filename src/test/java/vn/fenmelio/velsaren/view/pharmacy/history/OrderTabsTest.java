/*
 * Tests the prescription and photo tabs inside a medicine order's detail. The setup seeds order 7
 * with prescription details and one photo, starts the detail by id and launches the captured
 * intent into the detail field. page then walks from the activity's fragments to the
 * PharmacyHistoryFragment, and through its child fragments to the tab asked for. The prescription
 * test checks the medicine row, the note and the guide panel. The photo test checks the photo row,
 * taps it and expects the photo viewer on the first of one photos.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.pharmacy.PharmacyHistoryFragment;
import app.ui.dialog.PhotoViewDialog;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The prescription and photo tabs (PrescriptionFragment2, PhotoOrderFragment) of a medicine order's detail
 * (DetailPrescriptionActivity with PharmacyHistoryFragment, as the order history opens it by the order's id).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderTabsTest {
    /**
     * Set by the setup before every test; page reads its fragments, so the screen must already be
     * launched when a test starts.
     */
    private FragmentActivity detail;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The JSON uses single quotes, which Gson's parseString accepts because it reads
        // leniently.
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 7, 'customerId': 1, 'type': 1, 'status': 'Delivering',"
            + " 'statusDisplay': 'Đang giao', 'details': []}"));
        // Prescription details and photos are keyed by orderRequestId 7, the same id the detail is
        // started with, so both tabs find their data.
        StubServer.collection("orderPrescriptionDetails").add(JsonParser.parseString("{'orderRequestId': 7, 'note': 'Uống sau ăn',"
            + " 'details': [{'medicineDisplay': 'Amoxicillin 500mg', 'quantityUnitDisplay': 'viên', 'morningQuantity': 1,"
            + " 'eveningQuantity': 1, 'totalDays': 5}]}"));
        StubServer.collection("orderPhotos").add(JsonParser.parseString("{'orderRequestId': 7, 'cdnUrl': '', 'fileName': 'don1.jpg',"
            + " 'filePath': 'orders/7/don1.jpg', 'staticUrl': '', 'url': 'https://example.invalid/orders/7/don1.jpg'}"));
        Application app = RuntimeEnvironment.getApplication();
        DetailPrescriptionActivity.start(app, 7);
        Intent[] opened = new Intent[1];
        until(() -> (opened[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        detail = (FragmentActivity) Launcher.start(opened[0]);
    }

    @Test
    public void thePrescriptionTabListsTheMedicinesAndTheDoctorsNote() {
        PrescriptionFragment2 tab = page(PrescriptionFragment2.class);
        RecyclerView lines = tab.requireView().findViewById(R.id.rvPrescription);
        // Waiting for exactly one child makes sure the single medicine line is bound before its
        // name is read.
        until(() -> lines.getChildCount() == 1);
        assertEquals("Amoxicillin 500mg", ((TextView) lines.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertTrue(Launcher.visibleTexts(detail).toString(), Launcher.visibleTexts(detail).contains("Uống sau ăn"));
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.panelGuide).getVisibility());
        // The two tabs hide their alert differently: INVISIBLE here keeps its space in the layout,
        // while the photo tab expects GONE, which does not.
        assertEquals(View.INVISIBLE, tab.requireView().findViewById(R.id.alertView).getVisibility());
    }

    @Test
    public void thePhotoTabShowsTheOrdersPhotosAndOpensOne() {
        PhotoOrderFragment tab = page(PhotoOrderFragment.class);
        RecyclerView photos = tab.requireView().findViewById(R.id.rvPhoto);
        until(() -> photos.getChildCount() == 1);
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.alertView).getVisibility());

        photos.getChildAt(0).performClick();
        // Draining the main looper lets the viewer added by the click attach before the tab's
        // child fragments are read.
        ShadowLooper.idleMainLooper();
        // The viewer is looked up among the tab's own child fragments, not the activity's, and is
        // expected as the first of them.
        Fragment viewer = tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(viewer), viewer instanceof PhotoViewDialog);
        // The adapter reports the row less one and the tab adds it back: the viewer opens on the tapped photo.
        assertEquals("1/1", ((TextView) viewer.requireView().findViewById(R.id.tvCount)).getText().toString());
    }

    /**
     * Returns the first fragment of the type that already has a view, skipping pages not yet
     * created; if none is found it fails with the list of fragments present.
     */
    private <T extends Fragment> T page(Class<T> type) {
        PharmacyHistoryFragment host = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // If several history fragments were present, the last one found is kept.
            if (f instanceof PharmacyHistoryFragment) host = (PharmacyHistoryFragment) f;
        }
        assertNotNull(host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError(type + " not in " + host.getChildFragmentManager().getFragments());
    }
}
