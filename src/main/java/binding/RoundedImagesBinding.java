package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import w1.a_2;

/**
 * The root is a RoundedImageView. secondImage is a second RoundedImageView held in its own field.
 */
public final class RoundedImagesBinding implements a_2 {
  @NonNull
  public final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView secondImage;

  public RoundedImagesBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView secondImage) {
    this.rootView = rootView;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
