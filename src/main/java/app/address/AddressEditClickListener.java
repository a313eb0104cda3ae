/*
 * Sends a click to one of two AddressEditActions handlers. An index of 0 picks the primary handler
 * and any other value picks the secondary one.
 */
package app.address;

import android.view.View;

import vn.fenmelio.velsaren.view.address.AddressEditActions;

public final class AddressEditClickListener implements View.OnClickListener {
    public final int index;
    public final AddressEditActions owner;

    public AddressEditClickListener(AddressEditActions addressEditActions, int i) {
        this.index = i;
        this.owner = addressEditActions;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AddressEditActions addressEditActions = this.owner;
        switch (i) {
            case 0:
                AddressEditActions.onPrimaryClick(addressEditActions, view);
                return;
            default:
                AddressEditActions.onSecondaryClick(addressEditActions, view);
                return;
        }
    }
}
