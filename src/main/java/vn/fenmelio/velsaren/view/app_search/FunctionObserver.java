/*
 * Wraps a Kotlin Function1 as a LiveData Observer by passing each emitted value to the function.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package vn.fenmelio.velsaren.view.app_search;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   public FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to another object that is both an Observer and a FunctionAdapter with an equal
      // delegate.
      return other instanceof Observer && other instanceof FunctionAdapter
            ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())
            : false;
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
