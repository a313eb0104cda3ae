package app.velsaren.listeners;

import kotlin.Unit;

/**
 * Sends the errors from loadMcTypeByRecordId to the view model's setErrorResult.
 */
final class ErrorResultAdapterMcTypeByRecord extends pg.i_2 implements og.l_2 {
   public ErrorResultAdapterMcTypeByRecord(Object receiver) {
      super(1, receiver, ServiceOrderViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V");
   }

   public final void handleError(Throwable p0) {
      ((ServiceOrderViewModel) this.receiver).setErrorResult(p0);
   }

   @Override
   public Object invoke(Object value) {
      this.handleError((Throwable) value);
      return Unit.INSTANCE;
   }
}
