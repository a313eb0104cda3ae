/*
 * Gives loadTemplates a Function1 that calls setErrorResult on the bound view model with the
 * failure.
 */
package app.vaccination.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

final class ErrorHandlerForTemplates extends FunctionReferenceImpl implements Function1 {
   public ErrorHandlerForTemplates(Object receiver) {
      // The receiver stored here is cast back to VaccinationViewModel in handleError, so it must
      // be one.
      super(1, receiver, VaccinationViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
   }

   public final void handleError(Throwable p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      ((VaccinationViewModel)this.receiver).setErrorResult(p0);
   }

   @Override
   public Object invoke(Object error) {
      this.handleError((Throwable)error);
      return Unit.INSTANCE;
   }
}
