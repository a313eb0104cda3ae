package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a RoundedImageView. imgPhoto is a second RoundedImageView held in its own field.
 */
public final class RoundedImagesBinding implements ViewBinding {
  @NonNull
  public final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView imgPhoto;

  public RoundedImagesBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
