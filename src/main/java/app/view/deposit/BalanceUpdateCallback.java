/*
 * A function object that copies the amount and funding source from an EventConfirmDeposit into two
 * TextViews. It keeps the fragment only to look up the currency unit string.
 */
package app.view.deposit;

import android.widget.TextView;

import app.event.EventConfirmDeposit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.ai.R;

final class BalanceUpdateCallback extends Lambda implements Function1 {

    final TextView totalMoneyView;
    final DepositConfirmFragment fragment;
    final TextView sourceMoneyView;

    public final void updateBalanceViews(EventConfirmDeposit event) {
        // The unit string follows the amount with no separator: amount 500 gives "500" followed
        // directly by the unit text.
        totalMoneyView.setText(event.localPayment.getMoney() + fragment.getString(R.string.tv_unit_money));
        sourceMoneyView.setText(event.localPayment.getSourceMoney());
    }

    public BalanceUpdateCallback(TextView totalMoneyView, DepositConfirmFragment fragment, TextView sourceMoneyView) {
        super(1);
        this.totalMoneyView = totalMoneyView;
        this.fragment = fragment;
        this.sourceMoneyView = sourceMoneyView;
    }

    @Override
    public Object invoke(Object o) {
        // Any value that is not an EventConfirmDeposit fails here with a ClassCastException.
        updateBalanceViews((EventConfirmDeposit) o);
        return Unit.INSTANCE;
    }
}
