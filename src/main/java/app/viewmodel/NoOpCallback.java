package app.viewmodel;

import kotlin.Unit;

/**
 * A callback that drops what it gets; IGNORE_THROWABLE is the error handler of requests whose
 * failure changes nothing.
 */
public final class NoOpCallback extends pg.j_2 implements og.l_2 {
    public static final NoOpCallback IGNORE_THROWABLE = new NoOpCallback();

    private NoOpCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
