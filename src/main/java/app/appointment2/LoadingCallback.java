package app.appointment2;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

/**
 * Observer for the loading flag; it ignores every value.
 */
final class LoadingCallback extends j_2 implements l_2 {
    public static final LoadingCallback INSTANCE = new LoadingCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public LoadingCallback() {
        super(1);
    }

    public final void invoke(Boolean isLoading) {}
}
