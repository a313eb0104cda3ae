/*
 * Passes a click, with the bound EditText, to one of three clear-text handlers chosen by kind.
 * Kind 0 goes to the app search suggestion screen, kind 1 to the hospital search dialog, and any
 * other value to the home-care list fragment. Each screen only supplies its text field and a kind.
 */
package app.search.suggestion;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.HospitalSearchDialog;

import homecare2.HomeCareListFragment;

import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;

public final class SearchTextClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText text;

    public SearchTextClickListener(EditText editText, int kind) {
        this.kind = kind;
        this.text = editText;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditText editText = this.text;
        switch (kind) {
            case 0:
                AppSearchSuggestionActivity.handleClearTextClick(editText, view);
                break;
            case 1:
                HospitalSearchDialog.clearKeyword(editText, view);
                break;
            default:
                HomeCareListFragment.forwardClearSearchText(editText, view);
                break;
        }
    }
}
