/*
 * RecyclerView holder that only keeps the given layout binding. Its root view becomes the item
 * view, and no binding or click logic lives here.
 */
package app.address;

import androidx.recyclerview.widget.RecyclerView;

import binding.ConstraintRootBinding3;

import kotlin.jvm.internal.Intrinsics;

public final class AddressViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintRootBinding3 binding;

    public AddressViewHolder(ConstraintRootBinding3 binding) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
