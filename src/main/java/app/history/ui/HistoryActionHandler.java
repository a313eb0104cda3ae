/*
 * One object serving three callback roles: activity result, swipe refresh and the l_2 callback.
 * Each role casts obj to its own owner type. The result and refresh paths need an
 * ActivitiesHistoryV2Fragment, while d needs an AllActivitiesHistoryActivity, so each instance
 * suits only the roles matching its obj.
 */
package app.history.ui;

import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import vn.fenmelio.velsaren.view.history.ActivitiesHistoryV2Fragment;
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity;

import x7.g_2;
import x7.l_2;

public final class HistoryActionHandler implements OnRefreshListener, ActivityResultCallback, l_2 {
    /**
     * Owner of the callbacks; its runtime type decides which methods can run without a
     * ClassCastException.
     */
    public final Object obj;

    public HistoryActionHandler(Object obj) {
        this.obj = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is expected to be a Boolean from BriveVelContract.
        ActivitiesHistoryV2Fragment.handleBriveVelResult((ActivitiesHistoryV2Fragment) this.obj, (Boolean) obj);
    }

    @Override
    public final void onRefresh() {
        ActivitiesHistoryV2Fragment.handleRefresh((ActivitiesHistoryV2Fragment) this.obj);
    }

    @Override
    public final void d(g_2 tab, int position) {
        AllActivitiesHistoryActivity.configureTab((AllActivitiesHistoryActivity) this.obj, tab, position);
    }
}
