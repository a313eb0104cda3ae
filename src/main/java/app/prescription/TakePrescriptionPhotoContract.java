/*
 * Launches TakePrescriptionPhotoActivity through the Activity Result API with no input and turns
 * its result into a list of file paths read from the "filepath" extra.
 */
package app.prescription;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.pharmacy.TakePrescriptionPhotoActivity;

public final class TakePrescriptionPhotoContract extends ActivityResultContract<kotlin.Unit, List<String>> {
    public Intent createIntent(Context context, kotlin.Unit input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return new Intent(context, TakePrescriptionPhotoActivity.class);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public List<String> parseResult(int resultCode, Intent intent) {
        List emptyList = EmptyList.INSTANCE;
        // -1 is Activity.RESULT_OK; a cancelled or failed result, a missing intent or a missing
        // extra all give an empty list instead of null.
        if (resultCode != -1) {
            return emptyList;
        }
        Object serializableExtra = intent != null ? intent.getSerializableExtra("filepath") : null;
        List<String> list = (List) serializableExtra;
        return list == null ? emptyList : list;
    }
}
