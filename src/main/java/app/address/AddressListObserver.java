/*
 * Success callback for the address list request. invoke casts its single argument to a list and
 * stores it in the captured LiveData, returning Unit as Function1 requires.
 */
package app.address;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import vn.fenmelio.velsaren.model.CustomerAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AddressListObserver extends Lambda implements Function1 {

    final MutableLiveData liveData;

    public AddressListObserver(MutableLiveData liveData) {
        super(1);
        this.liveData = liveData;
    }

    /**
     * The list is stored as received, so an empty result replaces any previous list with an empty
     * one.
     */
    public final void onListed(List<CustomerAddress> list) {
        liveData.setValue(list);
    }

    @Override
    public Object invoke(Object p1) {
        onListed((List) p1);
        return Unit.INSTANCE;
    }
}
