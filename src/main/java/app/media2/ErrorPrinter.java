/*
 * Singleton Kotlin function that prints a Throwable's stack trace and returns Unit.
 */
package app.media2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ErrorPrinter extends Lambda implements Function1 {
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
