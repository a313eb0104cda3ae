/*
 * Loads a page of orders still processing payment for a page index and size, pairing the endpoint
 * flow with OrderPageMapper through a MappedCallback inside a MappedFlow. It differs from
 * DorveTixListRequest only in the endpoint called, the mapper singleton and the callback's number
 * argument.
 */
package app.dorvetix;

import api2.ApiService;
import app.home.MappedCallback;
import app.network.EndpointHolder;
import df.Flow;
import kotlin.jvm.functions.Function1;
import rf.MappedFlow;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;

public final class DorveTixPageRequest extends EndpointHolder {
    public DorveTixPageRequest(ApiService endpoint) {
        super(endpoint);
    }

    private static final DorveTixProductModel invokeMapper(kotlin.jvm.functions.Function1 mapper, Object value) {
        return (DorveTixProductModel)mapper.invoke(value);
    }

    public final Flow<DorveTixProductModel> execute(int pageIndex, int pageSize) {
        Flow<DorveTixProductModel> raw = this.raw(pageIndex, pageSize);
        Function1 mapper = OrderPageMapper.INSTANCE;
        return new MappedFlow(raw, new MappedCallback(20, mapper), 1);
    }

    /**
     * Casts whatever the mapper returns to DorveTixProductModel; a different type throws
     * ClassCastException.
     */
    public static DorveTixProductModel getOrderList$lambda$9(kotlin.jvm.functions.Function1 mapper, Object value) {
        return invokeMapper(mapper, value);
    }

    /**
     * The page index and size are forwarded unchecked, so their range is decided by the endpoint.
     */
    public final Flow<DorveTixProductModel> raw(int pageIndex, int pageSize) {
        return this.getEndpoint().getProcessingPaymentOrders(pageIndex, pageSize);
    }
}
