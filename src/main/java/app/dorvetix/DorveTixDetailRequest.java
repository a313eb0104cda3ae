/*
 * Requests one dorveTix order's detail by id from the ApiService held by EndpointHolder. It pairs
 * the resulting flow with DetailMapper through a MappedCallback inside a MappedFlow. fetchDetail
 * is the entry point that adds the mapping, while requestDetail returns the unmapped endpoint
 * flow.
 */
package app.dorvetix;

import api2.ApiService;
import app.home.MappedCallback;
import app.network.EndpointHolder;
import df.Flow;
import kotlin.jvm.functions.Function1;
import rf.MappedFlow;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DetailDorveTixProductModel;

public final class DorveTixDetailRequest extends EndpointHolder {
    public DorveTixDetailRequest(ApiService endpoint) {
        super(endpoint);
    }

    private static final DetailDorveTixProductModel invokeMapper(kotlin.jvm.functions.Function1 mapper, Object value) {
        return (DetailDorveTixProductModel)mapper.invoke(value);
    }

    public final Flow<DetailDorveTixProductModel> fetchDetail(int id) {
        Flow<DetailDorveTixProductModel> raw = this.requestDetail(id);
        Function1 mapper = DetailMapper.INSTANCE;
        return new MappedFlow(raw, new MappedCallback(18, mapper), 1);
    }

    /**
     * Delegates to invokeMapper, whose cast to the detail model throws ClassCastException when the
     * mapper returns another type.
     */
    public static DetailDorveTixProductModel getOrderDetail$lambda$19(kotlin.jvm.functions.Function1 mapper, Object value) {
        return invokeMapper(mapper, value);
    }

    public final Flow<DetailDorveTixProductModel> requestDetail(int id) {
        return this.getEndpoint().getDorveTixDetail(id);
    }
}
