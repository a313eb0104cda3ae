// Alias of kotlinx.coroutines.BuildersKt.launch$default (hands on to v.o_2.B).
package app.attrs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return v.o_2.B(scope, context, block, defaults);
    }
}
