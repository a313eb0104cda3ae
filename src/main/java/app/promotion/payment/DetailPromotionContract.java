/*
 * Starts the promotion detail activity with the promo mix and optional verify data as extras, and
 * turns its result into an output holding the returned voucher. createIntent casts the untyped
 * input, so callers must pass a DetailPromotionPaymentInput.
 */
package app.promotion.payment;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.promotion_payment_method.detail_promo.DetailPromotionPaymentActivity;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contract for DetailPromotionPaymentActivity.
 */
public final class DetailPromotionContract extends ActivityResultContract<Object, Object> {
    /**
     * Both arguments are checked, and a null one throws.
     */
    public final Intent buildIntent(Context context, DetailPromotionPaymentInput input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent(context, DetailPromotionPaymentActivity.class);
        intent.putExtra("promoMixId", input.getPromoMixData());
        intent.putExtra("verifyData", input.getVerifyData());
        return intent;
    }

    @Override
    public final DetailPromotionPaymentOutput parseResult(int resultCode, Intent intent) {
        PromoMixVoucherByCustomerOwner voucherData = null;
        DetailPromotionPaymentOutput output = null;
        // Only result code -1 produces an output; any other code returns null.
        if (resultCode == -1) {
            // A null intent or a missing extra still gives an output, one whose voucherData is
            // null.
            if (intent != null && (voucherData = (PromoMixVoucherByCustomerOwner) intent.getParcelableExtra("voucherCode")) == null) {
                voucherData = null;
            }
            output = new DetailPromotionPaymentOutput(voucherData);
        }
        return output;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        return buildIntent(context, (DetailPromotionPaymentInput) input);
    }
}
