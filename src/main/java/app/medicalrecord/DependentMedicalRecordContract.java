/*
 * Launches DependentMedicalRecordActivity with an int count under "totalUnReadCustomer". It
 * reports whether the activity asked for a reload through the boolean "reloadTagNew" extra.
 */
package app.medicalrecord;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import vn.fenmelio.velsaren.view.medicalrecord.DependentMedicalRecordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DependentMedicalRecordContract extends ActivityResultContract<Integer, Boolean> {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public Intent createIntent(Context context, Integer num) {
        // Unboxes the Integer input, so a null input throws a NullPointerException before any
        // Intent is built.
        return createIntent(context, num.intValue());
    }

    public Intent createIntent(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, DependentMedicalRecordActivity.class);
        intent.putExtra("totalUnReadCustomer", i);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Boolean parseResult(int i, Intent intent) {
        // Returns TRUE only when the result is RESULT_OK (-1), an Intent is present, and that
        // Intent carries reloadTagNew = true; every other combination returns FALSE.
        return (i != -1 || intent == null) ? Boolean.FALSE : Boolean.valueOf(intent.getBooleanExtra("reloadTagNew", false));
    }
}
