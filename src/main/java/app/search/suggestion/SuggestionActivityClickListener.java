/*
 * Sends a click on the suggestion screen to its back handler when kind is 0 and to its action
 * handler for any other kind. The kind and the activity are fixed at construction, and the handler
 * receives both the activity and the clicked view.
 */
package app.search.suggestion;

import android.view.View;

import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;

public final class SuggestionActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final AppSearchSuggestionActivity activity;

    public SuggestionActivityClickListener(AppSearchSuggestionActivity appSearchSuggestionActivity, int kind) {
        this.kind = kind;
        this.activity = appSearchSuggestionActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppSearchSuggestionActivity appSearchSuggestionActivity = this.activity;
        switch (kind) {
            case 0:
                AppSearchSuggestionActivity.handleBackClick(appSearchSuggestionActivity, view);
                break;
            default:
                AppSearchSuggestionActivity.handleActionClick(appSearchSuggestionActivity, view);
                break;
        }
    }
}
