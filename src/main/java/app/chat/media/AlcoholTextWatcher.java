/*
 * After each edit of the glass-count field, stores the text as the advance value of the list's
 * second entry and makes that entry the fragment's selected alcohol option.
 */
package app.chat.media;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

import app.healthprofile.Value;

public final class AlcoholTextWatcher implements TextWatcher {

    final List items;

    final ExposureFactorFragment fragment;

    public AlcoholTextWatcher(List items, ExposureFactorFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((Value)items.get(1)).setAdvanceValue(editable == null ? "" : editable.toString());
        ExposureFactorFragment.selectOptionStatic(fragment, items, 1, "Alcoholic");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
