package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Routes LiveData updates to the matching {@link PrescriptionFragment} handler.
 */
public final class LiveDataObserverDispatcher implements Observer {
    public final int action;
    public final PrescriptionFragment host;

    public LiveDataObserverDispatcher(PrescriptionFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        int act = this.action;
        PrescriptionFragment self = this.host;
        // 0 expects the value to be a List. Any other code passes the raw value to the exit dialog
        // handler.
        switch (act) {
            case 0: PrescriptionFragment.callShowHistoryPrescriptions(self, (List) value); break;
            default: PrescriptionFragment.callShowExitDialog(self, value); break;
        }
    }
}
