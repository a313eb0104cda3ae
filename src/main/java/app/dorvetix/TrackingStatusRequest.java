/*
 * Fetches an order's status-tracking entries by id and pairs the endpoint flow with a mapper that
 * rebuilds the list. The mapper is a local class created on each fetchTracking call. It holds the
 * enclosing request so it can call the private copyTrackingList, which builds a new list of new
 * entries from each entry's date, date value and items.
 */
package app.dorvetix;

import java.util.ArrayList;

import api2.ApiService;
import app.home.MappedCallback;
import app.network.EndpointHolder;
import df.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import rf.MappedFlow;

import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.TrackingStatusMedicalProductOrderModel;

public final class TrackingStatusRequest extends EndpointHolder {
    public TrackingStatusRequest(ApiService endpoint) {
        super(endpoint);
    }

    private static final ArrayList invokeMapper(kotlin.jvm.functions.Function1 mapper, Object value) {
        return (ArrayList)mapper.invoke(value);
    }

    /**
     * Keeps order and length: three input entries give three new entries in the same order, and an
     * empty list gives an empty list. A null list, or a null entry, throws NullPointerException.
     */
    private final ArrayList<TrackingStatusMedicalProductOrderModel> copyTrackingList(ArrayList<TrackingStatusMedicalProductOrderModel> list) {
        ArrayList<TrackingStatusMedicalProductOrderModel> out = new ArrayList<>();

        for (TrackingStatusMedicalProductOrderModel item : list) {
            out.add(new TrackingStatusMedicalProductOrderModel(item.getDate(), item.getDateValue(), item.getItems()));
        }

        return out;
    }

    public final Flow<ArrayList<TrackingStatusMedicalProductOrderModel>> fetchTracking(int id) {
        Flow<ArrayList<TrackingStatusMedicalProductOrderModel>> raw = this.requestTracking(id);

        final class TrackingListMapper extends Lambda implements Function1 {
            public final ArrayList<TrackingStatusMedicalProductOrderModel> mapList(ArrayList<TrackingStatusMedicalProductOrderModel> list) {
                return copyTrackingList(list);
            }

            public TrackingListMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                return this.mapList((ArrayList)p1);
            }
        }

        // A fresh mapper is made on each call, unlike the singletons the other requests use,
        // because it needs this request instance to reach copyTrackingList.
        Function1 mapper = new TrackingListMapper();
        return new MappedFlow(raw, new MappedCallback(21, mapper), 1);
    }

    public static ArrayList getTrackingStatusPath$lambda$24(kotlin.jvm.functions.Function1 mapper, Object value) {
        return invokeMapper(mapper, value);
    }

    public final Flow<ArrayList<TrackingStatusMedicalProductOrderModel>> requestTracking(int id) {
        return this.getEndpoint().getDorveTixStatusTracking(id);
    }
}
