/*
 * Lets a Kotlin Function1 act as an RxJava Consumer by passing each accepted value to it and
 * discarding what the function returns.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
  public final int index;
  public final Function1 function;

  public FunctionConsumer(int index, Function1 function) {
    this.index = index;
    this.function = function;
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    // Every variant forwards the value to the wrapped function.
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(obj);
  }
}
