/*
 * Adapts ServiceViewModel.setErrorResult to a one-argument Kotlin function: invoke casts the value
 * to Throwable, passes it to the bound view model and returns Unit.
 */
package app.service;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ErrorResultCallback extends FunctionReferenceImpl implements Function1 {
   public final void handleError(Throwable error) {
      ((ServiceViewModel) this.receiver).setErrorResult(error);
   }

   public ErrorResultCallback(Object receiver) {
      // The receiver must be a ServiceViewModel, because handleError casts it to one.
      super(1, receiver, ServiceViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object value) {
      this.handleError((Throwable) value);
      return Unit.INSTANCE;
   }
}
