/*
 * Keeps the views of a healthcare service list item: a ConstraintLayout root with a booking
 * MaterialButton, a banner ImageView, and three TextViews for description, price and target. The
 * constructor only stores the given views, all marked @NonNull, and does no lookup of its own.
 * getRoot returns the ConstraintLayout, so the caller holds or attaches the whole item through one
 * view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_healthcare_service: the views its callers use.
 */
public final class ServiceItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnBooking;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTarget;

  public ServiceItemBinding2(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnBooking,
      @NonNull ImageView imgBanner,
      @NonNull TextView tvDesc,
      @NonNull TextView tvPrice,
      @NonNull TextView tvTarget) {
    this.root = root;
    this.btnBooking = btnBooking;
    this.imgBanner = imgBanner;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
