/*
 * An activity result contract that starts ExamSessionAllHistoryActivity with a customer id extra
 * and turns its result into a Boolean read from the "updateTagNew" extra.
 */
package examhistory;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.medical_record_v3.history.ExamSessionAllHistoryActivity;

public final class ExamSessionIntentContract extends ActivityResultContract<Long, Boolean> {

    public Intent buildIntent(Context context, long customerId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ExamSessionAllHistoryActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        boolean updated = false;
        // -1 is Activity.RESULT_OK; any other result code, or a null intent, yields false.
        if (resultCode == -1 && intent != null) {
            updated = intent.getBooleanExtra("updateTagNew", false);
        }

        return updated;
    }

    @Override
    public Intent createIntent(Context context, Long input) {
        // The Long input is unboxed here, so a null input throws a NullPointerException.
        return this.buildIntent(context, input.longValue());
    }
}
