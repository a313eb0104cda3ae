/*
 * Error callback that accepts any throwable and does nothing; the shared INSTANCE lets a
 * subscription drop its failures silently.
 */
package vn.fenmelio.velsaren.view.get_sample;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreThrowable extends Lambda implements Function1 {
   public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();

   public IgnoreThrowable() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
   }
}
