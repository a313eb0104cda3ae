/*
 * Function reference bound to a ZenraVoViewModel's setErrorResult and used by loadActualDate as
 * its error callback. invoke casts the argument to Throwable, and handleError forwards it to the
 * view model.
 */
package zenravo.bindings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

final class ErrorResultHandler extends FunctionReferenceImpl implements Function1 {
    public ErrorResultHandler(Object obj) {
        super(1, obj, ZenraVoViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    public final void handleError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        // receiver holds the bound view model given to the super constructor.
        Object obj = this.receiver;
        ((ZenraVoViewModel) obj).setErrorResult(error);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Throwable argument. Unit.INSTANCE is
        // returned because Function1.invoke must yield a value.
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
