/*
 * Inflates and binds a retail order detail layout, looking up each required view by resource ID.
 * inflate creates the view tree and passes it to bind, which casts the root to ConstraintLayout
 * and calls the private constructor. The constructor resolves every field through find, which
 * throws as soon as one ID is missing. Callers therefore get either a fully populated binding or
 * an exception, never a half-filled one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_retail_history_detail: the views its callers use.
 */
public final class FragmentRetailHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnSubmit;

  @NonNull
  public final View containerGuideTransfer;

  @NonNull
  public final View groupStatus;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rclProduct;

  @NonNull
  public final View ratingContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View btnRating;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvShipper;

  @NonNull
  public final TextView tvTempCal;

  @NonNull
  public final TextView tvPromotionAmount;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final View grShippingFee;

  @NonNull
  public final View grPromotion;

  @NonNull
  public final View grPaid;

  @NonNull
  public final View grAction;

  private FragmentRetailHistoryDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Lookups run in field order, so when several IDs are missing the exception names the first
    // one, for example btnSubmit before loadingBar.
    this.btnSubmit = find(rootView, R.id.btnSubmit);
    this.containerGuideTransfer = find(rootView, R.id.containerGuideTransfer);
    this.groupStatus = find(rootView, R.id.groupStatus);
    this.loadingBar = find(rootView, R.id.loadingBar);
    this.tvCancel = find(rootView, R.id.tvCancel);
    // These casts check the type of the found view. A view with the right ID but a different class
    // throws ClassCastException here rather than later, when it is used.
    this.toolbar = (Toolbar) find(rootView, R.id.toolbar);
    this.rclProduct = (RecyclerView) find(rootView, R.id.rclProduct);
    this.ratingContainer = find(rootView, R.id.ratingContainer);
    this.ratingBar = (RatingBar) find(rootView, R.id.ratingBar);
    this.btnRating = find(rootView, R.id.btnRating);
    this.icStatus = (ImageView) find(rootView, R.id.icStatus);
    this.tvStatus = (TextView) find(rootView, R.id.tvStatus);
    this.tvAddress = (TextView) find(rootView, R.id.tvAddress);
    this.tvShipper = (TextView) find(rootView, R.id.tvShipper);
    this.tvTempCal = (TextView) find(rootView, R.id.tvTempCal);
    this.tvPromotionAmount = (TextView) find(rootView, R.id.tvPromotionAmount);
    this.tvShippingFee = (TextView) find(rootView, R.id.tvShippingFee);
    this.tvPaidAmount = (TextView) find(rootView, R.id.tvPaidAmount);
    this.tvSum = (TextView) find(rootView, R.id.tvSum);
    this.tvPayment = (TextView) find(rootView, R.id.tvPayment);
    this.grShippingFee = find(rootView, R.id.grShippingFee);
    this.grPromotion = find(rootView, R.id.grPromotion);
    this.grPaid = find(rootView, R.id.grPaid);
    this.grAction = find(rootView, R.id.grAction);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params for the root. The actual
    // attach happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_retail_history_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailHistoryDetailBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. Any other view type fails this cast with
    // ClassCastException before any child lookup.
    return new FragmentRetailHistoryDetailBinding((ConstraintLayout) rootView);
  }

  private static View find(View rootView, int id) {
    // findChildViewById searches the descendants of rootView for the ID and yields null when none
    // match.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the full resource name from getResourceName, so a failure points at
      // the exact layout ID that is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
