/*
 * Binds one promotion entry: an image, action, remaining-days, object name, promo name, expiry
 * time and status texts, plus a nested LinearLayout, all under a ConstraintLayout root. bind
 * checks the eight children one by one in declaration order. It returns a binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first id that was absent.
 * Callers that already hold the views may use the constructor instead.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_promotion: the views its callers use.
 */
public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPromotion;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvExpiredAfterDays;

  @NonNull
  public final TextView tvObjectName;

  @NonNull
  public final TextView tvPromoMixName;

  @NonNull
  public final TextView tvTimeExpired;

  @NonNull
  public final TextView tvStatus;

  /**
   * A LinearLayout inside the root, not the root itself; getRoot still returns the
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llparent;

  public ItemPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPromotion,
      @NonNull TextView tvAction,
      @NonNull TextView tvExpiredAfterDays,
      @NonNull TextView tvObjectName,
      @NonNull TextView tvPromoMixName,
      @NonNull TextView tvTimeExpired,
      @NonNull TextView tvStatus,
      @NonNull LinearLayout llparent) {
    this.rootView = rootView;
    this.imvPromotion = imvPromotion;
    this.tvAction = tvAction;
    this.tvExpiredAfterDays = tvExpiredAfterDays;
    this.tvObjectName = tvObjectName;
    this.tvPromoMixName = tvPromoMixName;
    this.tvTimeExpired = tvTimeExpired;
    this.tvStatus = tvStatus;
    this.llparent = llparent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so when the labelled block is left early, id
    // identifies the failed lookup and not a later one.
    int id;
    missingId: {
      id = R.id.imvPromotion;
      ImageView imvPromotion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvPromotion == null) {
        break missingId;
      }
      id = R.id.tvAction;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }
      id = R.id.tvExpiredAfterDays;
      TextView tvExpiredAfterDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredAfterDays == null) {
        break missingId;
      }
      id = R.id.tvObjectName;
      TextView tvObjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }
      id = R.id.tvPromoMixName;
      TextView tvPromoMixName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoMixName == null) {
        break missingId;
      }
      id = R.id.tvTimeExpired;
      TextView tvTimeExpired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeExpired == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.llparent;
      // The last of eight lookups. Each earlier child must already have been found, or the method
      // would have left the block before reaching here.
      LinearLayout llparent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llparent == null) {
        break missingId;
      }
      // Reached only when all eight views were found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemPromotionBinding((ConstraintLayout) rootView, imvPromotion, tvAction, tvExpiredAfterDays, tvObjectName, tvPromoMixName, tvTimeExpired, tvStatus, llparent);
    }
    // Example: a root lacking tvStatus gets through the first six lookups and fails on the
    // seventh. The message then names R.id.tvStatus, and llparent is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
