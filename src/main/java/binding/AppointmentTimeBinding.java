/*
 * Holds the views of a time-picking screen: a symptom text box, a plus icon, three day layouts
 * with their labels, and a pick-time label, all inside a NestedScrollView. The constructor stores
 * each view exactly as given and does no lookup of its own. getRoot reports the first
 * NestedScrollView argument as the screen's root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_appointment_time: the views its callers use.
 */
public final class AppointmentTimeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final EditText edtSymptom;

  @NonNull
  public final ImageView imvPlus;

  @NonNull
  public final LinearLayout llOtherDay;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTomorrow;

  /**
   * This is a separate constructor argument from root, so it may be the same NestedScrollView or a
   * different one; getRoot never returns this field.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * tvDateOtherDay and tvDateToOtherDay are two distinct TextViews, each set on its own, so
   * writing text to one never updates the other.
   */
  @NonNull
  public final TextView tvDateOtherDay;

  @NonNull
  public final TextView tvDateToDay;

  @NonNull
  public final TextView tvDateToOtherDay;

  @NonNull
  public final TextView tvDateToTomorrow;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvToDay;

  @NonNull
  public final TextView tvTomorrow;

  public AppointmentTimeBinding(@NonNull NestedScrollView root,
      @NonNull EditText edtSymptom,
      @NonNull ImageView imvPlus,
      @NonNull LinearLayout llOtherDay,
      @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTomorrow,
      @NonNull NestedScrollView rootLayout,
      @NonNull TextView tvDateOtherDay,
      @NonNull TextView tvDateToDay,
      @NonNull TextView tvDateToOtherDay,
      @NonNull TextView tvDateToTomorrow,
      @NonNull TextView tvPickTime,
      @NonNull TextView tvToDay,
      @NonNull TextView tvTomorrow) {
    this.root = root;
    this.edtSymptom = edtSymptom;
    this.imvPlus = imvPlus;
    this.llOtherDay = llOtherDay;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.rootLayout = rootLayout;
    this.tvDateOtherDay = tvDateOtherDay;
    this.tvDateToDay = tvDateToDay;
    this.tvDateToOtherDay = tvDateToOtherDay;
    this.tvDateToTomorrow = tvDateToTomorrow;
    this.tvPickTime = tvPickTime;
    this.tvToDay = tvToDay;
    this.tvTomorrow = tvTomorrow;
  }

  /**
   * Returns root, not rootLayout, even when the two differ.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
