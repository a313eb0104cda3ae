/*
 * Success callback for the create request. invoke casts the result to CustomerAddress and posts
 * OpSaved, dropping the returned address itself.
 */
package app.address;

import androidx.lifecycle.MutableLiveData;

import vn.fenmelio.velsaren.model.CustomerAddress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SaveAddressObserver extends Lambda implements Function1 {

    final MutableLiveData liveData;

    public SaveAddressObserver(MutableLiveData liveData) {
        super(1);
        this.liveData = liveData;
    }

    public final void onSaved(CustomerAddress it) {
        liveData.setValue(OpSaved.instance);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument of another type throws ClassCastException here, before anything is posted.
        onSaved((CustomerAddress) p1);
        return Unit.INSTANCE;
    }
}
