/*
 * Click listener for a product row's quantity buttons. It keeps the product, adapter and holder
 * from bind time and forwards the click to ProductAdapter's add handler when type is 0, or to its
 * minus handler for any other type.
 */
package app.adapter2;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.model.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final ProductAdapter.ProductViewHolder holder;
    public final int type; // 0 = Add, 1 = Minus

    public ProductClickListener(Product product, ProductAdapter adapter, ProductAdapter.ProductViewHolder holder, int type) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            ProductAdapter.dispatchAddClick(product, adapter, holder, view);
            return;
        }
        ProductAdapter.dispatchMinusClick(product, adapter, holder, view);
    }
}
