/*
 * Holds a facility row: bind takes a FacilityItem, sets the image through loadAvatar and then the
 * name and address texts, and leaves the row unchanged for any other item type. Clicks on it reach
 * ChatActionHandler through IndexedClickListener kind 1.
 */
package app.search;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.util.Intrinsics;

import binding.FacilityBinding;

import vn.fenmelio.velsaren.ai.R;

import kotlin.text.StringsKt;

public final class FacilityViewHolder extends BaseViewHolder {
   private final FacilityBinding binding;

   public FacilityViewHolder(FacilityBinding binding) {
      super(binding.root);
      Intrinsics.checkParameterNotNull(binding, "binding");
      ConstraintLayout root = binding.root;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }

   @Override
   public void bind(ResultItem content) {
      Intrinsics.checkParameterNotNull(content, "content");
      if (content instanceof FacilityItem) {
         FacilityItem item = (FacilityItem)content;
         // The avatar text is the trimmed part after the last ".", so "North. Clinic" gives
         // "Clinic"; without a dot the full trimmed name is used.
         List parts = StringsKt.split(item.getName(), new String[]{"."}, false, 0);
         ShapeableImageView image = this.binding.image;
         Intrinsics.checkNotNullWithDescription(image, "binding.image");
         Intrinsics.loadAvatar(image, item.getImage(), StringsKt.trim((String)parts.get(parts.size() - 1)).toString(), 80, R.color.bg_878b94, 8);
         this.binding.tvName.setText(item.getName());
         this.binding.tvAddress.setText(item.getAddress());
      }

   }
}
