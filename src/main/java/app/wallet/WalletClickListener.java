/*
 * Routes clicks from WalletFragment views through one listener; the index fixed at construction
 * picks which static forward method receives the fragment and the clicked view.
 */
package app.wallet;

import android.view.View;

import vn.fenmelio.velsaren.view.wallet.WalletFragment;

public final class WalletClickListener implements View.OnClickListener {
    public final int index;
    public final WalletFragment fragment;

    public WalletClickListener(WalletFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        int i = this.index;
        WalletFragment fragment = this.fragment;
        // Indices 0 to 5 have their own targets and all others go to forwardHistoryClick; for
        // example, index 4 forwards the second transaction click and index 6 the history click.
        switch (i) {
            case 0:
                WalletFragment.forwardLoginClick(fragment, v);
                return;
            case 1:
                WalletFragment.forwardPaymentClick(fragment, v);
                return;
            case 2:
                WalletFragment.forwardDepositClick(fragment, v);
                return;
            case 3:
                WalletFragment.forwardFirstTransactionClick(fragment, v);
                return;
            case 4:
                WalletFragment.forwardSecondTransactionClick(fragment, v);
                return;
            case 5:
                WalletFragment.forwardThirdTransactionClick(fragment, v);
                return;
            default:
                WalletFragment.forwardHistoryClick(fragment, v);
                return;
        }
    }
}
