/*
 * Keeps a Product's cart count in step with the row's quantity field. onTextChanged stores each
 * non-empty text as the count and moves the cursor to its end. afterTextChanged then clamps the
 * field to 1..100 and tells the adapter's listener. Clamping calls setText, which runs this
 * watcher again, so the clamped value is what ends up stored.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.retail.model.Product;

public final class QuantityTextWatcher implements TextWatcher {
    final ProductAdapter adapter;
    final ProductAdapter.ProductViewHolder holder;
    final Product product;

    @Override
    public void afterTextChanged(Editable s) {
        // Keep the typed quantity between 1 and 100
        int length = String.valueOf(s).length();
        if (length > 0 && parseQuantity(String.valueOf(s)) == 0) {
            this.holder.getCountEdit().setText("1");
        }

        // A value too long for an int is read as above the limit, so the clamp still runs.
        if (String.valueOf(s).length() > 0 && parseQuantity(String.valueOf(s)) > 100) {
            // Example: typing 250 first stores 250 as the count; then the field is set to 100, and
            // the re-run stores 100.
            this.holder.getCountEdit().setText("100");
        }

        // This runs for empty text too, where the count keeps its last value.
        ProductAdapter.ItemActionListener listener = ProductAdapter.getItemListener(this.adapter);
        if (listener != null) {
            listener.onQuantityChanged();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
        throw null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (String.valueOf(s).length() > 0) {
            this.product.setItemAddToShoppingCart(parseQuantity(String.valueOf(s)));
            this.holder.getCountEdit().setSelection(String.valueOf(s).length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /** The typed quantity; a number too long for an int counts as Integer.MAX_VALUE. */
    public static int parseQuantity(String text) {
        // Any text that parseInt rejects, not only numbers too long for an int, maps to MAX_VALUE
        // and is then clamped to 100.
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    public QuantityTextWatcher(ProductAdapter.ProductViewHolder holder, ProductAdapter adapter, Product product) {
        this.holder = holder;
        this.adapter = adapter;
        this.product = product;
    }
}
