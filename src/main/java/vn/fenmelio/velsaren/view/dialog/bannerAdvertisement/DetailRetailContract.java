/*
 * An activity-result contract that opens DetailProductActivity for one Product and turns the reply
 * into a reload flag. The flag is true only when that screen finishes with RESULT_OK and reports
 * that it loaded.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;

public final class DetailRetailContract extends contract.ResultContract<Product, Boolean> {
    @Override
    public Intent createIntent(Context context, Product product) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(product, "input");
        Intent intent = new Intent(context, DetailProductActivity.class);
        // Passing the product as an extra requires Product to be Parcelable or Serializable. The
        // "from" extra marks the launch as coming from the banner.
        intent.putExtra("product", product);
        intent.putExtra("from", "banner");
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        boolean isReload = false;
        Boolean isLoading = null;
        if (intent != null)
            isLoading = intent.getBooleanExtra("loading_Detail", false);
        if (resultCode == Activity.RESULT_OK && isLoading != null)
            isReload = isLoading;
        return isReload;
    }
}
