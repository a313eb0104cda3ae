package app.divider;

import kotlin.Unit;

/**
 * Error consumer for the service search that drops the failure silently.
 */
final class DiscardFailure extends pg.j_2 implements og.l_2 {

    public static final DiscardFailure INSTANCE = new DiscardFailure();

    public DiscardFailure() {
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
