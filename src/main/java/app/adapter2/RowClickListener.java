/*
 * Click listener for a product row that keeps the adapter and holder from bind time. Mode 0
 * forwards the click to the close-button handler, which opens a confirm dialog; any other mode
 * forwards it to the row-tap handler.
 */
package app.adapter2;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductAdapter.ProductViewHolder holder;
    public final int mode; // 0 = close, 1 = row

    public RowClickListener(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ProductAdapter.dispatchCloseClick(adapter, holder, view);
                return;
            default:
                ProductAdapter.dispatchRowClick(adapter, holder, view);
                return;
        }
    }
}
