/*
 * Opens MedicalRecordActivity with the customer id and avatar from a MedicalRecordInput. It maps
 * the activity's result to a MedicalRecordCallback whose reload flag comes from the "reloadTagNew"
 * extra.
 */
package app.medicalrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordContract extends ActivityResultContract<MedicalRecordInput, MedicalRecordCallback> {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public Intent createIntent(Context context, MedicalRecordInput medicalRecordInput) {
        return buildIntent(context, medicalRecordInput);
    }

    public Intent buildIntent(Context context, MedicalRecordInput medicalRecordInput) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(medicalRecordInput, "input");
        Intent intent = new Intent(context, MedicalRecordActivity.class);
        intent.putExtra("id", medicalRecordInput.getCustomerId());
        intent.putExtra("avatar", medicalRecordInput.getAvatar());
        // When animate is false, the context is cast to Activity to turn off the pending
        // transition. A caller that passes a non-Activity context with animate false therefore
        // gets a ClassCastException.
        if (!medicalRecordInput.getAnimate()) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public MedicalRecordCallback parseResult(int i, Intent intent) {
        // reload is true only for RESULT_OK (-1) together with an Intent carrying reloadTagNew =
        // true; a cancel or a null Intent gives false.
        return new MedicalRecordCallback(i == -1 && intent != null && intent.getBooleanExtra("reloadTagNew", false));
    }
}
