/*
 * Holds a dependent item's views: a MaterialCardView root, a rounded avatar and name and
 * relationship texts. The constructor stores what the caller passes, and getRoot returns the card.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dependent_item: the views its callers use.
 */
public final class DependentItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final RoundedImageView imgAvatar;

  /**
   * tvName and tvRelationship are both TextView, so swapping the constructor arguments would
   * compile but fill the wrong texts.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationship;

  public DependentItemBinding(@NonNull MaterialCardView root,
      @NonNull RoundedImageView imgAvatar,
      @NonNull TextView tvName,
      @NonNull TextView tvRelationship) {
    this.root = root;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
