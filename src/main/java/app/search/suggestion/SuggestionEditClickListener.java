/*
 * Links an EditText and the suggestion activity to one of two static handlers, and the
 * constructor's argument order picks which one. Text first gives kind 1, which routes to
 * handleSubmitClick. Activity first gives kind 0, which routes to handleSearchClick. Both handlers
 * receive the text, the activity and the clicked view, in that order, whichever constructor was
 * used.
 */
package app.search.suggestion;

import android.view.View;
import android.widget.EditText;

import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;

public final class SuggestionEditClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText text;
    public final AppSearchSuggestionActivity activity;

    public SuggestionEditClickListener(EditText editText, AppSearchSuggestionActivity appSearchSuggestionActivity) {
        this.kind = 1;
        this.text = editText;
        this.activity = appSearchSuggestionActivity;
    }

    public SuggestionEditClickListener(AppSearchSuggestionActivity appSearchSuggestionActivity, EditText editText) {
        this.kind = 0;
        this.activity = appSearchSuggestionActivity;
        this.text = editText;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditText editText = this.text;
        AppSearchSuggestionActivity appSearchSuggestionActivity = this.activity;
        switch (kind) {
            case 0:
                AppSearchSuggestionActivity.handleSearchClick(editText, appSearchSuggestionActivity, view);
                break;
            default:
                AppSearchSuggestionActivity.handleSubmitClick(editText, appSearchSuggestionActivity, view);
                break;
        }
    }
}
