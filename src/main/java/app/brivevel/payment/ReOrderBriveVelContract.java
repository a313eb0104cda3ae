/*
 * Opens the same BriveVelPaymentActivity with a ReOrderBriveVelObj instead of BriveVelPaymentArgs,
 * and reports back the "invId" integer from the result. The input travels under the key
 * "objectReOrderIntent", not "data", so the activity gets it through a different extra than the
 * one BriveVelPaymentContract sets.
 */
package app.brivevel.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import vn.fenmelio.velsaren.model.ReOrderBriveVelObj;
import vn.fenmelio.velsaren.view.brivevel.payment.BriveVelPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReOrderBriveVelContract extends ActivityResultContract<ReOrderBriveVelObj, Integer> {
    public Intent buildIntent(Context context, ReOrderBriveVelObj reOrderBriveVelObj) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reOrderBriveVelObj, "input");
        Intent intent = new Intent(context, BriveVelPaymentActivity.class);
        // The Parcelable is wrapped in a Bundle and merged with putExtras. The Intent ends up with
        // the same key-to-value extra that a direct putExtra would add.
        Bundle bundle = new Bundle();
        bundle.putParcelable("objectReOrderIntent", reOrderBriveVelObj);
        intent.putExtras(bundle);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Integer parseResult(int i, Intent intent) {
        // Unlike BriveVelPaymentContract, failure and a missing "invId" both map to -1 here, so
        // callers must test for -1 rather than 0.
        if (i != -1 || intent == null) {
            return -1;
        }
        return Integer.valueOf(intent.getIntExtra("invId", -1));
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Intent createIntent(Context context, ReOrderBriveVelObj reOrderBriveVelObj) {
        return buildIntent(context, reOrderBriveVelObj);
    }
}
