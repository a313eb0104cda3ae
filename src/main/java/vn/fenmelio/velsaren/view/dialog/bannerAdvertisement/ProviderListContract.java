/*
 * An activity-result contract that opens ResultDoctorSearchActivity filtered by one supplier id
 * and maps the reply to a reload flag. Every launch also sends the same fixed location name and
 * province code, whatever the input.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

public final class ProviderListContract extends contract.ResultContract<Integer, Boolean> {
    @Override
    public Intent createIntent(Context context, Integer o) {
        // Unboxes the Integer and delegates to the int overload. A null input throws
        // NullPointerException at intValue().
        return this.createIntent(context, o.intValue());
    }

    public Intent createIntent(Context context, int id_suppliers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ResultDoctorSearchActivity.class);
        intent.putExtra("id_suppliers", id_suppliers);
        // These location extras are constants, so the search always opens preset to this one
        // location.
        intent.putExtra("selectedLocationName", "Hồ Chí Minh");
        intent.putExtra("provinceCode", "79");
        intent.putExtra("from", "banner");
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        boolean isReload = false;
        Boolean isLoading = null;
        if (intent != null)
            isLoading = intent.getBooleanExtra("loading_provider", false);
        if (resultCode == Activity.RESULT_OK && isLoading != null)
            isReload = isLoading;
        return isReload;
    }
}
