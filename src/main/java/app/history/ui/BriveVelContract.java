/*
 * Launches BriveVelAfterSubmitActivity for a given id and turns its result into a reload flag.
 * True comes back only on a successful result carrying a true reload extra.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;

public final class BriveVelContract extends androidx.activity.result.contract.ActivityResultContract<Integer, Boolean> {
    @Override
    public Intent createIntent(Context context, Integer obj) {
        // Unboxes the Integer input and delegates to the int overload that builds the intent.
        return createIntent(context, ((Number) obj).intValue());
    }

    public Intent createIntent(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        return BriveVelAfterSubmitActivity.Companion.newIntent(context, id);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. A cancelled result, a missing intent or an absent reload extra
        // all yield false.
        return resultCode == -1 && intent != null && intent.getBooleanExtra("reload", false);
    }
}
