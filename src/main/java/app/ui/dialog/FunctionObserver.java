/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each new value straight
 * to it.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   public FunctionObserver(Function1 function) {
      super();
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and hashCode follow the wrapped function, so two adapters around the same
      // function compare equal.
      return other instanceof Observer && other instanceof FunctionAdapter
              ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
