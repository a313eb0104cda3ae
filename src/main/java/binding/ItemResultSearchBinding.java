/*
 * Holds one search result card under a CardView root: a find button, an inner item container, and
 * the title, description, price and first-use texts. All are passed to the constructor, and
 * getRoot returns the card.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_result_search: the views its callers use.
 */
public final class ItemResultSearchBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A MaterialButton, so Material button styling and icon calls are available on it, beyond those
   * of a plain View.
   */
  @NonNull
  public final MaterialButton btnFind;

  /**
   * A RelativeLayout nested inside the card, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseFirstTimeFree;

  public ItemResultSearchBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnFind,
      @NonNull RelativeLayout rlItem,
      @NonNull TextView tvDescription,
      @NonNull TextView tvPrice,
      @NonNull TextView tvTitle,
      @NonNull TextView tvUseFirstTimeFree) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.rlItem = rlItem;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUseFirstTimeFree = tvUseFirstTimeFree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
