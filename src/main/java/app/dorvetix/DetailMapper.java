/*
 * Copies a DetailDorveTixProductModel into a new instance with the same field values. It is
 * exposed as a one-argument Kotlin function through the shared INSTANCE, so request classes can
 * pass it to a MappedCallback.
 */
package app.dorvetix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DetailDorveTixProductModel;

final class DetailMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance can serve any number of flows.
     */
    public static final DetailMapper INSTANCE = new DetailMapper();

    public DetailMapper() {
        super(1);
    }

    // Rebuilds the detail model from the fields of the response.
    public final DetailDorveTixProductModel copyDetail(DetailDorveTixProductModel it) {
        // Each value passes through its getter unchanged and in constructor order, so nested
        // values such as the products list are whatever the getters return, not copies. A null
        // argument throws NullPointerException at the first getter.
        return new DetailDorveTixProductModel(
                it.getOrderStatus(),
                it.getMkOrderStatusDisplay(),
                it.getOrderDate(),
                it.getOrderDateDisplay(),
                it.getSupplierId(),
                it.getSupplierType(),
                it.getSupplierName(),
                it.getProducts(),
                it.getTotalAmount(),
                it.getTotalAmountDisplay(),
                it.getDiscountAmount(),
                it.getDiscountAmountDisplay(),
                it.getTotalPaymentAmount(),
                it.getTotalPaymentAmountDisplay(),
                it.getPaymentMethodCode(),
                it.getPaymentMethodDisplay(),
                it.isPaid(),
                it.getPaidStatus(),
                it.getTitleSupplier(),
                it.getMkServiceInvId(),
                it.isAllowRebook());
    }

    @Override
    public Object invoke(Object p1) {
        // The unchecked cast throws ClassCastException when given anything other than the detail
        // model.
        return this.copyDetail((DetailDorveTixProductModel)p1);
    }
}
