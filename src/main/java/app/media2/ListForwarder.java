package app.media2;

import app.media.MediaItem;

import java.util.List;

import og.l_2;

import pg.j_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Adapts a one-argument callback so the loaded list can be handed on as a success result.
 */
final class ListForwarder extends j_2 implements l_2 {
    final l_2 callback;

    public ListForwarder(l_2 function1) {
        super(1);
        this.callback = function1;
    }

    /**
     * Fails if the list is null, before the callback is reached.
     */
    public final void forward(List<MediaItem> list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        callback.invoke(list);
    }

    @Override
    public final Object invoke(Object p0) {
        forward((List) p0);
        return Unit.INSTANCE;
    }
}
