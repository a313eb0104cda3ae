/*
 * Turns a Kotlin one-argument function into a LiveData Observer that passes each new value to it.
 */
package app.melvanix;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class MelvaNixObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   public MelvaNixObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof FunctionAdapter
            ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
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
