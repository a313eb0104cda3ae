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
     * A lone "0" is replaced by "1"; any value over 100 is replaced by "100".
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A multi-digit text such as "00" is not corrected by this check.
        if (String.valueOf(s).length() == 1 && Integer.parseInt(String.valueOf(s)) == 0) {
            this.binding.quantityEdit.setText("1");
            AddProductDialogFragment.setQuantity(this.dialog, 1);
        }
        if (String.valueOf(s).length() > 0 && Integer.parseInt(String.valueOf(s)) > 100) {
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
            // Non-numeric text or a number past int range makes parseInt throw.
            AddProductDialogFragment.setQuantity(this.dialog, Integer.parseInt(String.valueOf(s)));
            // Keeps the cursor at the end after the text is reset by the code.
            this.binding.quantityEdit.setSelection(String.valueOf(s).length());
        }
    }
}
