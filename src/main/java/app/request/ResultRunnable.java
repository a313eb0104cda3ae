/*
 * Runnable that, for task type 5, shows or hides the header view of a WebBridgeFragment target,
 * depending on flag. Any other task type does nothing.
 */
package app.request;

import android.view.View;

import app.clipboard.WebBridgeFragment;
import app.util.Intrinsics;

public final class ResultRunnable implements Runnable {
	public int taskType;
	public final Object target;
	public boolean flag;

	public ResultRunnable(Object target, boolean flag, int taskType) {
		this.taskType = taskType;
		this.target = target;
		this.flag = flag;
	}

	@Override
	public final void run() {
		int i = this.taskType;
		boolean z = false;
		switch (i) {
			case 5:
				boolean z3 = this.flag;
				Object obj = this.target;
				if (z3) {
					View view = ((WebBridgeFragment) obj).header;
					if (view != null) {
						view.setVisibility(View.VISIBLE);
						return;
					} else {
						// If this helper returns, throw null raises a NullPointerException, so a
						// missing header never lets the branch finish normally.
						Intrinsics.throwUninitializedProperty("header");
						throw null;
					}
				} else {
					View view2 = ((WebBridgeFragment) obj).header;
					if (view2 != null) {
						view2.setVisibility(View.GONE);
						return;
					} else {
						Intrinsics.throwUninitializedProperty("header");
						throw null;
					}
				}
		}
	}
}
