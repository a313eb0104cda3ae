package wallet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import vn.fenmelio.velsaren.model.Transaction;

/**
 * Navigation arguments of TransactionDetailFragment, as WalletFragment passes them: the
 * transaction ("transactionInfo") and what the return button does ("casefollow": 0 pops back).
 * NavArgsLazy reads them through fromBundle.
 */
public final class WalletViewModel implements NavArgs {
    private final Transaction transaction;
    private final int sourceType;

    private WalletViewModel(Transaction transaction, int sourceType) {
        this.transaction = transaction;
        this.sourceType = sourceType;
    }

    public static WalletViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(WalletViewModel.class.getClassLoader());
        return new WalletViewModel(bundle.getParcelable("transactionInfo"), bundle.getInt("casefollow", 1));
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public int getSourceType() {
        return sourceType;
    }
}
