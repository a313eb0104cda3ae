/*
 * Supplies the cart's product list for a lazy value: each call reads shared AppGlobals state and
 * returns one of two lists.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.event.AppGlobals;

import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.view.retail.model.Product;

final class CartProductsProvider extends Lambda implements Function0 {
    public static final CartProductsProvider instance = new CartProductsProvider();

    public CartProductsProvider() {
        super(0);
    }

    @Override
    public final ArrayList<Product> invoke() {
        CheckUserResponse userInfo = AppGlobals.userInfo;
        // Returns eventQueue while AppGlobals.isRefreshing is true and pendingEvents otherwise,
        // handing back the list object itself.
        return AppGlobals.isRefreshing ? AppGlobals.eventQueue : AppGlobals.pendingEvents;
    }
}
