/*
 * An activity result contract that launches PatientSelectionActivity with patient metadata and
 * returns only the result code. createIntent casts its untyped input to PatientIntentMetaData, so
 * any other input type throws ClassCastException. parseResult ignores the returned Intent and
 * boxes resultCode, so the caller receives, for example, -1 for RESULT_OK.
 */
package app.marketplace;

import android.content.Context;
import android.content.Intent;

import vn.fenmelio.velsaren.view.market_place.model.PatientIntentMetaData;
import vn.fenmelio.velsaren.view.market_place.order_detail.PatientSelectionActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContract;

public final class PatientSelectionContract extends ActivityResultContract<Object, Object> {
    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        return Integer.valueOf(resultCode);
    }

    public Intent createPatientIntent(Context context, PatientIntentMetaData patientIntentMetaData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(patientIntentMetaData, "input");
        Intent intent = new Intent(context, PatientSelectionActivity.class);
        intent.putExtra("displayToolBar", true);
        intent.putExtra("invId", patientIntentMetaData.getInvId());
        // caseActiveService is the inverse of isActive: an inactive record sends true and an
        // active one sends false.
        if (!patientIntentMetaData.isActive()) {
            intent.putExtra("caseActiveService", true);
        } else {
            intent.putExtra("caseActiveService", false);
        }
        intent.putExtra("idPatient", patientIntentMetaData.getIdPatient());
        return intent;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return createPatientIntent(context, (PatientIntentMetaData) input);
    }
}
