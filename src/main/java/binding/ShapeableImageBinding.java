/*
 * Holds a ConstraintLayout root and one ShapeableImageView kept as conversationImage. The caller
 * supplies both to the constructor, and getRoot returns the layout, not the image.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView conversationImage;

  public ShapeableImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView conversationImage) {
    this.rootView = rootView;
    this.conversationImage = conversationImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
