/*
 * Tests the order-cancel reasons dialog. openReasons shows the dialog on a fresh activity, waits
 * for its reasons to load, and lays out the list so rows exist as child views. Every reason the
 * dialog passes to its listener is appended to cancelled. Confirming with no pick must add
 * nothing. The other reason needs a typed note before it is accepted, and the note arrives as
 * reasonNote.
 */
package app.pharmacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CanceledStatus;

/**
 * Cancelling a medicine order from the pharmacy screen (PharmacyFragment's CancelOrdersDialog): the
 * reasons load, nothing is cancelled until one is picked, and the picked reason goes to the caller.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CancelReasonTest {
    private FragmentActivity activity;
    /**
     * Collects each CanceledStatus handed to the dialog's listener; it is empty at the start of
     * each test because JUnit builds a new instance per test.
     */
    private final List<CanceledStatus> cancelled = new ArrayList<>();
    /**
     * Kept in a field so the tests can reach the confirm button after openReasons returns.
     */
    private CancelOrdersDialog dialog;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** Opens the reasons dialog as an order screen does and lays out its list of reasons. */
    private RecyclerView openReasons() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Created with a title and an empty second argument.
        dialog = CancelOrdersDialog.Companion.newInstance("Lý do hủy đơn hàng", "");
        // Appends to cancelled, so its size counts how many times the dialog reported a reason.
        dialog.setListener(cancelled::add);
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = dialog.requireView().findViewById(R.id.rcv_reason);
        // The reasons load asynchronously; without this wait the list could still be empty when
        // laid out.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        layOut(rows);
        return rows;
    }

    private static void layOut(RecyclerView rows) {
        // RecyclerView creates row views only when measured and laid out; with exact 800 by 800
        // specs, getChildAt can return the rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 800);
    }

    @Test
    public void thePickedReasonGoesToTheCallerAndNoneIsNoCancel() {
        RecyclerView rows = openReasons();

        // Confirm before any pick must not reach the listener.
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.isEmpty());

        View busy = rows.getChildAt(0);
        // Row 0 is the reason whose code is BUSY and whose id is 1; the note it sends is its own
        // title.
        assertEquals("Tôi bận việc", ((TextView) busy.findViewById(R.id.txt_title_reason)).getText().toString());
        busy.performClick();
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, cancelled.size());
        assertEquals(1, cancelled.get(0).getReasonId());
        assertEquals("BUSY", cancelled.get(0).getCode());
        assertEquals("Tôi bận việc", cancelled.get(0).getReasonNote());
    }

    @Test
    public void theOtherReasonNeedsATypedNote() {
        RecyclerView rows = openReasons();

        // Row 1 is the reason with code Other; picking it is expected to reveal a note field.
        rows.getChildAt(1).performClick();
        // Lays out again so the row picks up the change from the click before its note field is
        // read.
        layOut(rows);
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.isEmpty());
        // An empty note is refused with the "enter a reason" string, and nothing is sent.
        assertEquals(activity.getString(R.string.tv_vui_long_nhap_li_do), ShadowToast.getTextOfLatestToast());

        // The note field sits inside row 1 itself, not in the dialog.
        TextView note = rows.getChildAt(1).findViewById(R.id.edt_reason);
        assertEquals(View.VISIBLE, note.getVisibility());
        note.setText("Đổi đơn khác");
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancelled.size());
        assertEquals("Other", cancelled.get(0).getCode());
        // For Other, the typed text becomes the reason note instead of the row title.
        assertEquals("Đổi đơn khác", cancelled.get(0).getReasonNote());
    }
}
