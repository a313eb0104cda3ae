/*
 * Clears the name field's error as soon as it holds any text.
 */
package vn.fenmelio.velsaren.view.relative;

import android.text.Editable;
import android.text.TextWatcher;

import binding.FragmentRelativeAddBinding;

/** Typing a name clears the "enter a name" error of RelativeAddFragment's name field. */
public final class RelativeAddFragment$NameTextWatcher implements TextWatcher {
    private final FragmentRelativeAddBinding binding;

    public RelativeAddFragment$NameTextWatcher(FragmentRelativeAddBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text clears the error; emptying the field again does not bring it back,
        // so the save check has to set it again.
        if (s != null && s.length() > 0) {
            binding.nameEditText.setError(null);
        }
    }
}
