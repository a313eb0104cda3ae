/*
 * A shared Kotlin function that ignores each Throwable it receives; it serves as an error observer
 * that does nothing.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpThrowableConsumer extends Lambda implements Function1 {
   public static final NoOpThrowableConsumer INSTANCE = new NoOpThrowableConsumer();

   @Override
   public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public NoOpThrowableConsumer() {
      super(1);
   }

   public final void invoke(Throwable it) {
   }
}
