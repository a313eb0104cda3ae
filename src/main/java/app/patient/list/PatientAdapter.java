/*
 * Lists patients for selection with the androidx ListAdapter. onCreateViewHolder inflates a row
 * and checks its required views. bindItem passes each Patient, the onUserSelected callback and the
 * position to PatientViewHolder, whose click listener calls the callback with the row's position
 * and patient. Rows are matched by patient id and are rebound when Patient equality reports that
 * the contents differ.
 */
package app.patient.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import binding.ItemPatientBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;
import androidx.viewbinding.ViewBindings;

public final class PatientAdapter extends ListAdapter {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final DiffCallback DIFF_CALLBACK = new DiffCallback();
    /**
     * Called from the view holder's click handling with the row's current position and its
     * Patient; the adapter itself never invokes it.
     */
    private final Function2 onUserSelected;

    public PatientAdapter(Function2 onUserSelected) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        this.onUserSelected = onUserSelected;
    }

    /**
     * The click listener reads the row's position at click time, so it stays right after items
     * move without a rebind.
     */
    public void bindItem(PatientViewHolder patientViewHolder, int position) {
        Intrinsics.checkNotNullParameter(patientViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        patientViewHolder.bind((Patient) item, this.onUserSelected, position);
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.item_list_patient, viewGroup, false);
        // missingId follows the lookup in progress, so the exception names whichever required view
        // is absent. For example, if only the radio button is missing, the message names rbSelect.
        int missingId = R.id.imgPhoto;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imgPhoto);
        if (roundedImageView != null) {
            // The root is cast to LinearLayout, so the layout's root element must be one. The root
            // is passed to the binding twice, as its root and as a child view reference.
            LinearLayout linearLayout = (LinearLayout) view;
            missingId = R.id.rbSelect;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbSelect);
            if (radioButton != null) {
                missingId = R.id.tvNamePatient;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNamePatient);
                if (textView != null) {
                    return new PatientViewHolder(new ItemPatientBinding(linearLayout, roundedImageView, linearLayout, radioButton, textView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * areItemsTheSame compares ids with null-safe equality, so two patients whose ids are both
     * null count as the same item. areContentsTheSame uses Patient.equals on the whole object, so
     * a change to the selection flag causes a rebind only if that equals method takes it into
     * account.
     */
    private static final class DiffCallback extends DiffUtil.ItemCallback {
        public boolean haveSameContent(Patient patient, Patient patient2) {
            Intrinsics.checkNotNullParameter(patient, "oldItem");
            Intrinsics.checkNotNullParameter(patient2, "newItem");
            return Intrinsics.areEqual(patient, patient2);
        }

        public boolean haveSameId(Patient patient, Patient patient2) {
            Intrinsics.checkNotNullParameter(patient, "oldItem");
            Intrinsics.checkNotNullParameter(patient2, "newItem");
            return Intrinsics.areEqual(patient.getId(), patient2.getId());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return haveSameContent((Patient) oldItem, (Patient) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return haveSameId((Patient) oldItem, (Patient) newItem);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PatientViewHolder) holder, position);
    }
}
