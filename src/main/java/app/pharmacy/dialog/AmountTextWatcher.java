/*
 * Watches the days field of the edit-order dialog, which setEvent attaches it to. If the entry
 * parses to an int above 100, its last character is dropped. The field's value, with 0 for blank
 * or non-numeric text, then goes through EditOrderDialog.calculateAmount, and the result is shown
 * in tvIntentAmount.
 */
package app.pharmacy.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import binding.EditOrderBinding;
import kotlin.text.StringsKt;

/**
 * A class inheriting TextWatcher and is used to handle text change events
 */
public final class AmountTextWatcher implements TextWatcher {
     final EditOrderBinding binding;

     final EditOrderDialog dialog;

    public AmountTextWatcher(EditOrderBinding binding, EditOrderDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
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
        // Typing 1005 leaves 100. Text that is not a whole number counts as 0 and is never
        // trimmed.
        if (value > 100) {
            int c = s != null ? s.length() : 0;
            binding.edtDays.setValue(s != null ? s.subSequence(0, c - 1).toString() : null);
            binding.edtDays.getEdtValue().setSelection(binding.edtDays.getEdtValue().length());
        }
        // The field is read again here, so the amount uses the trimmed value.
        int packingCount = EditOrderDialog.calculateAmount(dialog, StringsKt.toIntOrNull(binding.edtDays.getValue()) != null ? StringsKt.toIntOrNull(binding.edtDays.getValue()) : 0);
        binding.tvIntentAmount.setText(String.valueOf(packingCount));
    }
}
