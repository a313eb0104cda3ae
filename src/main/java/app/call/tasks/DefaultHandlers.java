/*
 * A single shared instance serves as an error callback: invoke casts its argument to Throwable,
 * prints its stack trace and returns Unit, so a non-Throwable argument throws ClassCastException.
 */
package app.call.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared Rx handlers. ERROR: a failure nobody else handles is only printed. */
public final class DefaultHandlers implements Function1<Object, Unit> {
    public static final DefaultHandlers ERROR = new DefaultHandlers();

    private DefaultHandlers() {
    }

    @Override
    public Unit invoke(Object error) {
        ((Throwable) error).printStackTrace();
        return Unit.INSTANCE;
    }
}
