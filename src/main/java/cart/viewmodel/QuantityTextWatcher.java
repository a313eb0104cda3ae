package cart.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import binding.AddProductBinding;

// keeps the typed quantity between 1 and 100 and in sync with the dialog
public final class QuantityTextWatcher implements TextWatcher {
    final AddProductBinding binding;
    final AddProductDialogFragment dialog;

    public QuantityTextWatcher(AddProductBinding binding, AddProductDialogFragment dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * A zero value such as "0" or "00" is replaced by "1"; any value over 100 is replaced by "100".
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A multi-digit text such as "00" is also corrected by this check.
        if (String.valueOf(s).length() > 0 && app.adapter2.QuantityTextWatcher.parseQuantity(String.valueOf(s)) == 0) {
            this.binding.quantityEdit.setText("1");
            AddProductDialogFragment.setQuantity(this.dialog, 1);
        }
        // A value too long for an int is read as above the limit, so the clamp still runs.
        if (String.valueOf(s).length() > 0 && app.adapter2.QuantityTextWatcher.parseQuantity(String.valueOf(s)) > 100) {
            // The new text fires onTextChanged again, and that call sets quantity to 100.
            this.binding.quantityEdit.setText("100");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field leaves the quantity at its previous value.
        if (String.valueOf(s).length() > 0) {
            AddProductDialogFragment.setQuantity(this.dialog, app.adapter2.QuantityTextWatcher.parseQuantity(String.valueOf(s)));
            // Keeps the cursor at the end after the text is reset by the code.
            this.binding.quantityEdit.setSelection(String.valueOf(s).length());
        }
    }
}
