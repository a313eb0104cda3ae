package app.payment5;

import dialogs.NotEnoughMoneyDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listener backing the not-enough-money prompt. [callback] is invoked with
 * [DepositSource.OpenDeposit] on top-up and [DepositSource.OtherSource] on retry.
 */
public final class WalletSourceListener implements NotEnoughMoneyDialog.NotEnoughMoneyListener {

    public final Function1<? super DepositSource, Unit> callback;

    public WalletSourceListener(Function1<? super DepositSource, Unit> function1) {
        this.callback = function1;
    }

    @Override // dialogs.NotEnoughMoneyDialog.NotEnoughMoneyListener
    public final void onRetry() {
        // Retry maps to choosing another source, not to repeating the payment.
        this.callback.invoke(DepositSource.OtherSource);
    }

    @Override // dialogs.NotEnoughMoneyDialog.NotEnoughMoneyListener
    public final void onTopUp() {
        this.callback.invoke(DepositSource.OpenDeposit);
    }
}
