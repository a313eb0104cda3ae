/*
 * Launch contract for the manual add-address screen: createIntent packs the customer info and
 * address number from a ManualAddAddressData into extras, and parseResult reads a CustomerAddress
 * back from the returned intent. The untyped createIntent casts its input and delegates, so a
 * value of any other type fails with ClassCastException.
 */
package address.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.ManualAddAddressData;
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressManualActivity;
import androidx.activity.result.contract.ActivityResultContract;

public final class AddManualAddressContract
        extends ActivityResultContract<Object, Object> {
    @Override
    public CustomerAddress parseResult(int resultCode, Intent intent) {
        // Null unless the result is RESULT_OK and an intent came back; even then the
        // "customerAddress" extra, the same key used for the input, may be absent and give null.
        CustomerAddress nullableResult =
                resultCode == Activity.RESULT_OK && intent != null
                        ? (CustomerAddress) intent.getParcelableExtra("customerAddress")
                        : null;

        return nullableResult;
    }

    @Override
    public Intent createIntent(Context context, Object value) {
        return createIntent(context, (ManualAddAddressData) value);
    }

    public Intent createIntent(Context context, ManualAddAddressData value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "input");

        final Intent intent = new Intent(context, AddAddressManualActivity.class);
        intent.putExtra("customerAddress", value.getCustomerInfo());
        intent.putExtra("AddressNo", value.getAddressNo());

        return intent;
    }
}
