/*
 * Builds the binding for one examination list item. inflate creates the CardView layout, then
 * checks in order that each required TextView exists before handing them to the constructor. A
 * labelled block lets any failed lookup skip straight to one error path, which reports the last ID
 * tried. getRoot returns the card, and the five text fields give direct access to its labels.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class PrescribeExamItemBinding
    implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMedicalRecordType;

  @NonNull
  public final TextView tvResult;

  public PrescribeExamItemBinding(@NonNull CardView rootView, @NonNull TextView tvClinicName,
      @NonNull TextView tvDate, @NonNull TextView tvDoctorName,
      @NonNull TextView tvMedicalRecordType, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvClinicName = tvClinicName;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvMedicalRecordType = tvMedicalRecordType;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescribeExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new card detached, so the caller attaches it later. The parent,
    // which may be null, only supplies layout parameters.
    View rootView = inflater.inflate(R.layout.item_prescribe_examination, parent, false);
    int id;
    missingId: {
      id = R.id.tvClinicName;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvMedicalRecordType;
      TextView tvMedicalRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecordType == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // tvSeeMore must exist for inflate to succeed, even though the constructor takes only the
      // five text views before it.
      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new PrescribeExamItemBinding((CardView) rootView, tvClinicName, tvDate, tvDoctorName,
          tvMedicalRecordType, tvResult);
    }
    // If several views are missing, only the first in check order is named. For example, if both
    // tvDate and tvResult are absent, the message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
