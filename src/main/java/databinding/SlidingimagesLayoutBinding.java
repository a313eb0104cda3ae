package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import w1.a_2;

/**
 * View binding for layout slidingimages_layout: the views its callers use.
 */
public final class SlidingimagesLayoutBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imvIntro;

  public SlidingimagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvIntro) {
    this.rootView = rootView;
    this.imvIntro = imvIntro;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
