/*
 * Singleton no-op Throwable handler; loadServiceDetail passes it as the error callback, so a
 * failed detail request changes neither selectedService nor clearedService.
 */
package app.divider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DiscardThrowable extends Lambda implements Function1 {

   public static final DiscardThrowable INSTANCE = new DiscardThrowable();

   public DiscardThrowable() {
      super(1);
   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((Throwable)p1);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
   }
}
