/*
 * Item click listener that casts each clicked item to Suggestion and passes it on with its
 * position.
 */
package app.sheets;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.view.chi_dinh_le.model.Suggestion;

public final class SuggestionClickListener implements OnItemClickListener {
    @Override
    public void onItemClick(int position, Object item) {
        // An item that is not a Suggestion throws ClassCastException here.
        onSuggestionSelected(position, (Suggestion) item);
    }

    // Selecting a suggestion has no effect here
    public void onSuggestionSelected(int position, Suggestion suggestion) {
    }
}
