/*
 * Click listener for ResultInfoDialog that picks its handler by the construction index. Index 0
 * calls accessRootClick and any other index calls accessOkClick; both handlers dismiss the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class ResultDialogClickListener implements View.OnClickListener {

	public final int index;
	public final ResultInfoDialog owner;

	public ResultDialogClickListener(ResultInfoDialog result, int i) {
		this.index = i;
		this.owner = result;
	}

	@Override
	public final void onClick(View view) {
		int index = this.index;
		ResultInfoDialog owner = this.owner;
		switch (index) {
			case 0: {
				ResultInfoDialog.accessRootClick(owner, view);
				break;
			}
			default: {
				ResultInfoDialog.accessOkClick(owner, view);
				break;
			}
		}
	}
}
