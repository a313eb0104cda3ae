package elrinix;

import og.l_2;

import pg.j_2;
import kotlin.Unit;

/**
 * Swallows errors from the EventBus2 subscription, so a failing status stream does not crash the
 * fragment.
 */
final class NoopErrorConsumer extends j_2 implements l_2 {
    public static final NoopErrorConsumer INSTANCE = new NoopErrorConsumer();

    public final void invoke(Throwable it) {
    }

    public Object invoke(Object value) {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    public NoopErrorConsumer() {
        super(1);
    }
}
