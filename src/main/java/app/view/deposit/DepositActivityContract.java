package app.view.deposit;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;
import q7.Intrinsics;

import vn.fenmelio.velsaren.view.wallet.deposit.DepositActivity;

/**
 * Starts DepositActivity with no input and reports whether it finished with RESULT_OK.
 */
public final class DepositActivityContract extends ActivityResultContract<Unit, Boolean> {

    @Override
    public Intent createIntent(Context context, Unit input) {
        Intrinsics.m(context, "context");
        Intrinsics.m(input, "input");
        return new Intent(context, DepositActivity.class);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; cancel or any other code gives false.
        return resultCode == -1;
    }
}
