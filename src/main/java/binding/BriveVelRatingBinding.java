/*
 * Holds a rating dialog's views: a confirm button, a review EditText, a close icon, an
 * AppCompatRatingBar, and message and title TextViews in a LinearLayout root. The constructor
 * stores each one as given, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_instant_call_rating: the views its callers use.
 */
public final class BriveVelRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Typed EditText, so review text is read from here by the caller; the binding stores no value.
   */
  @NonNull
  public final EditText edtReview;

  @NonNull
  public final ImageView icClose;

  /**
   * AppCompatRatingBar extends RatingBar, so the chosen rating is a float read through getRating.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public BriveVelRatingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull EditText edtReview,
      @NonNull ImageView icClose,
      @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtReview = edtReview;
    this.icClose = icClose;
    this.ratingBar = ratingBar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
