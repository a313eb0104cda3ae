/*
 * Launch contract that opens the address screen in selection mode, marking the currently selected
 * address id, and returns the address picked there. The untyped createIntent unboxes any Number to
 * an int, so an Integer or a Long both work.
 */
package address.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.view.address.AddressActivity;
import androidx.activity.result.contract.ActivityResultContract;

public final class SelectAddressContract
        extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object value) {
        return createIntent(context, ((Number) value).intValue());
    }

    public Intent createIntent(Context context, int addressId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, (Class<?>) AddressActivity.class);
        intent.putExtra("for_selection", true);
        intent.putExtra("selected_address", addressId);


        return intent;
    }

    @Override
    public CustomerAddress parseResult(int resultCode, Intent intent) {


        // Null unless the screen returned RESULT_OK with an intent; the chosen address is read
        // from the "address" extra.
        CustomerAddress nullableResult =
                resultCode == Activity.RESULT_OK && intent != null
                        ? (CustomerAddress) intent.getParcelableExtra("address")
                        : null;


        return nullableResult;
    }
}
