/*
 * Result contract for picking from MultiCustomGalleryUI. The input is the maximum item count, sent
 * as the "limit" extra, and the output is the list returned under "filepath".
 */
package gallery2;

import android.content.Context;
import android.content.Intent;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import contract.ResultContract;

import java.util.List;

import vn.fenmelio.velsaren.view.camera.customgallery.MultiCustomGalleryUI;

public final class GalleryPickContract extends ResultContract<Integer, List<String>> {

    @Override
    public List<String> parseResult(int i, Intent intent) {
        // -1 is RESULT_OK. Any other result, a null intent or a missing extra all give an empty
        // list rather than null.
        if (i == -1) {
            List serializableExtra = (List) (intent == null ? null : intent.getSerializableExtra("filepath"));
            List result = serializableExtra;
            if (serializableExtra == null) {
                result = EmptyList.INSTANCE;
            }
            return result;
        }
        return EmptyList.INSTANCE;
    }

    public Intent createIntent(Context context, int maxItem) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MultiCustomGalleryUI.class);
        intent.putExtra("limit", maxItem);
        return intent;
    }

    @Override
    public Intent createIntent(Context context, Integer obj) {
        // Generic entry point; unboxing the Integer input throws if it is null.
        return createIntent(context, ((Number) obj).intValue());
    }
}
