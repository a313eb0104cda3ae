/*
 * Holds a horizontal item's constraint-layout root, a shaped background image and a content text
 * view, each set once by the constructor; getRoot returns the constraint layout.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_recommed_consultant_horizontal: the views its callers use.
 */
public final class ItemHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * ShapeableImageView clips what it draws to its shape appearance, so corner or shape styling is
   * set on this view.
   */
  @NonNull
  public final ShapeableImageView bgImg;

  @NonNull
  public final TextView txtContent;

  public ItemHorizontalBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView bgImg,
      @NonNull TextView txtContent) {
    this.root = root;
    this.bgImg = bgImg;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
