/*
 * Click listener for DetailClinicDialog that chooses its handler by the construction index. Index
 * 0 calls accessPrimaryClick on the owning dialog, any other index calls accessSecondaryClick, and
 * the clicked view is passed along.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {

	public final int index;
	public final DetailClinicDialog owner;

	public DialogClickListener2(DetailClinicDialog dialog, int index) {
		this.index = index;
		this.owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		int index = this.index;
		DetailClinicDialog owner = this.owner;
		switch (index) {
			case 0: {
				DetailClinicDialog.accessPrimaryClick(owner, view);
				break;
			}
			default: {
				DetailClinicDialog.accessSecondaryClick(owner, view);
				break;
			}
		}
	}
}
