/*
 * A shared Kotlin function that ignores each Boolean it receives; the appointment sheet uses it to
 * discard loading updates.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanConsumer extends Lambda implements Function1 {
   public static final NoOpBooleanConsumer INSTANCE = new NoOpBooleanConsumer();

   @Override
   public Object invoke(Object o) {
      invoke((Boolean) o);
      return Unit.INSTANCE;
   }

   public NoOpBooleanConsumer() {
      super(1);
   }

   public final void invoke(Boolean it) {
   }
}
