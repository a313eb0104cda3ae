/*
 * Holds the view binding of one gallery cell, so the adapter can load the image and toggle the
 * selection overlay.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import binding.MultiGalleryListitemBinding;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
   private final MultiGalleryListitemBinding binding;

   public GalleryViewHolder(MultiGalleryListitemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }

   public final MultiGalleryListitemBinding getBinding() {
      return this.binding;
   }
}
