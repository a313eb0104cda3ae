package vn.fenmelio.velsaren.view.pharmacy.history;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

/**
 * Receives the loading flag and ignores it; one shared instance serves every observer.
 */
final class LoadingHandler extends j_2 implements l_2 {
    public static final LoadingHandler INSTANCE = new LoadingHandler();

    public LoadingHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean it) {
    }
}
