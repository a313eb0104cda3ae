/*
 * Forwards observed list updates to one of three AddAddressFragment handlers, chosen by the mode
 * given at construction. Mode 0 and mode 1 have their own handlers; every other value uses the
 * third.
 */
package app.address.select;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;

public final class AddressListObserver implements Observer {
    public final int mode;
    public final AddAddressFragment owner;

    public AddressListObserver(AddAddressFragment addAddressFragment, int i) {
        this.mode = i;
        this.owner = addAddressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast requires each emitted value to be an ArrayList or null; any other type
                // throws ClassCastException here, before the handler runs.
                AddAddressFragment.initListener$lambda$2(this.owner, (ArrayList) obj);
                break;
            case 1:
                AddAddressFragment.initListener$lambda$5(this.owner, (ArrayList) obj);
                break;
            default:
                AddAddressFragment.initListener$lambda$8(this.owner, (ArrayList) obj);
                break;
        }
    }
}
