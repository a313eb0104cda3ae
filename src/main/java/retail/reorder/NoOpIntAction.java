/*
 * A Function1 that takes a row position, does nothing and returns Unit; the generic invoke first
 * unboxes the argument as a Number.
 */
package retail.reorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntAction extends Lambda implements Function1 {
   public static final NoOpIntAction INSTANCE = new NoOpIntAction();

   @Override
   public Object invoke(Object value) {
      this.invoke(((Number) value).intValue());
      return Unit.INSTANCE;
   }

   public NoOpIntAction() {
      super(1);
   }

   public final void invoke(int position) {
   }
}
