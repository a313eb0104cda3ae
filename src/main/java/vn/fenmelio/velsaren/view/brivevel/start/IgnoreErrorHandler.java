/*
 * Error callback that takes a Throwable, discards it and returns Unit; the shared INSTANCE serves
 * wherever a do-nothing error handler is needed.
 */
package vn.fenmelio.velsaren.view.brivevel.start;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class IgnoreErrorHandler extends Lambda implements Function1 {
  public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

  public IgnoreErrorHandler() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    invoke((Throwable) p1);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable error) {
  }
}
