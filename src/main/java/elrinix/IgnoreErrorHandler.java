/*
 * Error callback that drops every Throwable; the single INSTANCE is shared, and super(1) gives the
 * lambda arity one.
 */
package elrinix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        invoke((Throwable) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
    }
}
