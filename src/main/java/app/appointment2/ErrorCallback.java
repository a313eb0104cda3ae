package app.appointment2;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

/**
 * Observer for errors; it ignores every value, so errors do not show in this dialog.
 */
final class ErrorCallback extends j_2 implements l_2 {
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable error) {}
}
