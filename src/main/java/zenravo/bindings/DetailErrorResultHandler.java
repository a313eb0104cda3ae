/*
 * Function reference bound to a ZenraVoViewModel's setErrorResult and used by submitDetail as its
 * error callback. invoke casts the argument to Throwable, rejects null, and forwards it to the
 * view model given at construction.
 */
package zenravo.bindings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

final class DetailErrorResultHandler extends FunctionReferenceImpl implements Function1 {
    public DetailErrorResultHandler(Object obj) {
        super(1, obj, ZenraVoViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    public final void handleError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        Object obj = this.receiver;
        ((ZenraVoViewModel) obj).setErrorResult(error);
    }

    @Override
    public Object invoke(Object obj) {
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
