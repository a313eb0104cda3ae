/*
 * Holds a gallery grid item's ConstraintLayout root, its ImageView and a vSelected view, passed in
 * already found; getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout multi_gallery_listitem: the views its callers use.
 */
public final class MultiGalleryListitemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as a plain View, so a view of any type is accepted for this slot.
   */
  @NonNull
  public final View vSelected;

  public MultiGalleryListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
