/*
 * Sends clicks to one of two SelectAddressFragment handlers. Mode 0 picks the first handler, and
 * any other mode value picks the second.
 */
package app.address.select;

import android.view.View;

public final class GroupClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectAddressFragment owner;

    public GroupClickListener(SelectAddressFragment selectAddressFragment, int i) {
        this.mode = i;
        this.owner = selectAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SelectAddressFragment.onViewCreated$lambda$33$lambda$29(this.owner, view);
                return;
            default:
                SelectAddressFragment.onViewCreated$lambda$33$lambda$31(this.owner, view);
                return;
        }
    }
}
