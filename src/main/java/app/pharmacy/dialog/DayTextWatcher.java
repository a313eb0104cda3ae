/*
 * Watches the quantity field of the edit-order dialog, as wired in setEvent. Whenever the whole
 * entry parses to an int above 100, the last character is dropped and the cursor moves after what
 * remains. Blank or non-numeric text counts as 0 and is left alone.
 */
package app.pharmacy.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import binding.EditOrderBinding;
import kotlin.text.StringsKt;

/**
 * A class inheriting TextWatcher and is used to handle text change events
 */
public final class DayTextWatcher implements TextWatcher {

     final EditOrderBinding binding;

    public DayTextWatcher(EditOrderBinding binding) {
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
        int value = StringsKt.toIntOrNull(String.valueOf(s)) != null ? StringsKt.toIntOrNull(String.valueOf(s)) : 0;
        if (value > 100) {
            int c = s != null ? s.length() : 0;
            binding.edtQuantity.setValue(s != null ? s.subSequence(0, c - 1).toString() : null);
            binding.edtQuantity.getEdtValue().setSelection(c - 1);
        }
    }
}
