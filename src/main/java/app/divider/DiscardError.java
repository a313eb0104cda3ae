package app.divider;

import kotlin.Unit;

/**
 * Error consumer for the province list load that ignores the failure.
 */
final class DiscardError extends pg.j_2 implements og.l_2 {

    public static final DiscardError INSTANCE = new DiscardError();

    public DiscardError() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th2) {
    }
}
