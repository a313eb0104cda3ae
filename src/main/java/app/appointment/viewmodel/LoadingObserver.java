package app.appointment.viewmodel;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

final class LoadingObserver extends j_2 implements l_2 {
    public static final LoadingObserver INSTANCE = new LoadingObserver();

    @Override
    public Object invoke(Object o) {
        invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public LoadingObserver() {
        super(1);
    }

    // The loading state is not shown on this screen
    public final void invoke(Boolean loading) {
    }
}
