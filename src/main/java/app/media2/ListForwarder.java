/*
 * Wraps a callback as a one-argument Kotlin function that forwards a media item list to it and
 * returns Unit.
 */
package app.media2;

import app.media.MediaItem;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ListForwarder extends Lambda implements Function1 {
    final Function1 callback;

    public ListForwarder(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    public final void forward(List<MediaItem> list) {
        // A null list throws here before the callback is reached.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        callback.invoke(list);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a List; its element type is not checked by the cast.
        forward((List) p0);
        return Unit.INSTANCE;
    }
}
