/*
 * Routes one click to one of five address-list actions on the owning fragment. The action is
 * picked by an index fixed at construction, so each button gets its own listener instance.
 */
package app.address;

import android.view.View;

import vn.fenmelio.velsaren.view.address.AddressListFragment;

public final class AddressActionClickListener implements View.OnClickListener {
    public final int index;
    public final AddressListFragment owner;

    public AddressActionClickListener(AddressListFragment addressListFragment, int i) {
        this.index = i;
        this.owner = addressListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AddressListFragment addressListFragment = this.owner;
        // 0 resets, 1 goes back, 2 is done and 3 confirms. Any other value closes, so an index of
        // 4 or 7 both reach handleClose.
        switch (i) {
            case 0:
                AddressListFragment.handleReset(addressListFragment, view);
                return;
            case 1:
                AddressListFragment.handleBack(addressListFragment, view);
                return;
            case 2:
                AddressListFragment.handleDone(addressListFragment, view);
                return;
            case 3:
                AddressListFragment.handleConfirm(addressListFragment, view);
                return;
            default:
                AddressListFragment.handleClose(addressListFragment, view);
                return;
        }
    }
}
