/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface so the list fragment can register
 * lambdas as observers.
 */
package app.appointment3;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Passes every LiveData change to the wrapped Kotlin function.
final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   public FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   /**
    * Any Observer that is also a FunctionAdapter is equal to this one when it wraps an equal
    * function, so two wrappers around the same function match. hashCode comes from the same
    * function, which keeps it consistent with equals.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         Function delegate = this.getFunctionDelegate();
         FunctionAdapter adapter = (FunctionAdapter)other;
         result = Intrinsics.areEqual(delegate, adapter.getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
