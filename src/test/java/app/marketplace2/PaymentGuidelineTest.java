package app.marketplace2;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The transfer guide (PaymentGuidelineFragment; no screen hosts it yet, so it is set up as a host would: initView,
 * then setAmountAndSource): the bank account to pay into and the user's payment code show, and the account number
 * copies to the clipboard.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PaymentGuidelineTest {

    @Test
    public void theGuideShowsTheAccountAndCodeAndCopiesTheAccountNumber() {
        FragmentActivity host = openGuide();
        TextView account = host.findViewById(R.id.txt_account_number);
        until(() -> account.getText().length() > 0);

        assertEquals("0123456789", account.getText().toString());
        assertEquals("CONG TY VELSAREN", ((TextView) host.findViewById(R.id.txt_owner_account)).getText().toString());
        assertEquals("0912345678", ((TextView) host.findViewById(R.id.txt_payment_code)).getText().toString());
        host.findViewById(R.id.btn_copy_account_number).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTapOnTheBankRowCopiesThePaymentCode() {
        FragmentActivity host = openGuide();
        TextView code = host.findViewById(R.id.txt_payment_code);
        until(() -> code.getText().toString().equals("0912345678"));

        host.findViewById(R.id.container_bank).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0912345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The guide for a 500.000đ marketplace payment, as the payment screen shows it. */
    private static FragmentActivity openGuide() {
        Launcher.signIn("token-1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentGuidelineFragment guide = new PaymentGuidelineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        guide.initView();
        guide.setAmountAndSource(500000.0, "MarketPlace");
        return host;
    }
}
