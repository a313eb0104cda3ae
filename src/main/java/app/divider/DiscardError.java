/*
 * Singleton Kotlin one-argument function that casts its argument to Throwable and ignores it,
 * returning Unit; any other non-null argument fails the cast.
 */
package app.divider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DiscardError extends Lambda implements Function1 {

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
