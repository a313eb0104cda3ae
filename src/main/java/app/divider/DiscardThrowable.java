package app.divider;

import kotlin.Unit;

/**
 * Error consumer for the service detail load that ignores the failure.
 */
final class DiscardThrowable extends pg.j_2 implements og.l_2 {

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
