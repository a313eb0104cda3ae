/*
 * Routes failures of submitActualDate's request to setErrorResult of the VaccinationViewModel
 * passed in as receiver, in Function1 form.
 */
package app.vaccination.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

final class ErrorHandlerForSubmitActualDate extends FunctionReferenceImpl implements Function1 {
   public ErrorHandlerForSubmitActualDate(Object receiver) {
      // Arity 1 and flags 0 go with the name and signature that identify setErrorResult on
      // VaccinationViewModel, so a rename has to change both together.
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
