/*
 * A list row holder that keeps the owner's selection callback. The static onProductClick is the
 * entry a shared click listener calls with the row's product and holder, and it passes the product
 * on to that callback.
 */
package buyproduct;

import android.view.View;
import android.webkit.ValueCallback;

import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;

/** Row holder of a product list; a click hands the row's MarketplaceDetail to the owner's callback. */
public final class BuyProductItemHolder extends RecyclerView.ViewHolder {
    private final ValueCallback<MarketplaceDetail> onProductSelected;

    public BuyProductItemHolder(View itemView, ValueCallback<MarketplaceDetail> onProductSelected) {
        super(itemView);
        this.onProductSelected = onProductSelected;
    }

    /** CategoryClickListener case 16: the product is the owner, the holder the payload. */
    public static void onProductClick(MarketplaceDetail product, BuyProductItemHolder holder, View view) {
        // A holder built with a null callback ignores clicks.
        if (holder.onProductSelected != null) {
            holder.onProductSelected.onReceiveValue(product);
        }
    }
}
