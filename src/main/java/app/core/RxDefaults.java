/*
 * Keeps one shared, stateless Action whose run does nothing, for Rx calls that need a completion
 * callback but no work.
 */
package app.core;

import io.reactivex.functions.Action;

/**
 * The shared no-op Rx completion (as core.RxDefaults.emptyAction), typed as both Action aliases
 * its callers hold it in.
 */
public final class RxDefaults {
    public static final EmptyAction emptyAction = new EmptyAction();

    private RxDefaults() {
    }

    public static final class EmptyAction implements Action {
        @Override
        public void run() {
        }
    }
}
