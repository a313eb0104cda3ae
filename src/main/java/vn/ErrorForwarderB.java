/*
 * Kotlin function reference bound to a MarketPlaceBookingViewModel, used by loadHolidays as its
 * error callback. Invoking it with a Throwable passes that throwable to the view model's
 * setErrorResult and returns Unit.
 */
package vn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ErrorForwarderB extends FunctionReferenceImpl implements Function1 {
    public ErrorForwarderB(Object obj) {
        // The bound obj becomes the receiver and must be a MarketPlaceBookingViewModel, or
        // forwardError fails with ClassCastException.
        super(1, obj, MarketPlaceBookingViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object throwable) {
        forwardError((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void forwardError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "p0");
        ((MarketPlaceBookingViewModel) this.receiver).setErrorResult(throwable);
    }
}
