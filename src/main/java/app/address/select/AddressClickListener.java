/*
 * Routes clicks from eight different buttons of an AddAddressFragment through one listener class.
 * The mode fixed at construction picks which of the fragment's static handlers receives the owner
 * fragment and the clicked view. Modes 0 through 6 each map to one handler.
 */
package app.address.select;

import android.view.View;

import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;

public final class AddressClickListener implements View.OnClickListener {
    public final int mode;
    public final AddAddressFragment owner;

    public AddressClickListener(AddAddressFragment addAddressFragment, int i) {
        this.mode = i;
        this.owner = addAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AddAddressFragment.initView$lambda$6$lambda$4$lambda$1(this.owner, view);
                return;
            case 1:
                AddAddressFragment.initView$lambda$6$lambda$4$lambda$2(this.owner, view);
                return;
            case 2:
                AddAddressFragment.initView$lambda$6$lambda$4$lambda$3(this.owner, view);
                return;
            case 3:
                AddAddressFragment.initView$lambda$6$lambda$5(this.owner, view);
                return;
            case 4:
                AddAddressFragment.initView$lambda$6$lambda$11$lambda$7(this.owner, view);
                return;
            case 5:
                AddAddressFragment.initView$lambda$6$lambda$11$lambda$8(this.owner, view);
                return;
            case 6:
                AddAddressFragment.initView$lambda$6$lambda$11$lambda$9(this.owner, view);
                return;
            // Any mode outside 0 to 6, including 7, negative values or large numbers, lands on
            // this last handler rather than being rejected.
            default:
                AddAddressFragment.initView$lambda$6$lambda$11$lambda$10(this.owner, view);
                return;
        }
    }
}
