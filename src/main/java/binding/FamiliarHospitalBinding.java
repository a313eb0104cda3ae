/*
 * Keeps references to a screen with a back icon, a title, a RecyclerView list and an inner
 * ConstraintLayout. All of them are supplied in the constructor call and stay fixed afterwards.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_familiar_hospital: the views its callers use.
 */
public final class FamiliarHospitalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout familiarHospital;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the view is held here. The caller must set its adapter and layout manager before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView rvListRatingHospital;

  @NonNull
  public final TextView tvTitle;

  public FamiliarHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout familiarHospital,
      @NonNull ImageView ivBack,
      @NonNull RecyclerView rvListRatingHospital,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.familiarHospital = familiarHospital;
    this.ivBack = ivBack;
    this.rvListRatingHospital = rvListRatingHospital;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
