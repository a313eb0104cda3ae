/*
 * Holds a vertical card item under a CardView root: an image, a title and a subtitle. All views
 * come in through the constructor; getRoot returns the card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_recommed_consultant_vertical: the views its callers use.
 */
public final class ItemVerticalBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subtitle precedes the title in the parameter list, so the two TextViews must be passed in
   * that order.
   */
  public ItemVerticalBinding(@NonNull CardView root,
      @NonNull ImageView imgAds,
      @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.imgAds = imgAds;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
