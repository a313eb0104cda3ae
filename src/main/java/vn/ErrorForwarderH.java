/*
 * Function reference that loadTimeSlots uses as its error side. Calling it with a Throwable
 * forwards the throwable to setErrorResult on the bound MarketPlaceBookingViewModel and yields
 * Unit.
 */
package vn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ErrorForwarderH extends FunctionReferenceImpl implements Function1 {
    public ErrorForwarderH(Object obj) {
        super(1, obj, MarketPlaceBookingViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object throwable) {
        forwardError((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void forwardError(Throwable throwable) {
        // Null is rejected before the view model is reached.
        Intrinsics.checkNotNullParameter(throwable, "p0");
        ((MarketPlaceBookingViewModel) this.receiver).setErrorResult(throwable);
    }
}
