/*
 * Holds one recent medical record row under a RelativeLayout root: an animated marker, an avatar,
 * an inner container, a more-options area, and the date, doctor and hospital texts. All views are
 * passed to the constructor; the binding performs no lookups, and getRoot returns the
 * RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_recent_medical_record: the views its callers use.
 */
public final class ItemRecentMedicalRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * A LottieAnimationView, so callers drive it through Lottie's play and visibility calls, not by
   * setting an image resource.
   */
  @NonNull
  public final LottieAnimationView icNewMC;

  @NonNull
  public final ImageView imvAvatar;

  /**
   * Declared as ConstraintLayout despite its name; the matching layout view must be of that type.
   */
  @NonNull
  public final ConstraintLayout llItemMedical;

  @NonNull
  public final RelativeLayout rlButtonMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameDoctor;

  @NonNull
  public final TextView tvNameHospital;

  public ItemRecentMedicalRecordBinding(@NonNull RelativeLayout root,
      @NonNull LottieAnimationView icNewMC,
      @NonNull ImageView imvAvatar,
      @NonNull ConstraintLayout llItemMedical,
      @NonNull RelativeLayout rlButtonMore,
      @NonNull TextView tvDate,
      @NonNull TextView tvNameDoctor,
      @NonNull TextView tvNameHospital) {
    this.root = root;
    this.icNewMC = icNewMC;
    this.imvAvatar = imvAvatar;
    this.llItemMedical = llItemMedical;
    this.rlButtonMore = rlButtonMore;
    this.tvDate = tvDate;
    this.tvNameDoctor = tvNameDoctor;
    this.tvNameHospital = tvNameHospital;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
