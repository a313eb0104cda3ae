/*
 * Holds the root and the single image view of one slide page. The constructor stores both views,
 * and getRoot returns the ConstraintLayout.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout slidingimages_layout: the views its callers use.
 */
public final class SlidingimagesLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imvIntro;

  public SlidingimagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvIntro) {
    this.rootView = rootView;
    // imvIntro is a ShapeableImageView, so the shape of its corners comes from the view itself
    // rather than from the image.
    this.imvIntro = imvIntro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
