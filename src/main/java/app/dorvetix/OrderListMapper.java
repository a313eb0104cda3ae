/*
 * Copies a paged order result into a new DorveTixProductModel with the same page index, page size,
 * count and items. It is offered as a shared one-argument Kotlin function.
 */
package app.dorvetix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

final class OrderListMapper extends Lambda implements Function1 {
    public static final OrderListMapper INSTANCE = new OrderListMapper();

    public OrderListMapper() {
        super(1);
    }

    public final DorveTixProductModel copyOrder(DorveTixProductModel it) {
        // The items value is the getter's result passed along, not a copied list.
        return new DorveTixProductModel(it.getPageIndex(), it.getPageSize(), it.getCount(), it.getItems());
    }

    @Override
    public Object invoke(Object p1) {
        return this.copyOrder((DorveTixProductModel)p1);
    }
}
