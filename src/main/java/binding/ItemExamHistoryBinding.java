/*
 * Bundles the views of one exam-history card: the card root, an animation view, a button row, two
 * relative-layout sections, three text views and a divider line. The constructor stores each
 * argument unchanged in a final field, and getRoot returns the card. Callers fill or toggle single
 * parts through the fields, while the card stays the unit that is attached to a list.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_exam_history_v3: the views its callers use.
 */
public final class ItemExamHistoryBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView icNewMC;

  @NonNull
  public final LinearLayout llContentButton;

  @NonNull
  public final RelativeLayout rlMedicican;

  @NonNull
  public final RelativeLayout rlTest;

  @NonNull
  public final TextView tvConclude;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvtitle;

  /**
   * Typed only as View, so without a cast only View-level calls such as visibility changes are
   * available.
   */
  @NonNull
  public final View viewLineMiddle;

  public ItemExamHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView icNewMC,
      @NonNull LinearLayout llContentButton,
      @NonNull RelativeLayout rlMedicican,
      @NonNull RelativeLayout rlTest,
      @NonNull TextView tvConclude,
      @NonNull TextView tvDate,
      @NonNull TextView tvtitle,
      @NonNull View viewLineMiddle) {
    this.rootView = rootView;
    this.icNewMC = icNewMC;
    this.llContentButton = llContentButton;
    this.rlMedicican = rlMedicican;
    this.rlTest = rlTest;
    this.tvConclude = tvConclude;
    this.tvDate = tvDate;
    this.tvtitle = tvtitle;
    this.viewLineMiddle = viewLineMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
