/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each value passed to onChanged goes to the
 * wrapped function.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
   private final Function1 function;

   public LiveDataObserverWrapper(Function1 function) {
      this.function = function;
   }

   /**
    * Two wrappers are equal when they wrap equal functions; hashCode comes from the same function,
    * so the two agree.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof FunctionAdapter
            ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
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
