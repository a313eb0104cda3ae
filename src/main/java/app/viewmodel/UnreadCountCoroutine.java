/*
 * Wraps an UnreadResponse as a one-argument suspend lambda whose result is that response.
 */
package app.viewmodel;

import app.core.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import vn.fenmelio.velsaren.model.UnreadResponse;

public final class UnreadCountCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final UnreadResponse response;

  public UnreadCountCoroutine(UnreadResponse unreadResponse, Continuation continuation) {
    super(1, continuation);
    this.response = unreadResponse;
  }

  @Override // kotlin.coroutines.jvm.internal.SuspendLambda
  public final Continuation create(Continuation continuation) {
    // The copy keeps the same response, so every instance created from this one returns it.
    return new UnreadCountCoroutine(response, continuation);
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // invoke builds a fresh instance for the continuation and returns its response at once,
    // without calling invokeSuspend; that response equals this one's because create copies it.
    UnreadCountCoroutine unreadCountCoroutine = (UnreadCountCoroutine) create((Continuation) obj);
    ResultUnwrapper.unwrap(Unit.INSTANCE);
    return unreadCountCoroutine.response;
  }

  @Override // kotlin.coroutines.jvm.internal.SuspendLambda
  public final Object invokeSuspend(Object obj) {
    ResultUnwrapper.unwrap(obj);
    return response;
  }
}
