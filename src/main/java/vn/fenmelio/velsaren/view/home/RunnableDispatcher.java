/*
 * Runs one of two deferred actions picked by an integer code, with the target object passed
 * through untyped.
 */
package vn.fenmelio.velsaren.view.home;

import android.content.Context;

public final class RunnableDispatcher implements Runnable {
    public final int action;
    public final Object target;

    public RunnableDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        // Code 0 casts the target to UserProfileFragment, and any other code casts it to Context,
        // so a target of the wrong type throws ClassCastException when run.
        switch (action) {
            case 0:
                UserProfileFragment.runSelectedAction((UserProfileFragment) target);
                return;
            default:
                HomeFragment.runDelayedTask((Context) target);
                return;
        }
    }
}
