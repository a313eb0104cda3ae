/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged value goes straight
 * to the wrapped function. Equality and hash code come from the wrapped function, so two adapters
 * around the same function compare equal.
 */
package vn.fenmelio.velsaren.view.brivevel.start;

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
    boolean result;
    // Only another function-adapting Observer can match; any other object, null included, gives
    // false.
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    } else {
      result = false;
    }

    return result;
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
