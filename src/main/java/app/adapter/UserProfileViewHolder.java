/*
 * Fills one profile row with a name and a large avatar built from the profile's image URL and
 * name. The first position always shows a fixed label in place of the profile's name, while the
 * avatar still comes from that profile.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import binding.ItemUserProfileBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.UserProfile;

public final class UserProfileViewHolder extends RecyclerView.ViewHolder {
    private final ItemUserProfileBinding binding;

    public UserProfileViewHolder(ItemUserProfileBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(int position, UserProfile item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ItemUserProfileBinding itemUserProfileBinding = this.binding;
        // position comes from the caller, so the fixed label follows whichever profile sits at
        // index 0.
        if (position == 0) {
            itemUserProfileBinding.tvName.setText("T\u00f4i");
        } else {
            itemUserProfileBinding.tvName.setText(item.getName());
        }
        RoundedImageView imvBigAvatar = itemUserProfileBinding.imvBigAvatar;
        Intrinsics.checkNotNullExpressionValue(imvBigAvatar, "imvBigAvatar");
        String avatar = item.getAvatar();
        String name = item.getName();
        // A null name becomes an empty string for the avatar loader only; the name text above is
        // set from the raw value.
        if (name == null) {
            name = "";
        }
        ViewHelpers.loadAvatar(imvBigAvatar, avatar, name, 60, R.color.alphabet_g, 8);
    }
}
