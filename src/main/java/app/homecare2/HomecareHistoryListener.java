/*
 * Click listener tied to one HomecareDetailHistory entry and its HomecareActions owner. The action
 * code chooses delete (0), edit (1) or, for any other value, share. Each handler receives the
 * owner, that history entry and the clicked view.
 */
package app.homecare2;

import android.view.View;

import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory;

public final class HomecareHistoryListener implements View.OnClickListener {
    public final int action;
    public final HomecareDetailHistory history;
    public final HomecareActions owner;

    public HomecareHistoryListener(HomecareActions homecareActions, HomecareDetailHistory homecareDetailHistory, int i) {
        this.action = i;
        this.owner = homecareActions;
        this.history = homecareDetailHistory;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                HomecareActions.onDeleteClicked(this.owner, this.history, it);
                break;
            case 1:
                HomecareActions.onEditClicked(this.owner, this.history, it);
                break;
            default:
                HomecareActions.onShareClicked(this.owner, this.history, it);
                break;
        }
    }
}
