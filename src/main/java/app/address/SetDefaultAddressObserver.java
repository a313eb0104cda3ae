/*
 * Success callback for the update request used by setDefaultAddress. It posts OpUpdated and does
 * not pass on the address the server returned.
 */
package app.address;

import androidx.lifecycle.MutableLiveData;

import vn.fenmelio.velsaren.model.CustomerAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SetDefaultAddressObserver extends Lambda implements Function1 {

    final MutableLiveData liveData;

    public SetDefaultAddressObserver(MutableLiveData liveData) {
        super(1);
        this.liveData = liveData;
    }

    public final void onDefaultSet(CustomerAddress address) {
        // The address argument is unused, so observers must reload the list to see the new
        // default.
        liveData.setValue(OpUpdated.instance);
    }

    @Override
    public Object invoke(Object p1) {
        onDefaultSet((CustomerAddress) p1);
        return Unit.INSTANCE;
    }
}
