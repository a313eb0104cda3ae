package vn.fenmelio.velsaren.view.pharmacy.history;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

/**
 * Receives the error value and ignores it; one shared instance serves every observer.
 */
final class ErrorHandler extends j_2 implements l_2 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
    }
}
