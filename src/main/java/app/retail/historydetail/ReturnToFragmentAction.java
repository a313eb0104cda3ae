/*
 * Click listener that forwards to the fragment's cancel bridge for action 0, or its back bridge
 * for any other value, passing along the clicked view.
 */
package app.retail.historydetail;

import android.view.View;

public final class ReturnToFragmentAction implements View.OnClickListener {
    public final int action;
    public final RetailOrderDetailFragment owner;

    /**
     * The caller picks the action, so every non-zero value means back.
     */
    public ReturnToFragmentAction(RetailOrderDetailFragment fragment, int i) {
        this.action = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RetailOrderDetailFragment fragment = this.owner;
        switch (i) {
            case 0:
                RetailOrderDetailFragment.cancelClickBridge(fragment, view);
                return;
            default:
                RetailOrderDetailFragment.backClickBridge(fragment, view);
                return;
        }
    }
}
