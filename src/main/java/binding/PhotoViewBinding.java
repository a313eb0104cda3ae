/*
 * Holds the views of a photo viewer dialog: a back button, a RecyclerView that lists the photos
 * and a count text, under a ConstraintLayout root. All references are final and set in the
 * constructor without lookups or checks, and getRoot returns that root unchanged.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_photo_view: the views its callers use.
 */
public final class PhotoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCount;

  public PhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvPhoto = rvPhoto;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
