/*
 * A single shared one-argument Kotlin lambda that ignores its input and returns Unit. The private
 * constructor keeps IGNORE_THROWABLE the only instance.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that drops what it gets; IGNORE_THROWABLE is the error handler of requests whose
 * failure changes nothing.
 */
public final class NoOpCallback extends Lambda implements Function1 {
    public static final NoOpCallback IGNORE_THROWABLE = new NoOpCallback();

    private NoOpCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
