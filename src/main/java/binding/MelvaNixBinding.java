/*
 * Holds the views of a call rating dialog: a confirm button, a review text field, a close icon, a
 * rating bar and an inner layoutRoot. All are passed in ready-made and stored as given, with no
 * lookup or check of their own.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_call_rating: the views its callers use.
 */
public final class MelvaNixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText edtReview;

  @NonNull
  public final ImageView icClose;

  /**
   * layoutRoot is a separate LinearLayout argument from rootView, and getRoot returns rootView,
   * not this one.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  public MelvaNixBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull EditText edtReview,
      @NonNull ImageView icClose,
      @NonNull LinearLayout layoutRoot,
      @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtReview = edtReview;
    this.icClose = icClose;
    this.layoutRoot = layoutRoot;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
