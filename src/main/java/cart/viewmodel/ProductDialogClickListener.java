/*
 * Forwards clicks from the add-product dialog's minus, plus and add buttons to
 * AddProductDialogFragment's static handlers, passing along the binding and dialog captured at
 * construction.
 */
package cart.viewmodel;

import android.view.View;

import binding.AddProductBinding;

// kind 0: decrease quantity, 1: increase quantity, otherwise: add to cart
public final class ProductDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AddProductDialogFragment dialog;
    public final AddProductBinding binding;

    public ProductDialogClickListener(AddProductDialogFragment dialog, AddProductBinding binding, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.binding = binding;
    }

    /**
     * The two-argument form always uses kind 0; setupListeners uses it for the minus button.
     */
    public ProductDialogClickListener(AddProductBinding binding, AddProductDialogFragment dialog) {
        this.kind = 0;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AddProductDialogFragment dialog = this.dialog;
        AddProductBinding binding = this.binding;
        switch (i) {
            case 0:
                AddProductDialogFragment.handleMinusClick(binding, dialog, view);
                return;
            case 1:
                AddProductDialogFragment.handlePlusClick(binding, dialog, view);
                return;
            // Any kind other than 0 and 1 runs the add-to-cart handler; setupListeners passes 2
            // for the add button.
            default:
                AddProductDialogFragment.handleAddClick(binding, dialog, view);
                return;
        }
    }
}
