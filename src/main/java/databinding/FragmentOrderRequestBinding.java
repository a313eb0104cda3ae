/*
 * Binds the order-request layout's views. bind looks up 23 required children under a root that is
 * already inflated, in the same order as the constructor's parameters. It then builds one object
 * whose final fields let callers read the order screen's text, images, rating bar, medicine list
 * and panels without further lookups. Lookup stops at the first missing id and throws a
 * NullPointerException carrying that id's resource name. The root must be a ConstraintLayout, and
 * that is checked last.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_order_request: the views its callers use.
 */
public final class FragmentOrderRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, like several panels and buttons here, so callers get the plain View API
   * (clicks, visibility) without a cast.
   */
  @NonNull
  public final View btnRating;

  @NonNull
  public final View imvCall;

  @NonNull
  public final View panelDrugStore;

  /**
   * Kept as RatingBar so callers can read and set the rating directly through the binding.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final TextView tvPromotionMoney;

  /**
   * Despite its name this field is typed View, so TextView methods need a cast by the caller.
   */
  @NonNull
  public final View tvReBooking;

  @NonNull
  public final TextView tvTempMoney;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to every view it references, so one
   * field can show or hide several views together.
   */
  @NonNull
  public final Group groupShipper;

  @NonNull
  public final TextView tvShipper;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvPromotionCode;

  @NonNull
  public final ImageView imgNursing;

  @NonNull
  public final TextView tvDrugstore;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final View ratingContainer;

  @NonNull
  public final View panelAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrescriptionName;

  @NonNull
  public final View paymentPanel;

  /**
   * Assigns all 24 views positionally and checks none of them. Many parameters share a type, so
   * two swapped arguments still compile and bind the wrong views; bind passes them in field order.
   */
  public FragmentOrderRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnRating,
      @NonNull View imvCall,
      @NonNull View panelDrugStore,
      @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvMedicine,
      @NonNull TextView tvPromotionMoney,
      @NonNull View tvReBooking,
      @NonNull TextView tvTempMoney,
      @NonNull TextView tvTotalMoney,
      @NonNull Group groupShipper,
      @NonNull TextView tvShipper,
      @NonNull TextView tvShippingFee,
      @NonNull TextView tvPromotionCode,
      @NonNull ImageView imgNursing,
      @NonNull TextView tvDrugstore,
      @NonNull TextView tvPaymentStatus,
      @NonNull View ratingContainer,
      @NonNull View panelAddress,
      @NonNull TextView tvStatus,
      @NonNull ImageView imgStatus,
      @NonNull TextView tvAddress,
      @NonNull TextView tvPrescriptionName,
      @NonNull View paymentPanel) {
    this.rootView = rootView;
    this.btnRating = btnRating;
    this.imvCall = imvCall;
    this.panelDrugStore = panelDrugStore;
    this.ratingBar = ratingBar;
    this.rvMedicine = rvMedicine;
    this.tvPromotionMoney = tvPromotionMoney;
    this.tvReBooking = tvReBooking;
    this.tvTempMoney = tvTempMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.groupShipper = groupShipper;
    this.tvShipper = tvShipper;
    this.tvShippingFee = tvShippingFee;
    this.tvPromotionCode = tvPromotionCode;
    this.imgNursing = imgNursing;
    this.tvDrugstore = tvDrugstore;
    this.tvPaymentStatus = tvPaymentStatus;
    this.ratingContainer = ratingContainer;
    this.panelAddress = panelAddress;
    this.tvStatus = tvStatus;
    this.imgStatus = imgStatus;
    this.tvAddress = tvAddress;
    this.tvPrescriptionName = tvPrescriptionName;
    this.paymentPanel = paymentPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Must be given the root of the inflated order-request layout. Either it returns a fully
   * populated binding or it throws, so callers never see a partly bound object.
   */
  @NonNull
  public static FragmentOrderRequestBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the view that could not be
    // found.
    int id;
    missingId: {
      // If several views are missing, only the first in this order (btnRating first, paymentPanel
      // last) is reported.
      id = R.id.btnRating;
      View btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }
      id = R.id.imvCall;
      View imvCall = ViewBindings.findChildViewById(rootView, id);
      if (imvCall == null) {
        break missingId;
      }
      id = R.id.panelDrugStore;
      View panelDrugStore = ViewBindings.findChildViewById(rootView, id);
      if (panelDrugStore == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      // The explicit cast is applied before the null check. That does no harm, because casting
      // null gives null, but a view of the wrong class under this id throws ClassCastException
      // here.
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.rvMedicine;
      RecyclerView rvMedicine = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }
      id = R.id.tvPromotionMoney;
      TextView tvPromotionMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionMoney == null) {
        break missingId;
      }
      id = R.id.tvReBooking;
      View tvReBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvReBooking == null) {
        break missingId;
      }
      id = R.id.tvTempMoney;
      TextView tvTempMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempMoney == null) {
        break missingId;
      }
      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }
      id = R.id.groupShipper;
      // The lookup must return a Group, the ConstraintLayout helper, rather than an ordinary view.
      Group groupShipper = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupShipper == null) {
        break missingId;
      }
      id = R.id.tvShipper;
      TextView tvShipper = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShipper == null) {
        break missingId;
      }
      id = R.id.tvShippingFee;
      TextView tvShippingFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }
      id = R.id.tvPromotionCode;
      TextView tvPromotionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCode == null) {
        break missingId;
      }
      id = R.id.imgNursing;
      // Cast to ImageView so callers can set its drawable without a further cast.
      ImageView imgNursing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNursing == null) {
        break missingId;
      }
      id = R.id.tvDrugstore;
      TextView tvDrugstore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrugstore == null) {
        break missingId;
      }
      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }
      id = R.id.ratingContainer;
      View ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }
      id = R.id.panelAddress;
      View panelAddress = ViewBindings.findChildViewById(rootView, id);
      if (panelAddress == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.imgStatus;
      ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvPrescriptionName;
      TextView tvPrescriptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionName == null) {
        break missingId;
      }
      id = R.id.paymentPanel;
      // paymentPanel is the last required child; getting past this check means all 23 were found.
      View paymentPanel = ViewBindings.findChildViewById(rootView, id);
      if (paymentPanel == null) {
        break missingId;
      }
      // The ConstraintLayout cast of the root happens only here, so a root of another layout type
      // passes every child lookup and fails only at this point.
      return new FragmentOrderRequestBinding((ConstraintLayout) rootView, btnRating, imvCall, panelDrugStore, ratingBar, rvMedicine, tvPromotionMoney, tvReBooking, tvTempMoney, tvTotalMoney, groupShipper, tvShipper, tvShippingFee, tvPromotionCode, imgNursing, tvDrugstore, tvPaymentStatus, ratingContainer, panelAddress, tvStatus, imgStatus, tvAddress, tvPrescriptionName, paymentPanel);
    }
    // Reached only through a break; getResourceName resolves the numeric id so the message is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
