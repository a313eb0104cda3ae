/*
 * Opens AllActivitiesHistoryActivity with an "invId" extra and checks the HomecareActions sheet it
 * shows for that order. An order seeded into the stub server's "orders" collection fills the
 * sheet. Its nurse row starts NurseInformationActivity with the assignee as a parcelable. An id
 * with no order gives an error toast, and no sheet remains. The helpers find the sheet among the
 * activity's fragments and read its text views.
 */
package app.homecare2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AssigneeInfo;
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity;
import vn.fenmelio.velsaren.view.nurinfo.NurseInformationActivity;

/**
 * A paid home-care order opens the history with its "invId" (as MainActivity does after the payment); its sheet
 * shows the order and its nurse, whose row opens her profile.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class HomecareActionsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theOrderSheetShowsTheOrderAndOpensItsNurse() {
        // Seeds order 70 before launching so the load for invId 70 finds it; assigneeInfo is what
        // makes the nurse row visible and clickable.
        StubServer.collection("orders").add(JsonParser.parseString("{\"id\": 70, \"customerId\": 1,"
                + " \"serviceName\": \"Chăm sóc người cao tuổi\", \"orderCode\": \"HC70\", \"statusDisplay\": \"Đã phân công\","
                + " \"paymentAmountDisplay\": \"500.000đ\", \"assigneeInfo\": {\"id\": 5, \"code\": \"NUR5\", \"name\": \"Lan\"}}"));
        FragmentActivity screen = start(70);
        HomecareActions sheet = sheet(screen);
        // The sheet's fields fill only after the order loads, so the wait is on the order code and
        // the other fields are read afterwards.
        until(() -> text(sheet, R.id.tvOrderCode).equals("HC70"));
        assertEquals("Chăm sóc người cao tuổi", text(sheet, R.id.tvServiceName));
        assertEquals("500.000đ", text(sheet, R.id.tvAmount));

        View nurse = sheet.requireView().findViewById(R.id.tvNurseName);
        assertEquals(View.VISIBLE, nurse.getVisibility());
        nurse.performClick();
        // nextStarted returns the intent that the screen started when the nurse row was tapped.
        Intent next = Launcher.nextStarted(RuntimeEnvironment.getApplication(), screen);
        assertEquals(NurseInformationActivity.class.getName(), next.getComponent().getClassName());
        // The "data" extra carries the AssigneeInfo built from the seeded assigneeInfo, so its
        // code is NUR5.
        AssigneeInfo info = next.getParcelableExtra("data");
        assertEquals("NUR5", info.getCode());
    }

    @Test
    public void anOrderThatFailsToLoadIsReportedAndTheSheetCloses() {
        // No seeded order has id 404, so the load fails.
        FragmentActivity screen = start(404);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The extra idle lets the sheet's dismissal finish after the toast before the fragment
        // list is scanned.
        Launcher.idle();
        assertEquals(screen.getString(R.string.err_service_error), ShadowToast.getTextOfLatestToast());
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) assertFalse(f instanceof HomecareActions);
    }

    private static FragmentActivity start(int invId) {
        return (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AllActivitiesHistoryActivity.class)
                .putExtra("invId", invId));
    }

    /**
     * Throws instead of returning null so a missing sheet fails with a clear message rather than a
     * NullPointerException later.
     */
    private static HomecareActions sheet(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomecareActions) return (HomecareActions) f;
        }
        throw new AssertionError("no home-care order sheet");
    }

    private static String text(Fragment sheet, int id) {
        TextView view = sheet.requireView().findViewById(id);
        // A missing id fails here with an assertion instead of a NullPointerException on getText.
        assertNotNull(view);
        return view.getText().toString();
    }
}
