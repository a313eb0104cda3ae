/*
 * Gathers a doctor row's constraint-layout root, a rounded avatar image and two text views into
 * final fields set once by the constructor; getRoot returns the constraint layout, so the row is
 * attached or recycled as one view.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_doctor_suitable: the views its callers use.
 */
public final class ItemDoctorSuitableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView imvBigAvatar;

  @NonNull
  public final TextView tvNameDoctor;

  @NonNull
  public final TextView tvSubName;

  public ItemDoctorSuitableBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView imvBigAvatar,
      @NonNull TextView tvNameDoctor,
      @NonNull TextView tvSubName) {
    this.root = root;
    this.imvBigAvatar = imvBigAvatar;
    this.tvNameDoctor = tvNameDoctor;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
