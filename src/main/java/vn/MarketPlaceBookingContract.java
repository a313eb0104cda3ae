/*
 * Defines the typed launch contract for the booking activity. An order detail goes in as intent
 * extras, and an Integer reload code comes back, where -1 means no usable result.
 */
package vn;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.view.market_place.book_appointment.MarketPlaceBookingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MarketPlaceBookingContract extends ActivityResultContract<MkOrderDetail, Integer> {
    /**
     * The service type is stored under "case_booking", with null replaced by an empty string. The
     * whole order goes under "mk_order" and the customer ID under "id_customer".
     */
    public Intent buildIntent(Context context, MkOrderDetail orderDetail) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(orderDetail, "input");

        Intent intent = new Intent(context, MarketPlaceBookingActivity.class);
        String serviceType = orderDetail.getPropertyServiceType();
        if (serviceType == null) {
            serviceType = "";
        }
        intent.putExtra("case_booking", serviceType);
        intent.putExtra("mk_order", orderDetail);
        intent.putExtra("id_customer", orderDetail.getCustomerId());
        return intent;
    }


    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        Integer num = null;
        Integer valueOf = intent != null ? Integer.valueOf(intent.getIntExtra("reload", -1)) : null;
        if (!(resultCode != -1 || valueOf == null)) {
            num = valueOf;
        }
        return Integer.valueOf(num != null ? num.intValue() : -1);
    }

    @Override
    public Intent createIntent(Context context, MkOrderDetail input) {
        return buildIntent(context, input);
    }
}
