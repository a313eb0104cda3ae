package app.address;

import androidx.lifecycle.MutableLiveData;

import vn.fenmelio.velsaren.model.CustomerAddress;
import kotlin.Unit;

/**
 * Maps a successful create to the OpSaved singleton; the returned address is dropped.
 */
final class SaveAddressObserver extends pg.j_2 implements og.l_2 {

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
        onSaved((CustomerAddress) p1);
        return Unit.INSTANCE;
    }
}
