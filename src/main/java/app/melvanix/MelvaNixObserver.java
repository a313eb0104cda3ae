package app.melvanix;

import androidx.lifecycle.Observer;

import og.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function object to a LiveData Observer.
 */
final class MelvaNixObserver implements Observer, pg.f_2 {
   private final l_2 function;

   public MelvaNixObserver(l_2 function) {
      this.function = function;
   }

   /**
    * Two wrappers are equal when they wrap the same function, so a fresh wrapper around that
    * function matches a registered observer.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof Observer && other instanceof pg.f_2
            ? Intrinsics.areEqual(this.getFunctionDelegate(), ((pg.f_2)other).getFunctionDelegate()) : false;
   }

   @Override
   public final dg.a_2 getFunctionDelegate() {
      return this.function;
   }

   /**
    * Hashes the wrapped function to stay consistent with equals.
    */
   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
