/*
 * Supplies a two-argument action callback that ignores every call. The detail screen passes its
 * single shared, stateless INSTANCE to ScreenNameNavigator.handleScreen. The untyped invoke casts
 * both arguments, so arguments of any other type throw ClassCastException, and it always returns
 * Unit.
 */
package vn.fenmelio.velsaren.view.recommend_consultant.detail;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen;
import kotlin.Unit;

// Screen action handler that ignores every action.
final class NoOpScreenActionHandler extends Lambda implements Function2 {
    public static final NoOpScreenActionHandler INSTANCE = new NoOpScreenActionHandler();

    public NoOpScreenActionHandler() {
        // The arity 2 given to the Lambda base matches the two invoke parameters.
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((ActionServiceScreen) p1, (ScreenMetaData) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(ActionServiceScreen p1, ScreenMetaData p2) {
    }
}
