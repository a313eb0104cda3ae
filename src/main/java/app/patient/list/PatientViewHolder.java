/*
 * Shows one patient row with a name, a photo and a radio button that reflects the patient's
 * selection flag, and reports clicks to the adapter's callback. bind fills the views and installs
 * a fresh listener. On a click, the listener reads the current adapter position and, if the
 * position is valid, handlePatientClick passes the row to ViewHelpers.disableBriefly and then
 * calls onUserSelected with that position and the patient.
 */
package app.patient.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import binding.ItemPatientBinding;

import kotlin.jvm.functions.Function2;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;

public final class PatientViewHolder extends RecyclerView.ViewHolder {
    private final ItemPatientBinding binding;

    public PatientViewHolder(ItemPatientBinding itemPatientBinding) {
        super(itemPatientBinding.root);
        this.binding = itemPatientBinding;
    }

    /**
     * The position argument is the one read at click time, not the one given to bind. It therefore
     * matches the row's place even after earlier rows were inserted or removed.
     */
    private static final void handlePatientClick(ItemPatientBinding itemPatientBinding, Function2 onUserSelected, int position, Patient patient, View view) {
        Intrinsics.checkNotNullParameter(itemPatientBinding, "$this_with");
        Intrinsics.checkNotNullParameter(onUserSelected, "$onUserSelected");
        Intrinsics.checkNotNullParameter(patient, "$currentItem");
        LinearLayout linearLayout = itemPatientBinding.llParent;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llParent");
        ViewHelpers.disableBriefly(linearLayout);
        onUserSelected.invoke(position, patient);
    }

    public final void bind(Patient patient, Function2 onUserSelected, int position) {
        Intrinsics.checkNotNullParameter(patient, "currentItem");
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        ItemPatientBinding itemPatientBinding = this.binding;
        itemPatientBinding.tvNamePatient.setText(patient.getName());
        // The checked state is set on every bind because a recycled holder would otherwise keep
        // the previous patient's state.
        itemPatientBinding.rbSelect.setChecked(patient.isSelected());
        RoundedImageView roundedImageView = itemPatientBinding.imgPhoto;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "imgPhoto");
        ViewHelpers.loadImage(roundedImageView, patient.getAvatar(), R.drawable.ic_placeholder);
        // A new listener is set on each bind so it captures this row's patient; the position is
        // read at click time, and a click while the row has no position is ignored.
        itemPatientBinding.llParent.setOnClickListener(view -> {
            int current = getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                handlePatientClick(itemPatientBinding, onUserSelected, current, patient, view);
            }
        });
    }
}
