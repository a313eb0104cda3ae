/*
 * Clears the relationship field's error once it has text.
 */
package vn.fenmelio.velsaren.view.relative;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/** Once a relationship is filled in, RelativeAddFragment's "choose a relationship" error goes away. */
public final class RelativeAddFragment$RelativeTextWatcher implements TextWatcher {
    /**
     * The layout, not its EditText, holds the error, so it is the layout that is cleared.
     */
    private final TextInputLayout layout;

    public RelativeAddFragment$RelativeTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() > 0) {
            // Turning the error off collapses its space as well as removing the message.
            layout.setErrorEnabled(false);
            layout.setError(null);
        }
    }
}
