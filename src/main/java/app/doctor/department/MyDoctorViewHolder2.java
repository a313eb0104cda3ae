/*
 * Fills one doctor row: the collaborator's avatar in the large image, the customer's avatar in the
 * small one, the doctor's name, and a dot that shows only when the item's indicator flag is set.
 * The adapter calls bind for each displayed row, and the holder keeps only the binding between
 * calls.
 */
package app.doctor.department;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import binding.ItemMyDoctorBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor;

public final class MyDoctorViewHolder2 extends RecyclerView.ViewHolder {
    private final ItemMyDoctorBinding binding;

    public MyDoctorViewHolder2(ItemMyDoctorBinding itemMyDoctorBinding) {
        super(itemMyDoctorBinding.root);
        this.binding = itemMyDoctorBinding;
    }

    public final void bind(ItemMyDoctor itemMyDoctor) {
        Intrinsics.checkNotNullParameter(itemMyDoctor, "item");
        ItemMyDoctorBinding itemMyDoctorBinding = this.binding;
        RoundedImageView imageView = itemMyDoctorBinding.imvBigAvatar;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imvBigAvatar");
        ViewHelpers.loadAvatar(imageView, itemMyDoctor.getCollaboratorAvatar(), itemMyDoctor.getNameAvatar(), 60, R.color.alphabet_g, 8);
        RoundedImageView imageView2 = itemMyDoctorBinding.imvSmallAvatar;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imvSmallAvatar");
        String customerAvatar = itemMyDoctor.getCustomerAvatar();
        String customerName = itemMyDoctor.getCustomerName();
        // A null customer name is replaced with an empty string here. The collaborator's name and
        // avatar name above are passed as returned.
        if (customerName == null) {
            customerName = "";
        }
        ViewHelpers.loadAvatar(imageView2, customerAvatar, customerName, 30, R.color.alphabet_i, 8);
        itemMyDoctorBinding.tvNameDoctor.setText(itemMyDoctor.getCollaboratorName());
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE hides the dot but keeps its space
        // in the layout, unlike GONE. The value is set on every bind so a recycled row never keeps
        // the previous doctor's dot.
        itemMyDoctorBinding.imvDot.setVisibility(itemMyDoctor.getShowIndicator() ? 0 : 4);
    }
}
