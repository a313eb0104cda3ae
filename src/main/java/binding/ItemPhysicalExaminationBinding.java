/*
 * Holds a physical-examination card: a CardView root and text views for date, doctor name, record
 * type and result, each stored unchanged by the constructor. getRoot returns the card, which hosts
 * attach and recycle as one view.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_physical_examination: the views its callers use.
 */
public final class ItemPhysicalExaminationBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMedicalRecordType;

  @NonNull
  public final TextView tvResult;

  /**
   * The four TextView arguments share one type, so swapping two of them still compiles but shows
   * text in the wrong place; keep this order.
   */
  public ItemPhysicalExaminationBinding(@NonNull CardView root,
      @NonNull TextView tvDate,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvMedicalRecordType,
      @NonNull TextView tvResult) {
    this.root = root;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvMedicalRecordType = tvMedicalRecordType;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
