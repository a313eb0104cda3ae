/*
 * A click listener for hot-deal product views that carries a view, a product and a fixed index. On
 * a click, index 0 calls the view's static detail-click handler and any other index calls its
 * product-click handler, each with the stored product and the clicked view.
 */
package app.hotdeal;

import android.view.View;

import vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView;
import vn.fenmelio.velsaren.view.retail.model.Product;

public final class HotDealClickListener implements View.OnClickListener {
    public final int index;
    public final HotDealToDayView view;
    public final Product product;

    public HotDealClickListener(HotDealToDayView hotDealToDayView, Product product, int index) {
        this.index = index;
        this.view = hotDealToDayView;
        this.product = product;
    }

    @Override
    public final void onClick(View clickedView) {
        int visibility = this.index;
        HotDealToDayView hotDealView = this.view;
        Product clickedProduct = this.product;
        // Every index other than 0, negatives included, reaches the product handler.
        switch (visibility) {
            case 0:
                HotDealToDayView.onDetailClickStatic(hotDealView, clickedProduct, clickedView);
                return;
            default:
                HotDealToDayView.onProductClickStatic(hotDealView, clickedProduct, clickedView);
                return;
        }
    }
}
