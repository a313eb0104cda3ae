/*
 * Holds a doctor row with two rounded avatars (big and small), a dot image and the doctor's name
 * under a constraint-layout root. The constructor stores each argument unchanged in a final field,
 * and getRoot returns the root. The small avatar and the dot are separate views, so each needs its
 * own image or visibility set.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_suggest_private_doctor: the views its callers use.
 */
public final class ItemMyDoctorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView imvBigAvatar;

  @NonNull
  public final ImageView imvDot;

  @NonNull
  public final RoundedImageView imvSmallAvatar;

  @NonNull
  public final TextView tvNameDoctor;

  public ItemMyDoctorBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView imvBigAvatar,
      @NonNull ImageView imvDot,
      @NonNull RoundedImageView imvSmallAvatar,
      @NonNull TextView tvNameDoctor) {
    this.root = root;
    this.imvBigAvatar = imvBigAvatar;
    this.imvDot = imvDot;
    this.imvSmallAvatar = imvSmallAvatar;
    this.tvNameDoctor = tvNameDoctor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
