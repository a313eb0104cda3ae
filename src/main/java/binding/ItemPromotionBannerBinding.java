/*
 * Binds a promotion banner: an image, two expiration texts, a name and a use button, all under a
 * ConstraintLayout root. bind searches the given root for each child by id, in field order. When
 * every child is present, it builds the binding. Otherwise it stops at the first missing child and
 * throws an exception naming that id. The constructor can also be called directly with views the
 * caller already holds.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_promotion_banner: the views its callers use.
 */
public final class ItemPromotionBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView, so the layout view with this id must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ShapeableImageView imvPromix;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvNoExpirationDate;

  @NonNull
  public final TextView tvPromoMixName;

  /**
   * Typed as a TextView, although its name suggests a button; callers attach click handling to
   * this TextView.
   */
  @NonNull
  public final TextView btnUsePromotion;

  public ItemPromotionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvPromix,
      @NonNull TextView tvExpirationDate,
      @NonNull TextView tvNoExpirationDate,
      @NonNull TextView tvPromoMixName,
      @NonNull TextView btnUsePromotion) {
    this.rootView = rootView;
    this.imvPromix = imvPromix;
    this.tvExpirationDate = tvExpirationDate;
    this.tvNoExpirationDate = tvNoExpirationDate;
    this.tvPromoMixName = tvPromoMixName;
    this.btnUsePromotion = btnUsePromotion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBannerBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a break it is still the id of the first child
    // not found.
    int id;
    missingId: {
      id = R.id.imvPromix;
      // The cast runs before the null check; a null result passes through the cast and then
      // triggers the break.
      ShapeableImageView imvPromix = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvPromix == null) {
        break missingId;
      }
      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }
      id = R.id.tvNoExpirationDate;
      TextView tvNoExpirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoExpirationDate == null) {
        break missingId;
      }
      id = R.id.tvPromoMixName;
      TextView tvPromoMixName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoMixName == null) {
        break missingId;
      }
      id = R.id.btnUsePromotion;
      TextView btnUsePromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUsePromotion == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemPromotionBannerBinding((ConstraintLayout) rootView, imvPromix, tvExpirationDate, tvNoExpirationDate, tvPromoMixName, btnUsePromotion);
    }
    // Example: if imvPromix and tvExpirationDate are found but tvNoExpirationDate is not, the
    // thrown message carries the resource name of R.id.tvNoExpirationDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
