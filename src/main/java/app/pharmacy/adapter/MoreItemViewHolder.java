/*
 * Wraps the row holding the "more" button; it keeps no binding reference, so there is nothing to
 * bind per position.
 */
package app.pharmacy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.MoreItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MoreItemViewHolder extends RecyclerView.ViewHolder {
  public MoreItemViewHolder(MoreItemBinding binding) {
    super(binding.root);
    Intrinsics.checkNotNullParameter(binding, "binding");
  }
}
