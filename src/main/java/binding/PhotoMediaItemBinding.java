/*
 * Holds one photo item's views: a zoomable PhotoView for the image and a text view for the file
 * name, under a ConstraintLayout root. It stores the references once and performs no lookup, so
 * callers must pass views from the same inflated item layout.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.chrisbanes.photoview.PhotoView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_photo_media_view: the views its callers use.
 */
public final class PhotoMediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imgPhoto;

  @NonNull
  public final TextView tvFileName;

  public PhotoMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imgPhoto,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
