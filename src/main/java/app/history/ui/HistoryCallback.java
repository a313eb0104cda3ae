/*
 * Routes activity results and swipe-refresh events to static handlers on HistoryTabFragment. An
 * activity result is cast to Integer and sent to the first launcher handler when kind is 0,
 * otherwise to the second. A refresh always goes to handleRefresh, whatever the kind.
 */
package app.history.ui;

import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import vn.fenmelio.velsaren.view.history.HistoryTabFragment;

public final class HistoryCallback implements ActivityResultCallback, OnRefreshListener {
    /**
     * 0 selects the first launcher handler; any other value selects the second.
     */
    public final int kind;
    public final HistoryTabFragment fragment;

    public HistoryCallback(HistoryTabFragment historyTabFragment, int kind) {
        this.kind = kind;
        this.fragment = historyTabFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        HistoryTabFragment historyTabFragment = this.fragment;
        switch (kind) {
            case 0:
                // The result must be an Integer or null; any other type throws ClassCastException.
                HistoryTabFragment.onFirstLauncherResult(historyTabFragment, (Integer) obj);
                return;
            default:
                HistoryTabFragment.onSecondLauncherResult(historyTabFragment, (Integer) obj);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        HistoryTabFragment.handleRefresh(this.fragment);
    }
}
