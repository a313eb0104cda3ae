/*
 * Bound function reference used as the error callback in loadMedicalDomain; it forwards the
 * Throwable to setErrorResult on the MarketPlaceViewModel it was built with.
 */
package marketplace2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MedicalDomainErrorHandler extends FunctionReferenceImpl implements Function1 {
    public MedicalDomainErrorHandler(Object object) {
        super(1, object, MarketPlaceViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable error) {
        ((MarketPlaceViewModel) this.receiver).setErrorResult(error);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Throwable value fails this cast.
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }
}
