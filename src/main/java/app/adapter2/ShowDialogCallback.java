/*
 * Kotlin no-argument function handed to the confirm dialog from a row's close button. Invoking it
 * reports onItemEdited to the adapter's listener, using the holder's absolute adapter position at
 * call time rather than at bind time, and returns Unit.
 */
package app.adapter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

final class ShowDialogCallback extends Lambda implements Function0 {
    final ProductAdapter adapter;
    final ProductAdapter.ProductViewHolder holder;

    public final void notifyEdited() {
        ProductAdapter.ItemActionListener listener = ProductAdapter.getItemListener(this.adapter);
        if (listener != null) {
            listener.onItemEdited(this.holder.getAbsoluteAdapterPosition());
        } else {
            // Throws if the adapter has no listener yet.
            Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
            throw null;
        }
    }

    @Override
    public Object invoke() {
        this.notifyEdited();
        return Unit.INSTANCE;
    }

    public ShowDialogCallback(ProductAdapter adapter, ProductAdapter.ProductViewHolder holder) {
        super(0);
        this.adapter = adapter;
        this.holder = holder;
    }
}
