/*
 * Launches BriveVelPaymentActivity with a BriveVelPaymentArgs extra under the key "data", and
 * turns the activity's result into the Integer stored in its "invId" extra. createIntent only
 * delegates to buildIntent.
 */
package app.brivevel.payment;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import vn.fenmelio.velsaren.view.brivevel.payment.BriveVelPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BriveVelPaymentContract extends ActivityResultContract<BriveVelPaymentArgs, Integer> {
    public Intent buildIntent(Context context, BriveVelPaymentArgs briveVelPaymentArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(briveVelPaymentArgs, "input");
        Intent intent = new Intent(context, BriveVelPaymentActivity.class);
        intent.putExtra("data", briveVelPaymentArgs);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Integer parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK. A cancelled screen or a null result Intent returns 0. An OK
        // result that lacks "invId" also defaults to 0, so callers cannot tell these cases apart.
        if (i != -1 || intent == null) {
            return 0;
        }
        return Integer.valueOf(intent.getIntExtra("invId", 0));
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Intent createIntent(Context context, BriveVelPaymentArgs briveVelPaymentArgs) {
        return buildIntent(context, briveVelPaymentArgs);
    }
}
