package vn.fenmelio.velsaren.view.recommend_consultant.detail;

import og.p_2;

import pg.j_2;

import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen;
import kotlin.Unit;

// Screen action handler that ignores every action.
final class NoOpScreenActionHandler extends j_2 implements p_2 {
    /**
     * Shared stateless instance; the 2 passed to the superclass matches the two arguments of
     * invoke.
     */
    public static final NoOpScreenActionHandler INSTANCE = new NoOpScreenActionHandler();

    public NoOpScreenActionHandler() {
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
