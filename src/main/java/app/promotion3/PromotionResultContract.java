/*
 * Starts PromotionInPaymentMethodActivity with the fields of an InputPromoMetaData as Intent
 * extras and turns the activity's result back into an OutputPromoMetaData. The voucherCode extra
 * key is used in both directions, so the activity must return the chosen code under that same key.
 */
package app.promotion3;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.promotion_payment_method.PromotionInPaymentMethodActivity;

public final class PromotionResultContract extends ActivityResultContract {

    public Intent buildIntent(Context context, InputPromoMetaData inputPromoMetaData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inputPromoMetaData, "input");

        Intent intent = new Intent(context, PromotionInPaymentMethodActivity.class);
        intent.putExtra("voucherCode", inputPromoMetaData.getVoucherCode());
        intent.putExtra("voucherRequest", inputPromoMetaData.getVoucherRequest());
        return intent;
    }

    @Override
    public OutputPromoMetaData parseResult(int resultCode, Intent intent) {
        String str;
        OutputPromoMetaData output = null;
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, yields null, while OK with
        // no intent or no extra yields an empty code.
        if (resultCode == -1) {
            if (intent == null || (str = intent.getStringExtra("voucherCode")) == null) {
                str = "";
            }
            output = new OutputPromoMetaData(str);
        }
        return output;
    }

    @Override
    public Intent createIntent(Context context, Object obj) {
        return buildIntent(context, (InputPromoMetaData) obj);
    }
}
