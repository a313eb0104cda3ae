/*
 * Error callback for loadTimelineItems, passing each Throwable to setErrorResult on the
 * ServiceOrderViewModel it holds as receiver.
 */
package app.velsaren.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ErrorResultAdapterTimeline extends FunctionReferenceImpl implements Function1 {
   public ErrorResultAdapterTimeline(Object receiver) {
      super(1, receiver, ServiceOrderViewModel.class, "setErrorResult", "setErrorResult(Ljava/lang/Throwable;)V", 0);
   }

   /**
    * Same body as the other ErrorResultAdapter classes here; the only difference is the load
    * method that registers it.
    */
   public final void handleError(Throwable p0) {
      ((ServiceOrderViewModel) this.receiver).setErrorResult(p0);
   }

   @Override
   public Object invoke(Object value) {
      this.handleError((Throwable) value);
      return Unit.INSTANCE;
   }
}
