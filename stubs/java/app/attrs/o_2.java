// Alias of R8-merged Kotlin helpers: d = androidx.core.os.BundleKt.bundleOf, W = ToastUtils.showToast$default,
// B = kotlinx.coroutines.BuildersKt.launch$default.
package app.attrs;

import android.content.Context;
import android.os.Bundle;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Pair;

public final class o_2 {
    private o_2() {}

    /** bundleOf(pairs) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bundle d(Pair... pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i];
        }
        return androidx.core.os.BundleKt.bundleOf(real);
    }

    /** showToast$default(context, message, duration, mask) */
    public static void W(Context context, String message, int duration, int mask) {
        ToastUtils.showToast(context, message, duration, mask);
    }

    /** launch$default(scope, context, block, mask) */
    public static Job B(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return v.o_2.B(scope, context, block, defaults);
    }
}
