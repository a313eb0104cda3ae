/*
 * One static publisher shared by the whole app. onNext hands it any object, and observe returns
 * its events narrowed to one class and delivered on Android's main thread.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class EventBus2 {
    public static final zf.b_2 publisher = new zf.b_2();

    /** Posts an event to every observer of its class. */
    public static void onNext(Object event) {
        publisher.onNext(event);
    }

    public static <T> df.l_2<T> observe(Class<T> cls) {
        // ofType drops events of other classes, so subscribers see only the requested type.
        df.l_2<T> eventStream = publisher.ofType(cls).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(eventStream, "publisher.ofType(eventTy\u2026dSchedulers.mainThread())");
        return eventStream;
    }
}
