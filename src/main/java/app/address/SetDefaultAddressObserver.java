package app.address;

import androidx.lifecycle.l0_2;

import vn.fenmelio.velsaren.model.CustomerAddress;

/**
 * Maps a successful update to OpUpdated and drops the returned address, so observers have to
 * reload to see the change.
 */
final class SetDefaultAddressObserver extends pg.j_2 implements og.l_2 {

    final l0_2 liveData;

    public SetDefaultAddressObserver(l0_2 liveData) {
        super(1);
        this.liveData = liveData;
    }

    public final void onDefaultSet(CustomerAddress address) {
        liveData.k(OpUpdated.instance);
    }

    @Override
    public Object invoke(Object p1) {
        onDefaultSet((CustomerAddress) p1);
        return dg.j_2.a;
    }
}
