/*
 * Wraps one promotion card and exposes five of its views under two names each, so code written
 * against either naming reaches the same widget. The constructor takes eight views but fills
 * thirteen fields by assigning each aliased argument twice.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_promotion_payment: the views its callers use.
 */
public final class PromoItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnApply;
  /** Same view as btnApply. */
  public final TextView txtAction;

  @NonNull
  public final LinearLayout containerItem;
  /** Same view as containerItem. */
  public final LinearLayout container;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final TextView txtDatePromo;
  /** Same view as txtDatePromo. */
  public final TextView txtTimeExpired;

  @NonNull
  public final TextView txtOutOfDate;
  /** Same view as txtOutOfDate. */
  public final TextView txtExpiredAfterDays;

  @NonNull
  public final TextView txtPromoTitle;
  /** Same view as txtPromoTitle. */
  public final TextView txtPromoName;

  @NonNull
  public final TextView txtSubPromoTitle;
  /** Same view as txtSubPromoTitle. */
  public final TextView txtObjectName;

  /**
   * Setting text or visibility through an alias acts on its partner too. For example,
   * txtPromoName.setText(...) changes what txtPromoTitle shows, since both refer to one TextView.
   */
  public PromoItemBinding(@NonNull CardView rootView,
      @NonNull TextView btnApply,
      @NonNull LinearLayout containerItem,
      @NonNull ImageView imgPromo,
      @NonNull TextView txtDatePromo,
      @NonNull TextView txtOutOfDate,
      @NonNull TextView txtPromoTitle,
      @NonNull TextView txtSubPromoTitle) {
    // The alias fields lack @NonNull, yet an alias is null only when its partner is, because both
    // are set from the same argument.
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.txtAction = btnApply;
    this.containerItem = containerItem;
    this.container = containerItem;
    this.imgPromo = imgPromo;
    this.txtDatePromo = txtDatePromo;
    this.txtTimeExpired = txtDatePromo;
    this.txtOutOfDate = txtOutOfDate;
    this.txtExpiredAfterDays = txtOutOfDate;
    this.txtPromoTitle = txtPromoTitle;
    this.txtPromoName = txtPromoTitle;
    this.txtSubPromoTitle = txtSubPromoTitle;
    this.txtObjectName = txtSubPromoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
