/*
 * Activity Result contract that starts DepositActivity with no input data and reports whether that
 * activity finished with an OK result.
 */
package app.view.deposit;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity;

public final class DepositActivityContract extends ActivityResultContract<Unit, Boolean> {

    @Override
    public Intent createIntent(Context context, Unit input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return new Intent(context, DepositActivity.class);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancel (0) or any other code gives false. The returned
        // Intent is ignored.
        return resultCode == -1;
    }
}
