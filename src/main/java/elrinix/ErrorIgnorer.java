/*
 * A shared one-argument function that takes a Throwable and does nothing with it; the dialog
 * passes it, wrapped, as the second subscribe argument.
 */
package elrinix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnorer extends Lambda implements Function1 { public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();
   public ErrorIgnorer() { super(1);}
    @Override
    public Object invoke(Object o) {
        // Casts its argument to Throwable, so any other type throws ClassCastException.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
    public final void invoke(Throwable it) {}
}
