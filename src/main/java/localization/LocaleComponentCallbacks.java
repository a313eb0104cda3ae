/*
 * Adapts a Kotlin lambda to ComponentCallbacks: each configuration change goes to the handler, and
 * low-memory signals are ignored.
 */
package localization;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.jvm.functions.Function1;

/** Hands each configuration change to the handler. */
public final class LocaleComponentCallbacks implements ComponentCallbacks {
    private final Function1<? super Configuration, ?> handler;

    public LocaleComponentCallbacks(Function1<? super Configuration, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The handler's return value is discarded.
        handler.invoke(newConfig);
    }

    @Override
    public void onLowMemory() {
    }
}
