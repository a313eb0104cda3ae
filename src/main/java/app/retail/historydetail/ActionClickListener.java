/*
 * Routes clicks on the retail order detail screen to one of two static bridges on
 * RetailOrderDetailFragment. The constructor that built the listener picks the bridge:
 * binding-first sets action 0, which goes to editClickBridge, and fragment-first sets action 1,
 * which goes to requestClickBridge. Both bridges receive the same binding, the fragment and the
 * clicked view.
 */
package app.retail.historydetail;

import android.view.View;

import binding.FragmentRetailHistoryDetailBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are ever assigned; onClick treats 0 as edit and any other value as request.
     */
    public final int action;
    public final FragmentRetailHistoryDetailBinding payload;
    public final RetailOrderDetailFragment owner;

    public ActionClickListener(FragmentRetailHistoryDetailBinding binding, RetailOrderDetailFragment fragment) {
        this.action = 0;
        this.payload = binding;
        this.owner = fragment;
    }

    public ActionClickListener(RetailOrderDetailFragment fragment, FragmentRetailHistoryDetailBinding binding) {
        this.action = 1;
        this.owner = fragment;
        this.payload = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RetailOrderDetailFragment fragment = this.owner;
        FragmentRetailHistoryDetailBinding binding = this.payload;
        // The switch reads the copies taken above, so each call uses the values fixed at
        // construction.
        switch (i) {
            case 0:
                RetailOrderDetailFragment.editClickBridge(binding, fragment, view);
                return;
            default:
                RetailOrderDetailFragment.requestClickBridge(binding, fragment, view);
                return;
        }
    }
}
