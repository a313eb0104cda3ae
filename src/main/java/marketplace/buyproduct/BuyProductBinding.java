/*
 * Binds the root and thirteen child views of the buy_product layout. bind looks up each required
 * child by id in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. Only when every view is found does it build the binding around the root. inflate
 * inflates the layout, optionally attaches it, then goes through bind, so both paths check the
 * same views.
 */
package marketplace.buyproduct;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout buy_product: the views its callers use.
 */
public final class BuyProductBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top view must be one or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, like several fields below: callers needing a subclass method must cast it
   * themselves.
   */
  @NonNull
  public final View btnBuy;

  @NonNull
  public final View btnRetry;

  @NonNull
  public final View containerServiceNotAvailableBuy;

  @NonNull
  public final ImageView imgIcTitleBottomSheet;

  @NonNull
  public final View linearDetailContainer;

  @NonNull
  public final View loadContainerDetail;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final TextView notServiceNotAvailableBuy;

  @NonNull
  public final View retryContainer;

  /**
   * The TextView and ImageView fields come from checked casts in bind; a view with the same id but
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView tvBuynow;

  @NonNull
  public final TextView txtOldPriceBtSheet;

  @NonNull
  public final TextView txtUnitTitle;

  /**
   * Fields are only assigned here; the constructor does no null checks itself, and bind makes them
   * before calling it.
   */
  public BuyProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnBuy,
      @NonNull View btnRetry,
      @NonNull View containerServiceNotAvailableBuy,
      @NonNull ImageView imgIcTitleBottomSheet,
      @NonNull View linearDetailContainer,
      @NonNull View loadContainerDetail,
      @NonNull View loadingBar,
      @NonNull TextView notServiceNotAvailableBuy,
      @NonNull View retryContainer,
      @NonNull TextView titleProduct,
      @NonNull TextView tvBuynow,
      @NonNull TextView txtOldPriceBtSheet,
      @NonNull TextView txtUnitTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnRetry = btnRetry;
    this.containerServiceNotAvailableBuy = containerServiceNotAvailableBuy;
    this.imgIcTitleBottomSheet = imgIcTitleBottomSheet;
    this.linearDetailContainer = linearDetailContainer;
    this.loadContainerDetail = loadContainerDetail;
    this.loadingBar = loadingBar;
    this.notServiceNotAvailableBuy = notServiceNotAvailableBuy;
    this.retryContainer = retryContainer;
    this.titleProduct = titleProduct;
    this.tvBuynow = tvBuynow;
    this.txtOldPriceBtSheet = txtOldPriceBtSheet;
    this.txtUnitTitle = txtUnitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same root that inflate or bind received.
    return rootView;
  }

  @NonNull
  public static BuyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false but with the parent passed, so the root still gets layout
    // params from parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.buy_product, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself.
      id = R.id.btnBuy;
      View btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }
      id = R.id.btnRetry;
      View btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.containerServiceNotAvailableBuy;
      View containerServiceNotAvailableBuy = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceNotAvailableBuy == null) {
        break missingId;
      }
      id = R.id.imgIcTitleBottomSheet;
      ImageView imgIcTitleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgIcTitleBottomSheet == null) {
        break missingId;
      }
      id = R.id.linearDetailContainer;
      View linearDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearDetailContainer == null) {
        break missingId;
      }
      id = R.id.loadContainerDetail;
      View loadContainerDetail = ViewBindings.findChildViewById(rootView, id);
      if (loadContainerDetail == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.notServiceNotAvailableBuy;
      TextView notServiceNotAvailableBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notServiceNotAvailableBuy == null) {
        break missingId;
      }
      id = R.id.retryContainer;
      View retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }
      id = R.id.titleProduct;
      TextView titleProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }
      id = R.id.tvBuynow;
      TextView tvBuynow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuynow == null) {
        break missingId;
      }
      id = R.id.txtOldPriceBtSheet;
      TextView txtOldPriceBtSheet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOldPriceBtSheet == null) {
        break missingId;
      }
      id = R.id.txtUnitTitle;
      TextView txtUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUnitTitle == null) {
        break missingId;
      }
      // Every lookup succeeded: the root is cast and all found views go to the constructor in
      // field order.
      return new BuyProductBinding((ConstraintLayout) rootView, btnBuy, btnRetry, containerServiceNotAvailableBuy, imgIcTitleBottomSheet, linearDetailContainer, loadContainerDetail, loadingBar, notServiceNotAvailableBuy, retryContainer, titleProduct, tvBuynow, txtOldPriceBtSheet, txtUnitTitle);
    }
    // Example: with no btnRetry in the inflated tree, id is still R.id.btnRetry. getResourceName
    // then gives its full name, in the form package:id/btnRetry, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
