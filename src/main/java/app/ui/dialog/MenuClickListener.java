/*
 * Routes popup-menu clicks to one of three fragment handlers, chosen by the index given at
 * construction, so one listener class serves several screens.
 */
package app.ui.dialog;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.market.appointment.AppointmentSheetFragment;
import app.ui.PharmacyFragment;

public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int index;
    public final Fragment fragment;

    public MenuClickListener(Fragment fragment, int type) {
        this.index = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int position = this.index;
        Fragment element = this.fragment;
        // 0 targets AppointmentDetailFragment, 1 targets AppointmentSheetFragment, and any other
        // value targets PharmacyFragment; the fragment must match the chosen type or the cast
        // throws ClassCastException.
        switch(position){
            case 0:
                return AppointmentDetailFragment.dispatchMenuItemClick((AppointmentDetailFragment)element, it);
            case 1:
                return AppointmentSheetFragment.onMenuItemClick((AppointmentSheetFragment)element, it);
            default:
                return PharmacyFragment.onMenuBridge((PharmacyFragment)element, it);
        }
    }
}
