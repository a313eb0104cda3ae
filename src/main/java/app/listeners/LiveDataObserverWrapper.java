package app.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function to a LiveData Observer, with equality and hash code based on the wrapped
 * function.
 */
final class LiveDataObserverWrapper implements Observer, pg.f_2 {
   private final og.l_2 function;

   public LiveDataObserverWrapper(og.l_2 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      // Two wrappers are equal when they wrap the same function delegate.
      return other instanceof Observer && other instanceof pg.f_2
            ? Intrinsics.areEqual(getFunctionDelegate(), ((pg.f_2) other).getFunctionDelegate()) : false;
   }

   @Override
   public final dg.a_2 getFunctionDelegate() {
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
