/*
 * Bundles the root and three child views of one item layout, an image and two text views, so a
 * caller can fill them without looking them up.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout facility: the views its callers use.
 */
public final class FacilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  public FacilityBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView image,
      @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.root = root;
    this.image = image;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed in, widened to View as the ViewBinding interface
    // requires.
    return root;
  }
}
