/*
 * Sends a view click to one of several static handlers, chosen by the integer kind fixed at
 * construction. Kinds 0 to 8 go to the ActivitiesHistoryV2Fragment handlers, and obj must then be
 * that fragment. Any other kind goes to AllActivitiesHistoryActivity.onViewClick, and obj must
 * then be that activity, or the cast throws.
 */
package app.history.ui;

import android.view.View;

import vn.fenmelio.velsaren.view.history.ActivitiesHistoryV2Fragment;
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the handler; it cannot change after construction.
     */
    public final int kind;
    /**
     * Target passed to the handler, cast to the fragment or the activity depending on kind.
     */
    public final Object obj;

    public ClickListener(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    // Dispatches the click to the handler selected by kind
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.obj;
        switch (kind) {
            case 0:
                ActivitiesHistoryV2Fragment.onFirstViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 1:
                ActivitiesHistoryV2Fragment.onSecondViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 2:
                ActivitiesHistoryV2Fragment.onThirdViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 3:
                ActivitiesHistoryV2Fragment.onFourthViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 4:
                ActivitiesHistoryV2Fragment.onFifthViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 5:
                ActivitiesHistoryV2Fragment.onSixthViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 6:
                ActivitiesHistoryV2Fragment.onSeventhViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 7:
                ActivitiesHistoryV2Fragment.onEighthViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            case 8:
                ActivitiesHistoryV2Fragment.onNinthViewClick((ActivitiesHistoryV2Fragment) obj, view);
                return;
            default:
                AllActivitiesHistoryActivity.onViewClick((AllActivitiesHistoryActivity) obj, view);
                return;
        }
    }
}
