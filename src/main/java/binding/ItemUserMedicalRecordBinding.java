/*
 * Holds a member's medical record card under a CardView root: an animated marker, a rounded icon,
 * and the name and relationship texts. Every view is passed to the constructor, and getRoot
 * returns the card.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_user_medical_record: the views its callers use.
 */
public final class ItemUserMedicalRecordBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A LottieAnimationView, controlled by starting, stopping or hiding the animation, not by
   * assigning a drawable.
   */
  @NonNull
  public final LottieAnimationView icNewMC;

  /**
   * A RoundedImageView from the makeramen library; corner rounding is done by that class.
   */
  @NonNull
  public final RoundedImageView imgIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationship;

  public ItemUserMedicalRecordBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView icNewMC,
      @NonNull RoundedImageView imgIcon,
      @NonNull TextView tvName,
      @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.icNewMC = icNewMC;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
