/*
 * Holds one rating-and-comment entry under a LinearLayout root: a star RatingBar, the rater's
 * name, a rating date, a comment, a note and an order control. All seven views arrive through the
 * constructor, and getRoot returns the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_rating_and_comment_service: the views its callers use.
 */
public final class ItemRatingAndCommentServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as a LinearLayout, not a Button; click handling for the order action is attached to this
   * container.
   */
  @NonNull
  public final LinearLayout btnOrderService;

  /**
   * A RatingBar, so callers supply the score as a float rating rather than as text.
   */
  @NonNull
  public final RatingBar totalAvgRatingStar;

  @NonNull
  public final TextView txtDateUserRating;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtUserComment;

  @NonNull
  public final TextView txtUserRatingName;

  public ItemRatingAndCommentServiceBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout btnOrderService,
      @NonNull RatingBar totalAvgRatingStar,
      @NonNull TextView txtDateUserRating,
      @NonNull TextView txtNote,
      @NonNull TextView txtUserComment,
      @NonNull TextView txtUserRatingName) {
    this.root = root;
    this.btnOrderService = btnOrderService;
    this.totalAvgRatingStar = totalAvgRatingStar;
    this.txtDateUserRating = txtDateUserRating;
    this.txtNote = txtNote;
    this.txtUserComment = txtUserComment;
    this.txtUserRatingName = txtUserRatingName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
