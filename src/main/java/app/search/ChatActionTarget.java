/*
 * Holds a doctor row: bind fills the avatar, name, facility and speciality from a DoctorItem and
 * ignores any other ResultItem.
 */
package app.search;

import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.util.Intrinsics;

import binding.DoctorBinding;

import vn.fenmelio.velsaren.ai.R;

import kotlin.text.StringsKt;

public final class ChatActionTarget extends BaseViewHolder {
   private final DoctorBinding binding;

   public ChatActionTarget(DoctorBinding binding) {
      super(binding.root);
      Intrinsics.checkParameterNotNull(binding, "binding");
      RelativeLayout root = binding.root;
      Intrinsics.checkNotNullWithDescription(root, "binding.root");
      this.binding = binding;
   }

   @Override
   public void bind(ResultItem content) {
      Intrinsics.checkParameterNotNull(content, "content");
      // A mismatched item type is skipped silently rather than failing, so only DoctorItem
      // instances put content into this holder.
      if (content instanceof DoctorItem) {
         DoctorItem item = (DoctorItem)content;
         // As in the other result holders, the text for loadAvatar is the trimmed piece after the
         // last ".", so "X. Y" yields "Y"; a name without dots is used whole.
         List parts = StringsKt.split(item.getName(), new String[]{"."}, false, 0);
         RoundedImageView avatar = this.binding.imvAvatar;
         Intrinsics.checkNotNullWithDescription(avatar, "binding.imvAvatar");
         Intrinsics.loadAvatar(avatar, item.getAvatar(), StringsKt.trim((String)parts.get(parts.size() - 1)).toString(), 80, R.color.bg_878b94, 8);
         this.binding.tvName.setText(item.getName());
         this.binding.tvFacility.setText(item.getFacility());
         this.binding.tvSpeciality.setText(item.getSpeciality());
      }

   }
}
