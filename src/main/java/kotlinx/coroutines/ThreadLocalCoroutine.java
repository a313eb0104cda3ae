/*
 * Coroutine that records a thread-context snapshot in a ThreadLocal and undoes it when resumed.
 * The constructor adds the UnconfinedContext marker if it is absent. When the continuation's
 * element under AppUtils.volleyInstance is not a CoroutineDispatcher, it also stores the context
 * paired with its prior thread state. afterResume restores and clears that record, then resumes
 * the continuation with the thread context installed, restoring it afterward whether the resume
 * returns or throws.
 */
package kotlinx.coroutines;

import app.context.Context;
import app.context.Continuation;
import app.context.Element;
import app.core.ThreadContextKt;
import app.coroutines.ContextUtils;
import kotlin.Pair;
import app.payment4.AppUtils;
import app.util.Intrinsics;
import kotlinx.coroutines.internal.InternalCoroutine;

public final class ThreadLocalCoroutine extends InternalCoroutine {
    public final ThreadLocal<Pair> threadLocal;

    public ThreadLocalCoroutine(Continuation continuation, Context context) {
        // The marker is added only when get returns null, so an existing marker is kept rather
        // than added twice.
        super(continuation, context.get(UnconfinedContext.INSTANCE) == null ? context.plus(UnconfinedContext.INSTANCE) : context);
        this.threadLocal = new ThreadLocal<>();
        Element element = continuation.getContext().get(AppUtils.volleyInstance);
        if (!(element instanceof CoroutineDispatcher)) {
            // Installing and then immediately restoring captures oldState without leaving the
            // context installed on this thread.
            Object oldState = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oldState);
            this.threadLocal.set(new Pair(context, oldState));
        }
    }

    @Override
    public final void afterResume(Object state) {
        Pair pair = this.threadLocal.get();
        if (pair != null) {
            ThreadContextKt.restoreThreadContext((Context) pair.first, pair.second);
            this.threadLocal.set(null);
        }
        Object result = Intrinsics.unwrapResult(state);
        Continuation continuation = this.continuation;
        Context context = continuation.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        // When updateThreadContext returns NO_THREAD_ELEMENTS, coroutine stays null and the
        // restore below runs unconditionally. Otherwise the restore runs only if that coroutine
        // still held a record.
        ThreadLocalCoroutine coroutine = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? ContextUtils.updateUndispatchedContext(continuation, context, oldValue) : null;
        try {
            continuation.resumeWith(result);
            if (coroutine == null || coroutine.clearThreadLocalIfPresent()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            if (coroutine == null || coroutine.clearThreadLocalIfPresent()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
            throw th;
        }
    }

    /**
     * Reports whether a record was present and always clears it, so a second call returns false.
     */
    public final boolean clearThreadLocalIfPresent() {
        boolean result = this.threadLocal.get() != null;
        this.threadLocal.set(null);
        return result;
    }
}
