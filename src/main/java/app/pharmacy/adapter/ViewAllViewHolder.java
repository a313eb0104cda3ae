/*
 * Wraps a MoreItemBinding's root as a holder; it keeps no binding and binds nothing.
 */
package app.pharmacy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.MoreItemBinding;

public final class ViewAllViewHolder extends RecyclerView.ViewHolder {

    public ViewAllViewHolder(MoreItemBinding binding) {
        super(binding.root);
    }
}
