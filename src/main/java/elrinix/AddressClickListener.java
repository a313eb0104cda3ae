/*
 * Routes a click to one of AddressDialogFragment's static click handlers, chosen by the index
 * given at construction, so one listener class can serve the toolbar and all three tab rows.
 */
package elrinix;

import android.view.View;

public final class AddressClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 closes the dialog, 1 and 2 open the province and district tabs, and
     * any other value runs the confirm handler.
     */
    public final int index;
    public final AddressDialogFragment dialog;

    public AddressClickListener(AddressDialogFragment dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AddressDialogFragment.onCloseClick(this.dialog, view);
                break;
            case 1:
                AddressDialogFragment.onProvinceClick(this.dialog, view);
                break;
            case 2:
                AddressDialogFragment.onDistrictClick(this.dialog, view);
                break;
            // Index 3, which setupViews gives to the ward row, lands here.
            default:
                AddressDialogFragment.onConfirmClick(this.dialog, view);
                break;
        }
    }
}
