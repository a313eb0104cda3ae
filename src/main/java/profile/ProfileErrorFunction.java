/*
 * Forwards a Throwable to setErrorResult on the ProfileViewModel passed in as receiver, acting as
 * a Kotlin function reference that can serve as an error consumer.
 */
package profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

final class ProfileErrorFunction extends FunctionReferenceImpl implements Function1 {
    public ProfileErrorFunction(Object obj) {
        super(1, obj, ProfileViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null throwable fails here, before the view model is called.
        Intrinsics.checkNotNullParameter(th, "p0");
        ((ProfileViewModel) this.receiver).setErrorResult(th);
    }
}
