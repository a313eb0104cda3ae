/*
 * Holds one doctor row's binding and fills its name, subtitle and avatar from an ItemMyDoctor.
 */
package app.doctor.department;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemDoctorSuitableBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor;

import extensions.ViewExtensionsKt;

final public class MyDoctorViewHolder extends RecyclerView.ViewHolder {

    private final ItemDoctorSuitableBinding binding;

    public MyDoctorViewHolder(ItemDoctorSuitableBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public void bind(@NonNull ItemMyDoctor item) {
        final ItemDoctorSuitableBinding itemBinding = binding;
        // Both texts and the avatar are set on every bind, so a recycled row shows only the
        // current doctor.
        itemBinding.tvNameDoctor.setText(item.getCollaboratorNameDisplay());
        itemBinding.tvSubName.setText(item.getFirstMedicalDomainName());

        // The avatar, the avatar name, 60, the alphabet_g color and 8 are passed to loadAvatar as
        // given.
        ViewExtensionsKt.loadAvatar(itemBinding.imvBigAvatar, item.getAvatar(), item.getNameAvatar(),60, R.color.alphabet_g,8 );

    }
}
