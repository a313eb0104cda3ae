/*
 * Click listener carrying one order detail to the fragment. Action 0 goes to the reorder bridge
 * and any other value to the payment-guide bridge. Each bridge receives the fragment, the detail
 * and the clicked view.
 */
package app.retail.historydetail;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.model.RetailHistoryDetail;

public final class DetailClickListener implements View.OnClickListener {
    public final int action;
    public final RetailHistoryDetail detail;
    public final RetailOrderDetailFragment owner;

    /**
     * The caller passes the action value directly, so any value other than 0, not only 1, means
     * payment guide.
     */
    public DetailClickListener(RetailOrderDetailFragment fragment, RetailHistoryDetail retailHistoryDetail, int i) {
        this.action = i;
        this.owner = fragment;
        this.detail = retailHistoryDetail;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RetailHistoryDetail clickedDetail = this.detail;
        RetailOrderDetailFragment fragment = this.owner;
        switch(i) {
            case 0:
                RetailOrderDetailFragment.reorderClickBridge(fragment, clickedDetail, view);
                return;
            default:
                RetailOrderDetailFragment.paymentGuideClickBridge(fragment, clickedDetail, view);
        }
    }
}
