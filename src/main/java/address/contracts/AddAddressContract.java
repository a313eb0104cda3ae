/*
 * Launch contract that opens the address screen to add an address and reports only whether it
 * finished with RESULT_OK. The untyped createIntent casts its input to Unit, so callers must pass
 * Unit.
 */
package address.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.address.AddressActivity;
import androidx.activity.result.contract.ActivityResultContract;

public final class AddAddressContract extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object value) {
        return createIntent(context, (Unit) value);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Any other result code, a cancel included, yields false, and the returned intent is not
        // read.
        return resultCode == Activity.RESULT_OK;
    }

    public Intent createIntent(final Context context, Unit unit) {
        Intrinsics.checkNotNullParameter(context, "context");


        Intrinsics.checkNotNullParameter(unit, "input");


        Intent intent = new Intent(context, AddressActivity.class);
        // Same activity as SelectAddressContract opens, told apart by this "new" flag.
        intent.putExtra("new", true);


        return intent;
    }
}
