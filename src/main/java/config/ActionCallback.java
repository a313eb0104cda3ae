/*
 * One class that serves as both an Rx consumer and a completion action for the application's
 * startup streams, with the case id, fixed at construction, choosing the behaviour.
 */
package config;

import android.util.Log;

import app.event.UserPreferences;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * R8-merged startup callbacks of the application.
 * Case 0: result nobody needs (cached remote-config defaults, a sent tracking batch): ignored.
 * Case 2: the tracking batch was sent: the recent items it carried are cleared.
 * Case 3: loading the dependants at logout failed: logged only.
 * Case 4: completion of the app event stream: nothing to do.
 */
public final class ActionCallback implements Consumer<Object>, Action {
    public final int caseId;

    public ActionCallback(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void accept(Object value) {
        // Cases 0 and 4, and any other id, reach default and do nothing.
        switch (caseId) {
            case 2:
                UserPreferences.recentItems.clear();
                break;
            case 3:
                // Only a Throwable is logged, with its stack trace; any other value is ignored.
                if (value instanceof Throwable) {
                    Log.w("VelsaRenApplication", "loading dependants failed", (Throwable) value);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void run() {
    }
}
