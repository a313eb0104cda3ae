/*
 * Turns a MethodPaymentInputMetaData into the intent that starts MethodPaymentAvailableActivity,
 * and turns that activity's result back into the chosen method. caseId is stored at construction,
 * but neither override reads it.
 */
package contracts;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import app.payment5.MethodPaymentInputMetaData;
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;

/**
 * R8-merged activity result contract. Case 2 (pick a payment method): opens
 * MethodPaymentAvailableActivity with the payment groups ("listMethod") and the service type
 * ("serviceType"); an OK result carries the chosen PaymentMethod under "method", anything else
 * gives null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultContract extends ActivityResultContract {
    public final int caseId;

    public ResultContract(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The raw input must be a MethodPaymentInputMetaData; any other object fails here with a
        // ClassCastException.
        MethodPaymentInputMetaData data = (MethodPaymentInputMetaData) input;
        Intent intent = new Intent(context, MethodPaymentAvailableActivity.class);
        // The groups are wrapped in a new ArrayList because the extra only takes an ArrayList of
        // Parcelables.
        intent.putParcelableArrayListExtra("listMethod", new ArrayList<Parcelable>(data.listMethod));
        intent.putExtra("serviceType", data.serviceType);
        return intent;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. A cancelled pick, or an OK result that carries no intent,
        // gives null instead of a method.
        if (resultCode != -1 || intent == null) {
            return null;
        }
        return intent.getParcelableExtra("method");
    }
}
