/*
 * Holds the views of a doctor entry: a rounded avatar image and texts for the name, speciality and
 * facility. getRoot returns the RelativeLayout root.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.widget.RelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout doctor: the views its callers use.
 */
public final class DoctorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The field keeps the rounded image subclass type, so its rounding settings can be reached
   * without a cast.
   */
  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final TextView tvFacility;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeciality;

  public DoctorBinding(@NonNull RelativeLayout root,
      @NonNull RoundedImageView imvAvatar,
      @NonNull TextView tvFacility,
      @NonNull TextView tvName,
      @NonNull TextView tvSpeciality) {
    this.root = root;
    this.imvAvatar = imvAvatar;
    this.tvFacility = tvFacility;
    this.tvName = tvName;
    this.tvSpeciality = tvSpeciality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
