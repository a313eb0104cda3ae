/*
 * Only onAction has to be supplied, so a lambda for it serves directly as a SwipeRefreshLayout
 * refresh listener.
 */
package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A screen's pull-to-refresh: the SwipeRefreshLayout's refresh runs onAction.
 */
public interface ActionCallback extends SwipeRefreshLayout.OnRefreshListener {
    void onAction();

    @Override
    default void onRefresh() {
        onAction();
    }
}
