/*
 * One observer class serves the order fragment's LiveData streams. Action 0 expects a List of
 * history prescriptions, and any other code shows the exit dialog with the raw value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Routes LiveData updates to the matching {@link OrderMedicineFragment} handler.
 */
public final class LiveDataObserverDispatcher implements Observer {
    public final int action;
    public final OrderMedicineFragment host;

    public LiveDataObserverDispatcher(OrderMedicineFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        int act = this.action;
        OrderMedicineFragment self = this.host;
        switch (act) {
            // The unchecked cast means a value that is not a List throws ClassCastException here.
            case 0: OrderMedicineFragment.callShowHistoryPrescriptions(self, (List) value); break;
            default: OrderMedicineFragment.callShowExitDialog(self, value); break;
        }
    }
}
