/*
 * Opens MethodPaymentAvailableActivity with method groups parsed from GROUPS and a serviceType
 * extra. It clicks rows of the method list and checks what follows: the activity's result, the
 * dialog fragment shown, or the next activity started. GROUPS has three methods in two groups: a
 * wallet with no open orders, a transfer with one open order (orderInvId 11, serviceInvId 77), and
 * a disabled wallet. serviceType decides which debt dialog the transfer raises.
 */
package vn.fenmelio.velsaren.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.UserPreferences;
import app.payment.ui.PaymentMethodAdapter;
import app.payment2.RequirePaymentDialog;
import app.ui.dialog.PaymeWarningDialog;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;
import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.brivevel.payment.PaymentDueDialog;

/**
 * The payment methods a service offers (MethodPaymentAvailableActivity, from a pay step): a method is picked
 * and handed back, but a bank transfer with a debt still open first asks for that debt to be paid:
 * PaymentDueDialog for an instant consultation (opens that order), RequirePaymentDialog for others; a disabled
 * wallet is not picked and its warning icon tells why (PaymeWarningDialog).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class MethodPaymentAvailableTest {
    /**
     * Only the transfer carries orderNeedPayments, so it is the only method that raises a debt
     * dialog. The disabled wallet is the last method, and the warning test uses the adapter's last
     * position as its row.
     */
    private static final String GROUPS = "[{\"groupCode\": \"WALLET\", \"groupName\": \"Ví\", \"paymentMethods\": [{\"code\": \"Wallet\","
            + " \"id\": 1, \"name\": \"Ví VelsaRen\", \"parentCode\": \"WALLET\", \"orderNeedPayments\": []}]},"
            + " {\"groupCode\": \"BANK\", \"groupName\": \"Ngân hàng\", \"paymentMethods\": [{\"code\": \"Transfer\", \"id\": 2,"
            + " \"name\": \"Chuyển khoản\", \"parentCode\": \"BANK\", \"orderNeedPayments\": [{\"orderInvId\": 11, \"serviceInvId\": 77}]},"
            + " {\"code\": \"PAYME\", \"id\": 3, \"name\": \"Ví PayME\", \"parentCode\": \"Payme\", \"isDisable\": true, \"orderNeedPayments\": []}]}]";

    @Before
    public void signedIn() {
        // prefs is reset before init, so the session is built from this test's Application rather
        // than from whatever the static field still holds.
        UserPreferences.prefs = null;
        UserPreferences.init(RuntimeEnvironment.getApplication());
        UserPreferences.setToken("token-1");
    }

    private static Activity open(String serviceType) {
        // The anonymous TypeToken subclass keeps the ArrayList<GroupPaymentMethod> type argument
        // at runtime, which Gson needs to build element objects. The list is passed as a
        // parcelable array-list extra, which requires GroupPaymentMethod to be Parcelable.
        ArrayList<GroupPaymentMethod> groups = new Gson().fromJson(GROUPS, new TypeToken<ArrayList<GroupPaymentMethod>>() { }.getType());
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), MethodPaymentAvailableActivity.class)
                .putParcelableArrayListExtra("listMethod", groups).putExtra("serviceType", serviceType));
    }

    /**
     * Finds the row whose adapter item has the given title and scrolls to it. It then idles so the
     * view holder is bound, since findViewHolderForAdapterPosition gives null for an unbound
     * position. It throws AssertionError when no item has that title.
     */
    private static void pick(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rvMethod);
        PaymentMethodAdapter adapter = (PaymentMethodAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (title.equals(((ItemViewInfoPaymentMethod) adapter.getItem(i)).getTitle())) {
                list.scrollToPosition(i);
                Launcher.idle();
                // The click goes to the row's itemPayme child when the row has one, otherwise to
                // the whole row; idling afterwards lets the click's result land before the caller
                // checks.
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                (row.findViewById(R.id.itemPayme) != null ? row.findViewById(R.id.itemPayme) : row).performClick();
                Launcher.idle();
                return;
            }
        }
        throw new AssertionError("no method " + title);
    }

    /**
     * Returns the first DialogFragment among the activity's fragments, or null. Callers pass it
     * through String.valueOf so a missing or wrong dialog shows in the failure message.
     */
    private static DialogFragment shown(Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void aMethodIsPickedAndHandedBack() {
        Activity activity = open("OrderRequestHomeCare");
        pick(activity, "Ví VelsaRen");
        // A method with no open orders finishes the screen with RESULT_OK and the chosen
        // PaymentMethod under the method extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        PaymentMethod method = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("method");
        assertEquals("Wallet", method.getCode());
    }

    @Test
    public void aTransferWithAnOpenDebtAsksToPayItFirst() {
        // For an instant consultation the open order raises PaymentDueDialog. Its OK starts the
        // submitted-order screen with id 77, the serviceInvId from GROUPS rather than orderInvId
        // 11, and the result code stays 0 (RESULT_CANCELED).
        Activity call = open("MKOrderCallInstant");
        pick(call, "Chuyển khoản");
        DialogFragment due = shown(call);
        assertTrue(String.valueOf(due), due instanceof PaymentDueDialog);
        due.requireView().findViewById(R.id.btnOK).performClick();
        Intent next = Shadows.shadowOf(call).getNextStartedActivity();
        assertEquals("vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity", next.getComponent().getClassName());
        assertEquals(77L, next.getLongExtra("id", 0));
        assertEquals(0, Shadows.shadowOf(call).getResultCode());

        // The same transfer for home care raises RequirePaymentDialog instead; its payment button
        // starts the transfer screen, and no result intent is set.
        Activity homeCare = open("OrderRequestHomeCare");
        pick(homeCare, "Chuyển khoản");
        DialogFragment require = shown(homeCare);
        assertTrue(String.valueOf(require), require instanceof RequirePaymentDialog);
        require.requireView().findViewById(R.id.btnPayment).performClick();
        assertEquals("vn.fenmelio.velsaren.view.doctor.mydoctor.ServiceTransferActivity",
                Shadows.shadowOf(homeCare).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(homeCare).getResultIntent());
    }

    @Test
    public void aDisabledWalletIsNotPickedAndItsWarningTellsWhy() {
        Activity activity = open("MKOrderCallInstant");
        // Clicking the disabled row leaves the screen open and shows a toast with the warning
        // title.
        pick(activity, "Ví PayME");
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.title_warning_payme_payment), ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.rvMethod);
        // The warning icon sits on the last row, the disabled wallet in GROUPS; the idle that
        // follows lets the dialog's fragment transaction commit before shown() searches for it.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ic_warning).performClick();
        Launcher.idle();
        DialogFragment warning = shown(activity);
        assertTrue(String.valueOf(warning), warning instanceof PaymeWarningDialog);
        assertEquals(activity.getString(R.string.txt_pay_service_before),
                ((TextView) warning.requireView().findViewById(R.id.tvContent)).getText().toString());
    }
}
