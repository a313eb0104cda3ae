/*
 * Click listener shared by DepositActivity's buttons. The index fixed at construction picks which
 * of three static handlers on the activity runs.
 */
package app.view.deposit;

import android.view.View;

import vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity;

public final class DepositClickListener implements View.OnClickListener {

    public final int index;
    public final DepositActivity activity;

    public DepositClickListener(DepositActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                DepositActivity.onBackClick(activity, view);
                break;
            case 1:
                DepositActivity.onNextClick(activity, view);
                break;
            // Any index other than 0 or 1 goes to the close handler.
            default:
                DepositActivity.onCloseClick(activity, view);
                break;
        }
    }
}
