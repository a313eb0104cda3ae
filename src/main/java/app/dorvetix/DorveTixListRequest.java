/*
 * Loads a page of payment-finished orders for a page index and size. It pairs the endpoint flow
 * with OrderListMapper through a MappedCallback inside a MappedFlow. raw gives the endpoint result
 * without that mapping, and execute builds on it.
 */
package app.dorvetix;

import api2.ApiService;
import app.home.MappedCallback;
import app.network.EndpointHolder;
import df.Flow;
import kotlin.jvm.functions.Function1;
import rf.MappedFlow;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

public final class DorveTixListRequest extends EndpointHolder {
    public DorveTixListRequest(ApiService endpoint) {
        super(endpoint);
    }

    private static final DorveTixProductModel invokeMapper(kotlin.jvm.functions.Function1 mapper, Object value) {
        return (DorveTixProductModel)mapper.invoke(value);
    }

    public final Flow<DorveTixProductModel> execute(int pageIndex, int pageSize) {
        Flow<DorveTixProductModel> raw = this.raw(pageIndex, pageSize);
        Function1 mapper = OrderListMapper.INSTANCE;
        return new MappedFlow(raw, new MappedCallback(19, mapper), 1);
    }

    /**
     * Casts whatever the mapper returns to DorveTixProductModel; a different type throws
     * ClassCastException.
     */
    public static DorveTixProductModel getOrderListRaw$lambda$14(kotlin.jvm.functions.Function1 mapper, Object value) {
        return invokeMapper(mapper, value);
    }

    /**
     * The page index and size reach the endpoint unchecked, so their valid range and whether
     * paging starts at zero or one are decided there.
     */
    public final Flow<DorveTixProductModel> raw(int pageIndex, int pageSize) {
        return this.getEndpoint().getPaymentFinishedOrders(pageIndex, pageSize);
    }
}
