/*
 * Handles the two buttons of the not-enough-money dialog for one payment activity. Retry rolls
 * back the attempt in progress: it re-enables the submit button, cancels the pending transaction
 * using the source id from the stored metadata, then tells the activity the payment was cancelled.
 * Top up opens the wallet deposit screen without cancelling anything.
 */
package app.payment5;

import android.content.Intent;
import android.view.View;

import dialogs.NotEnoughMoneyDialog;
import payment.BasePaymentActivity;
import vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity;

/**
 * Not-enough-money listener of [BasePaymentActivity]. Retry re-enables the submit button, cancels
 * the pending transaction and notifies the activity; top up opens the wallet deposit screen.
 */
public final class DepositDialogListener implements NotEnoughMoneyDialog.NotEnoughMoneyListener {

    public final BasePaymentActivity basePaymentActivity;

    public DepositDialogListener(BasePaymentActivity basePaymentActivity) {
        this.basePaymentActivity = basePaymentActivity;
    }

    @Override // dialogs.NotEnoughMoneyDialog.NotEnoughMoneyListener
    public final void onRetry() {
        BasePaymentActivity basePaymentActivity = this.basePaymentActivity;
        // The submit button may not exist, so it is only re-enabled when the lookup returns a
        // view.
        View submitButton = BasePaymentActivity.getSubmitButton(basePaymentActivity);
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
        // Peeks at the stored metadata without clearing it; with no metadata, null is passed as
        // the source id to cancel.
        BasePaymentMetaData metaData = BasePaymentActivity.peekTransactionState(basePaymentActivity);
        BasePaymentActivity.cancelTransaction(basePaymentActivity, metaData != null ? metaData.objectSourceId : null);
        // Runs after the cancel, so the activity is told only once the transaction has been
        // cancelled.
        basePaymentActivity.onPaymentCancelled();
    }

    @Override // dialogs.NotEnoughMoneyDialog.NotEnoughMoneyListener
    public final void onTopUp() {
        BasePaymentActivity basePaymentActivity = this.basePaymentActivity;
        // The pending transaction stays as it is, so the user can come back after depositing.
        basePaymentActivity.startActivity(new Intent(basePaymentActivity, DepositActivity.class));
    }
}
