/*
 * Holds the views of one promotion list entry: a card root, a main image, an image button, three
 * texts and a plain View named bgUnread. The constructor only stores the references, and getRoot
 * returns the card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout promotion_item: the views its callers use.
 */
public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Typed as plain View, so only View-level calls such as setVisibility or setBackground are
   * available on it without a cast.
   */
  @NonNull
  public final View bgUnread;

  @NonNull
  public final ImageView imvMain;

  @NonNull
  public final AppCompatImageButton imvMore;

  /**
   * Despite its ll prefix, this is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  public PromotionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull View bgUnread,
      @NonNull ImageView imvMain,
      @NonNull AppCompatImageButton imvMore,
      @NonNull ConstraintLayout llParent,
      @NonNull TextView tvContent,
      @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgUnread = bgUnread;
    this.imvMain = imvMain;
    this.imvMore = imvMore;
    this.llParent = llParent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
