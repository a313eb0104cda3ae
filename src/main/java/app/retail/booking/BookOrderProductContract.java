/*
 * Launches BookingOrderProductActivity for a RetailMetadata input and reports whether it finished
 * with RESULT_OK. The input travels as two extras, keyed CustomerAddressId and DetailRetailData.
 */
package app.retail.booking;

import android.content.Context;
import android.content.Intent;

import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContract;

public final class BookOrderProductContract extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object obj) {
        // The input must be a RetailMetadata; any other type throws ClassCastException here.
        return buildIntent(context, (RetailMetadata) obj);
    }

    @Override
    public Boolean parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK, so the result is true only on success. Cancel (0) or any other
        // code gives false, and the result intent is ignored.
        return i == -1;
    }

    public Intent buildIntent(Context context, RetailMetadata retailMetadata) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(retailMetadata, "input");
        Intent intent = new Intent(context, BookingOrderProductActivity.class);
        // The Integer argument resolves to the Serializable overload of putExtra, so a null id is
        // stored without unboxing.
        intent.putExtra("CustomerAddressId", retailMetadata.getCustomerAddressId());
        intent.putExtra("DetailRetailData", retailMetadata.getDetailData());
        return intent;
    }
}
