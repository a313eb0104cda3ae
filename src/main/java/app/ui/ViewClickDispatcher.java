/*
 * One click listener class serves the order fragment's buttons. The action code fixed at
 * construction picks one of seven handlers, so each button gets its own instance with a different
 * code.
 */
package app.ui;

import android.view.View;

/**
 * Routes view clicks to the matching {@link OrderMedicineFragment} handler.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int action;
    public final OrderMedicineFragment host;

    public ViewClickDispatcher(OrderMedicineFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int act = this.action;
        OrderMedicineFragment self = this.host;
        switch (act) {
            case 0: OrderMedicineFragment.callOnBackClicked(self, v); break;
            case 1: OrderMedicineFragment.callOpenBriveVel(self, v); break;
            case 2: OrderMedicineFragment.callFetchAddress(self, v); break;
            case 3: OrderMedicineFragment.callPickAddress(self, v); break;
            case 4: OrderMedicineFragment.callOpenAllActivities(self, v); break;
            case 5: OrderMedicineFragment.callShowHelpSheet(self, v); break;
            // Codes 0 to 5 are matched explicitly; every other code, not only 6, opens the
            // prescription history.
            default: OrderMedicineFragment.callOpenHistoryPrescription(self, v); break;
        }
    }
}
