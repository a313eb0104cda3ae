/*
 * Forwards a tap on a collaborator row view to CollaboratorViewHolder's parent, call or chat
 * handler, picked by the label fixed at construction, passing along the stored callback and
 * collaborator.
 */
package app.doctor.department;

import android.view.View;

import kotlin.jvm.functions.Function2;
import vn.fenmelio.velsaren.view.market_place.model.ItemSearchCollaborator;

public final class CollaboratorClickListener implements View.OnClickListener {
    // 0 = whole row, 1 = call button, anything else = chat button
    public final int label;
    public final Function2 onUserSelected;
    public final ItemSearchCollaborator collaborator;

    public CollaboratorClickListener(Function2 historyClickHandler, ItemSearchCollaborator itemSearchCollaborator, int i) {
        this.label = i;
        this.onUserSelected = historyClickHandler;
        this.collaborator = itemSearchCollaborator;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        ItemSearchCollaborator itemSearchCollaborator = this.collaborator;
        Function2 historyClickHandler = this.onUserSelected;
        // CollaboratorViewHolder.bind builds one listener per clickable view with labels 0, 1 and
        // 2; the view is passed on, but none of the three handlers reads it.
        switch (i) {
            case 0:
                CollaboratorViewHolder.onParentClick(historyClickHandler, itemSearchCollaborator, view);
                return;
            case 1:
                CollaboratorViewHolder.onCallClick(historyClickHandler, itemSearchCollaborator, view);
                return;
            default:
                CollaboratorViewHolder.onChatClick(historyClickHandler, itemSearchCollaborator, view);

        }
    }
}
