package app.wallet;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.WalletResponse;

/** The wallet tab (WalletFragment): the balance and the latest transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theWalletTabShowsTheBalanceAndTheLatestTransactions() {
        WalletViewModel vm = new WalletViewModel(RuntimeEnvironment.getApplication());
        vm.loadWallet();
        until(() -> vm.getResult().getValue() != null || vm.getError().getValue() != null);
        WalletResponse wallet = (WalletResponse) vm.getResult().getValue();
        assertEquals(String.valueOf(vm.getError().getValue()), "0đ", wallet.getWallet().getTotalDisplay());
        assertEquals(1, wallet.getTransactions().size());
        assertEquals("Nạp tiền", wallet.getTransactions().get(0).getTransactionTypeDisplay());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }
}
