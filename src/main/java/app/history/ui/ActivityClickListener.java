/*
 * Routes a click on a history row to one of ActivityHistoryAdapter's three static handlers, chosen
 * by the action code fixed when the listener is built.
 */
package app.history.ui;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityHistoryAdapter adapter;
    public final ActivityHistoryAdapter.ActivityViewHolder holder;

    public ActivityClickListener(ActivityHistoryAdapter adapter, ActivityHistoryAdapter.ActivityViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is the card and 1 the reorder button; any other code, such as the 2 used for the
        // rating container, reaches the rating handler.
        switch (action) {
            case 0:
                ActivityHistoryAdapter.onItemClick(adapter, holder,view);
                break;
            case 1:
                ActivityHistoryAdapter.onReorderClick(adapter, holder,view);
                break;
            default:
                ActivityHistoryAdapter.onRatingClick(adapter, holder,view);
                break;
        }
    }
}
