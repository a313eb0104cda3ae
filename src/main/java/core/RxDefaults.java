/*
 * Exposes RxJava's shared empty Action as a constant for callbacks that must do nothing.
 */
package core;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/** Shared no-op Rx callbacks. */
public final class RxDefaults {
    public static final Action emptyAction = Functions.EMPTY_ACTION;

    private RxDefaults() {
    }
}
