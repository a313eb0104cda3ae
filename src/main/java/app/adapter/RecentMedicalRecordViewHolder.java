/*
 * Fills one recent-record row with a name, a location, a display date, an avatar built from the
 * image URL and the name, and a "new" animation for records not yet read. Every view is set on
 * each bind, so a recycled row shows nothing from its previous record.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import binding.ItemRecentMedicalRecordBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ItemRecentMedicalRecord;

public final class RecentMedicalRecordViewHolder extends RecyclerView.ViewHolder {
    private final ItemRecentMedicalRecordBinding binding;

    public RecentMedicalRecordViewHolder(ItemRecentMedicalRecordBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(ItemRecentMedicalRecord item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ItemRecentMedicalRecordBinding itemRecentMedicalRecordBinding = this.binding;
        itemRecentMedicalRecordBinding.tvNameDoctor.setText(item.getName());
        itemRecentMedicalRecordBinding.tvNameHospital.setText(item.getLocation());
        itemRecentMedicalRecordBinding.tvDate.setText(item.getLastUpdatedDateDisplay());
        ImageView imvAvatar = itemRecentMedicalRecordBinding.imvAvatar;
        Intrinsics.checkNotNullExpressionValue(imvAvatar, "imvAvatar");
        String avatar = item.getAvatar();
        String name = item.getName();
        // A missing name becomes an empty string before it reaches the avatar loader.
        if (name == null) {
            name = "";
        }
        ViewHelpers.loadAvatar(imvAvatar, avatar, name, 60, R.color.alphabet_g, 8);
        // A null read flag counts as unread, so the animation view is shown and played; only an
        // explicit true hides it.
        if (item.isRead() == null || !item.isRead().booleanValue()) {
            LottieAnimationView icNewMC = itemRecentMedicalRecordBinding.icNewMC;
            icNewMC.setVisibility(0);
            icNewMC.playAnimation();
        } else {
            LottieAnimationView icNewMC2 = itemRecentMedicalRecordBinding.icNewMC;
            icNewMC2.setVisibility(8);
        }
    }
}
