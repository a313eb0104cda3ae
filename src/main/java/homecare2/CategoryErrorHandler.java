/*
 * A Kotlin function reference bound to a HomeCareViewModel, used as the error callback of the
 * category load. invoke casts its single argument to Throwable, hands it to the receiver's
 * setErrorResult and returns Unit.
 */
package homecare2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class CategoryErrorHandler extends FunctionReferenceImpl implements Function1 {
    public CategoryErrorHandler(Object receiver) {
        super(1, receiver, HomeCareViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p0) {
        ((HomeCareViewModel) this.receiver).setErrorResult(p0);
    }
}
