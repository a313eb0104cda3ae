/*
 * Holds a hospital item's logo ImageView and name text inside a RelativeLayout root. All three are
 * passed to the constructor and kept as final fields.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_hospital_booking: the views its callers use.
 */
public final class BookingHospitalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imvLogo;

  /**
   * AppCompatTextView extends TextView, so code expecting a TextView can use this field directly.
   */
  @NonNull
  public final AppCompatTextView tvName;

  public BookingHospitalBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imvLogo,
      @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.imvLogo = imvLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
