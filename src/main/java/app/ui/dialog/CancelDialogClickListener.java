/*
 * Routes clicks on the confirm-cancel dialog's buttons to that dialog's static bridges. The index
 * given at construction picks the handler: 0 goes to the close handler, and any other value goes
 * to the cancel-appointment handler.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {

	public final int index;
	public final ConfirmCancelAppointmentDialog owner;

	public CancelDialogClickListener(ConfirmCancelAppointmentDialog dialog, int index) {
		this.index = index;
		this.owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		int index = this.index;
		ConfirmCancelAppointmentDialog owner = this.owner;
		switch (index) {
			case 0: {
				ConfirmCancelAppointmentDialog.accessCloseClick(owner, view);
				break;
			}
			default: {
				ConfirmCancelAppointmentDialog.accessCancelAppointmentClick(owner, view);
				break;
			}
		}
	}
}
