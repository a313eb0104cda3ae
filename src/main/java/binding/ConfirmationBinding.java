/*
 * Binds the confirmation screen's banner image and its service, price, address and payment texts
 * to typed fields. bind looks up each child by ID, stopping at the first one missing, and throws
 * an exception naming it. When every view is found, bind builds the binding around the given root,
 * and getRoot returns that root. No inflate method exists here, so the caller must inflate the
 * layout first.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_homecare_payment_confirmation: the views its callers use.
 */
public final class ConfirmationBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind; a root that is not a ConstraintLayout throws
   * ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPaymentMethod;

  public ConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBanner,
      @NonNull TextView tvService,
      @NonNull TextView tvPrice,
      @NonNull TextView tvAddress,
      @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.tvService = tvService;
    this.tvPrice = tvPrice;
    this.tvAddress = tvAddress;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are found below rootView by ID and cast to the declared field types. A view with the
   * right ID but the wrong class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so when the labelled block is left early it names the
      // view that was not found. For example, if imgBanner and tvService exist but tvPrice does
      // not, id ends as tvPrice.
      id = R.id.imgBanner;
      ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }
      id = R.id.tvService;
      TextView tvService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }
      return new ConfirmationBinding((ConstraintLayout) rootView, imgBanner, tvService, tvPrice, tvAddress, tvPaymentMethod);
    }
    // Reached only through a break, so a binding is never returned with a null field. The message
    // carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
