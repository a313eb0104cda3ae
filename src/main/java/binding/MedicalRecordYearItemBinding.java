/*
 * Holds a year row's LinearLayout root, an indicator view and the year TextView, all found by the
 * caller; the constructor stores them and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_year_medical_record: the views its callers use.
 */
public final class MedicalRecordYearItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvYear;

  public MedicalRecordYearItemBinding(@NonNull LinearLayout rootView,
      @NonNull View indicator,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout given as rootView.
    return rootView;
  }
}
