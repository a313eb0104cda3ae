/*
 * Passes a popup menu click, together with the appointment the menu was opened for, to
 * AppointmentDetailFragment.dispatchMenuItemClick.
 */
package app.appointment.viewmodel;

import android.view.MenuItem;
import android.widget.PopupMenu;

import vn.fenmelio.velsaren.model.Appointment;

/** The more menu of AppointmentDetailFragment (R8-merged, case 0): cancel or change the appointment. */
public final class DetailMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int caseId;
    public final AppointmentDetailFragment fragment;
    public final Appointment appointment;

    public DetailMenuClickListener(int caseId, AppointmentDetailFragment fragment, Appointment appointment) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.appointment = appointment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The fragment's boolean goes straight back to PopupMenu, which takes true to mean the
        // click was consumed.
        return AppointmentDetailFragment.dispatchMenuItemClick(fragment, appointment, item);
    }
}
