package app.media2;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

/**
 * Shared error handler that only prints the stack trace, so failures are otherwise silent.
 */
final class ErrorPrinter extends j_2 implements l_2 {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    public ErrorPrinter() {
        super(1);
    }

    public final void invoke(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public final Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }
}
