/*
 * Dispatches clicks to one of four onViewCreated handlers of AddressFormFragment, chosen by the
 * mode fixed at construction. Modes 0 to 2 each have their own handler, and any other value falls
 * to the fourth.
 */
package app.address.select;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final AddressFormFragment owner;

    public DelegatingClickListener(AddressFormFragment addressFormFragment, int i) {
        this.mode = i;
        this.owner = addressFormFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AddressFormFragment.onViewCreated$lambda$2(this.owner, view);
                return;
            case 1:
                AddressFormFragment.onViewCreated$lambda$3(this.owner, view);
                return;
            case 2:
                AddressFormFragment.onViewCreated$lambda$4(this.owner, view);
                return;
            default:
                AddressFormFragment.onViewCreated$lambda$5(this.owner, view);
                return;
        }
    }
}
