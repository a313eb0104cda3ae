/*
 * Kotlin function that takes a Throwable and ignores it; DistrictStepFragment.onStart passes its
 * shared INSTANCE as the second handler of the event-bus subscription.
 */
package elrinix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoopErrorConsumer extends Lambda implements Function1 {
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
