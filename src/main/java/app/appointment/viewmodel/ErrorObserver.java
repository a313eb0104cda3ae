package app.appointment.viewmodel;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

final class ErrorObserver extends j_2 implements l_2 {
    public static final ErrorObserver INSTANCE = new ErrorObserver();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ErrorObserver() {
        super(1);
    }

    // Clinic loading errors are ignored on this screen
    public final void invoke(Throwable throwable) {
    }
}
