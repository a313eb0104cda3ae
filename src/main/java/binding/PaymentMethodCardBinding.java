/*
 * Holds the views of a payment method card: a logo, a title, a note and a warning icon inside a
 * CardView root. Four views are exposed under two field names each, and the constructor sets both
 * names to the same reference, so either name may be used and both always refer to one view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_info_payment_method: the views its callers use.
 */
public final class PaymentMethodCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView icWarning;
  /** Same view as icWarning. */
  public final ImageView warningView;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ConstraintLayout payMethodParentView;
  /** Same view as payMethodParentView. */
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvNote;
  /** Same view as tvNote. */
  public final TextView noteView;

  @NonNull
  public final TextView tvTitle;
  /** Same view as tvTitle. */
  public final TextView titleView;

  public PaymentMethodCardBinding(@NonNull CardView rootView,
      @NonNull ImageView icWarning,
      @NonNull ImageView imvLogo,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ConstraintLayout payMethodParentView,
      @NonNull TextView tvNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icWarning = icWarning;
    // Each alias is assigned from the same parameter as its @NonNull counterpart, so it is never
    // null either, despite carrying no annotation.
    this.warningView = icWarning;
    this.imvLogo = imvLogo;
    this.linearLayoutCompat = linearLayoutCompat;
    this.payMethodParentView = payMethodParentView;
    this.parentView = payMethodParentView;
    this.tvNote = tvNote;
    this.noteView = tvNote;
    this.tvTitle = tvTitle;
    this.titleView = tvTitle;
  }

  /**
   * Unlike most bindings here, getRoot returns the CardView type; this covariant override spares
   * callers a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
