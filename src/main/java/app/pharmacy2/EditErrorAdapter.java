/*
 * Bridges editOrder's failures to setErrorResult as a Kotlin Function1: a value that is not a
 * Throwable fails the cast in invoke with ClassCastException, and a receiver that is not the model
 * fails in forwardError.
 */
package app.pharmacy2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Passes an edit error to the model's setErrorResult, held as the bound receiver.
 */
final class EditErrorAdapter extends FunctionReferenceImpl implements Function1 {
    public final void forwardError(Throwable th) {
        ((PrescriptionOrderViewModel) this.receiver).setErrorResult(th);
    }

    @Override
    public Object invoke(Object obj) {
        forwardError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public EditErrorAdapter(Object obj) {
        super(1, obj, PrescriptionOrderViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }
}
