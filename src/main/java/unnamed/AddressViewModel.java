/*
 * A text watcher that turns every edit of a keyword box into a filter pass over the fragment's
 * adapter. Only afterTextChanged acts; the two earlier callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keyword box watcher of the department sheet: each change filters the sheet's list by the text
 * typed so far. The kind is kept as its callers pass it (0: the department list).
 */
public final class AddressViewModel implements TextWatcher {
    public final DepartmentListFragment fragment;
    public final EditText editText;
    public final int kind;

    public AddressViewModel(DepartmentListFragment fragment, EditText editText, int kind) {
        this.fragment = fragment;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When there is no adapter yet, the edit is ignored. Filter.filter does its filtering
        // asynchronously.
        if (this.fragment.adapter != null) {
            // The text is trimmed, so "  ab " filters by "ab". A null Editable filters by the
            // empty string.
            this.fragment.adapter.getFilter().filter(s != null ? s.toString().trim() : "");
        }
    }
}
