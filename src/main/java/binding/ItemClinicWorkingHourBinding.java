/*
 * Holds one working-hours row under a root typed as plain View: a separate layout view, a day
 * label, morning and afternoon time texts and a tvNotWork text. Nothing here chooses between
 * showing the times and tvNotWork. The constructor only stores the views, and getRoot returns
 * rootView.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_clinic_working_hour: the views its callers use.
 */
public final class ItemClinicWorkingHourBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View layout;

  @NonNull
  public final TextView tvAfternoonTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMorningTime;

  @NonNull
  public final TextView tvNotWork;

  /**
   * Four TextView parameters follow one another. Passing tvDay and tvMorningTime in swapped order
   * still compiles, so the declared order must be kept.
   */
  public ItemClinicWorkingHourBinding(@NonNull View rootView,
      @NonNull View layout,
      @NonNull TextView tvAfternoonTime,
      @NonNull TextView tvDay,
      @NonNull TextView tvMorningTime,
      @NonNull TextView tvNotWork) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvAfternoonTime = tvAfternoonTime;
    this.tvDay = tvDay;
    this.tvMorningTime = tvMorningTime;
    this.tvNotWork = tvNotWork;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
