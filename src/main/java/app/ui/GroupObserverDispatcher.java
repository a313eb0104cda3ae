/*
 * One observer class serves several pharmacy LiveData streams. The action code fixed at
 * construction picks the bridge, and the value is passed on without a cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

/**
 * Routes LiveData updates to the matching {@link PharmacyFragment} handler.
 */
public final class GroupObserverDispatcher implements Observer {
    public final int action;
    public final PharmacyFragment host;

    public GroupObserverDispatcher(PharmacyFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        int act = this.action;
        PharmacyFragment self = this.host;
        switch (act) {
            case 0: PharmacyFragment.onSubmitDialogBridge(self, value); break;
            case 1: PharmacyFragment.onRetryBridge(self, value); break;
            case 2: PharmacyFragment.onCancelBridge(self, value); break;
            case 3: PharmacyFragment.onRequestSuccessBridge(self, value); break;
            // Codes 0 to 3 each have their own bridge; every other code goes to the request-sent
            // bridge.
            default: PharmacyFragment.onRequestSentBridge(self, value); break;
        }
    }
}
