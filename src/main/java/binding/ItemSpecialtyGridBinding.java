/*
 * Holds one specialty grid cell under a FrameLayout root: an image container, a
 * ShapeableImageView, a check icon and a label. All views are given to the constructor; getRoot
 * returns the FrameLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_specialty_grid: the views its callers use.
 */
public final class ItemSpecialtyGridBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * A LinearLayout wrapping the image, separate from the image view itself.
   */
  @NonNull
  public final LinearLayout containerImage;

  /**
   * A separate ImageView from image, so its visibility can change without altering the main
   * picture.
   */
  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView text;

  public ItemSpecialtyGridBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout containerImage,
      @NonNull ImageView icCheck,
      @NonNull ShapeableImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.containerImage = containerImage;
    this.icCheck = icCheck;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
