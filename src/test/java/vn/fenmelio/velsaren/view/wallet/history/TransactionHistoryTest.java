/*
 * Tests the wallet history under Robolectric against StubServer. One test seeds a month group in
 * "payments" and opens TransactionHistoryActivity. It then taps the transaction row and reads
 * TransactionDetailFragment. The other test seeds a bare transaction and opens the same detail
 * through DetailTransactionActivity.launch with its id. Both tests read the detail through text,
 * which looks the fragment up in R.id.main.
 */
package vn.fenmelio.velsaren.view.wallet.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.wallet.detail.DetailTransactionActivity;
import vn.fenmelio.velsaren.view.wallet.detail.TransactionDetailFragment;

/**
 * The wallet's history (TransactionHistoryActivity, from the wallet tab): the month's transactions list and a
 * tapped one opens in detail; a transaction's notification opens the same detail by id (DetailTransactionActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class TransactionHistoryTest {
    /**
     * One transaction as JSON, used both inside a month's transactions list and as a top-level
     * record. Its id 21 is what the notification test passes to launch, and its amount 200000 is
     * what the detail must show as 200.000.
     */
    private static final String DEPOSIT = "{\"id\": 21, \"customerId\": 1, \"transactionCode\": \"TX-DEP-21\", \"transactionType\": 1,"
            + " \"transactionTypeDisplay\": \"Nạp tiền\", \"sourceMoney\": \"Chuyển khoản\", \"amount\": 200000, \"status\": 3,"
            + " \"statusDisplay\": \"Thành công\", \"transactionFee\": 0}";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    private static String text(FragmentActivity activity, int id) {
        // Casts whatever sits in R.id.main, so it is called only after the detail fragment has
        // been waited for or asserted; otherwise the cast fails.
        TransactionDetailFragment detail = (TransactionDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        return ((TextView) detail.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void aTransactionOfTheMonthOpensInDetail() {
        // Seeds one month record holding the single DEPOSIT transaction.
        StubServer.collection("payments").add(JsonParser.parseString("{\"id\": 90, \"customerId\": 1,"
                + " \"monthYearDisplay\": \"Tháng 12/2026\", \"transactions\": [" + DEPOSIT + "]}"));
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class));
        RecyclerView list = activity.findViewById(R.id.rvTransaction);
        // One month with one transaction gives two adapter items. The test treats position 1 as
        // the transaction row, and that row must also be bound (its view holder present) before it
        // can be clicked.
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(Launcher.visibleTexts(activity).contains("Tháng 12/2026"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Launcher.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof TransactionDetailFragment);
        assertEquals("Nạp tiền", text(activity, R.id.tvTitle));
        // The actual amount text is passed as the message so that a failure shows it. Only the
        // grouped digits are checked, so any currency sign around them may vary.
        assertTrue(text(activity, R.id.tvAmount), text(activity, R.id.tvAmount).contains("200.000"));
    }

    @Test
    public void aTransactionsNotificationOpensItById() {
        StubServer.collection("payments").add(JsonParser.parseString(DEPOSIT));
        // A bare FragmentActivity serves as the caller, so launch is checked only through the
        // intent it starts, which is then launched for real.
        FragmentActivity notifications = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DetailTransactionActivity.launch(notifications, 21);
        Intent started = Shadows.shadowOf(notifications).getNextStartedActivity();
        FragmentActivity activity = (FragmentActivity) Launcher.start(started);
        // The detail loads by id from StubServer asynchronously. The test waits for the fragment,
        // then idles so that its views are filled before they are read.
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof TransactionDetailFragment);
        Launcher.idle();
        assertEquals("Nạp tiền", text(activity, R.id.tvTitle));
        assertEquals("Chuyển khoản", text(activity, R.id.tvSource));
    }
}
