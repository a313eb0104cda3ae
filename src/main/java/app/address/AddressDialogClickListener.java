/*
 * Click listener for one address row. The index chosen at construction decides whether the click
 * goes to the primary or the secondary item handler, and both get the row's view holder and the
 * handler.
 */
package app.address;

import android.view.View;

import vn.fenmelio.velsaren.view.address.AddressActionHandler;

public final class AddressDialogClickListener implements View.OnClickListener {
    public final int index;
    public final AddressItemViewHolder holder;
    public final AddressActionHandler owner;

    public AddressDialogClickListener(AddressItemViewHolder holder, AddressActionHandler owner, int index) {
        this.index = index;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AddressActionHandler addressActionHandler = this.owner;
        AddressItemViewHolder addressItemViewHolder = this.holder;
        // Only 0 reaches onItemClick; every other index, for example 1, falls to
        // onItemSecondaryClick.
        switch (i) {
            case 0:
                AddressActionHandler.onItemClick(addressItemViewHolder, addressActionHandler, view);
                return;
            default:
                AddressActionHandler.onItemSecondaryClick(addressItemViewHolder, addressActionHandler, view);
                return;
        }
    }
}
