// Alias of kotlinx.coroutines.BuildersKt.launch$default.
package v;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class o_2 {
    private o_2() {}

    /** launch$default: bit 0 of defaults leaves the context out, bit 1 the start (DEFAULT). */
    public static Job B(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Start is always DEFAULT here, whatever bit 1 holds, whereas launch$default takes a start
        // argument and uses it when bit 1 is clear.
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }
}
