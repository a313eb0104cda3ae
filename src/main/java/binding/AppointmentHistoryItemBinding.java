/*
 * Holds direct references to the views of one appointment history row: an avatar, a booking status
 * icon, two rating layouts, a rating container, a count label and three text fields. The caller
 * passes every view to the constructor, and nothing is looked up afterwards. All fields are final,
 * so the set of views is fixed for the binding's lifetime, and getRoot hands back the card that
 * contains them.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout appointment_history_item: the views its callers use.
 */
public final class AppointmentHistoryItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgBookingStatus;

  /**
   * The binding keeps both rating layouts and changes no visibility, so the caller decides which
   * of llNotRatingYet and llShowStartRating is shown.
   */
  @NonNull
  public final LinearLayout llNotRatingYet;

  @NonNull
  public final LinearLayout llShowStartRating;

  @NonNull
  public final RelativeLayout rlContentRating;

  @NonNull
  public final TextView tvCountRating;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  public AppointmentHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RoundedImageView imgAvatar,
      @NonNull ImageView imgBookingStatus,
      @NonNull LinearLayout llNotRatingYet,
      @NonNull LinearLayout llShowStartRating,
      @NonNull RelativeLayout rlContentRating,
      @NonNull TextView tvCountRating,
      @NonNull TextView txtCustomer,
      @NonNull TextView txtDate,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBookingStatus = imgBookingStatus;
    this.llNotRatingYet = llNotRatingYet;
    this.llShowStartRating = llShowStartRating;
    this.rlContentRating = rlContentRating;
    this.tvCountRating = tvCountRating;
    this.txtCustomer = txtCustomer;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  /**
   * Returns the MaterialCardView passed as the first constructor argument, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
