/*
 * Binds layout bottom_sheet_marketplace_service to typed fields: inflate loads the layout and
 * calls bind, which looks up each required child by id and passes them all to the constructor, so
 * a binding exists only when every view was found. getRoot then returns the ConstraintLayout at
 * the top of the layout. The first id that cannot be found stops binding with a
 * NullPointerException naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout bottom_sheet_marketplace_service: the views its callers use.
 */
public final class BottomSheetMarketplaceServiceBinding implements ViewBinding {
  /**
   * The layout's top view, the same object that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionActiveServices;

  @NonNull
  public final View actionCall;

  @NonNull
  public final View actionReorder;

  @NonNull
  public final View actionSms;

  @NonNull
  public final View actionVideoCall;

  /**
   * Unlike the other action views this one is typed as TextView, so bind casts it and its layout
   * element has to be a TextView.
   */
  @NonNull
  public final TextView actionViewSchedule;

  @NonNull
  public final View btnRating;

  @NonNull
  public final View containerConnectWithDoctor;

  @NonNull
  public final View containerQuantityConsultant;

  @NonNull
  public final View extService;

  @NonNull
  public final View extSupplier;

  @NonNull
  public final TextView firstSuppierTxt;

  @NonNull
  public final ImageView icClose;

  /**
   * img1 to img3 are each cast to ImageView in bind, so all three layout elements have to be image
   * views.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final View line4;

  /**
   * Typed as RatingBar so callers can read and set the rating without a cast.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View ratingContainer;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerUseService;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvServiceMethod;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtUnitNumber;

  /**
   * Only stores the references and does no lookup or check of its own; bind is what guarantees
   * every field refers to a found view.
   */
  public BottomSheetMarketplaceServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionActiveServices,
      @NonNull View actionCall,
      @NonNull View actionReorder,
      @NonNull View actionSms,
      @NonNull View actionVideoCall,
      @NonNull TextView actionViewSchedule,
      @NonNull View btnRating,
      @NonNull View containerConnectWithDoctor,
      @NonNull View containerQuantityConsultant,
      @NonNull View extService,
      @NonNull View extSupplier,
      @NonNull TextView firstSuppierTxt,
      @NonNull ImageView icClose,
      @NonNull ImageView img1,
      @NonNull ImageView img2,
      @NonNull ImageView img3,
      @NonNull View line4,
      @NonNull RatingBar ratingBar,
      @NonNull View ratingContainer,
      @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerUseService,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvServiceMethod,
      @NonNull TextView tvServiceName,
      @NonNull TextView txtExpiryDate,
      @NonNull TextView txtUnitNumber) {
    this.rootView = rootView;
    this.actionActiveServices = actionActiveServices;
    this.actionCall = actionCall;
    this.actionReorder = actionReorder;
    this.actionSms = actionSms;
    this.actionVideoCall = actionVideoCall;
    this.actionViewSchedule = actionViewSchedule;
    this.btnRating = btnRating;
    this.containerConnectWithDoctor = containerConnectWithDoctor;
    this.containerQuantityConsultant = containerQuantityConsultant;
    this.extService = extService;
    this.extSupplier = extSupplier;
    this.firstSuppierTxt = firstSuppierTxt;
    this.icClose = icClose;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.line4 = line4;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerUseService = tvCustomerUseService;
    this.tvDoctorName = tvDoctorName;
    this.tvServiceMethod = tvServiceMethod;
    this.tvServiceName = tvServiceName;
    this.txtExpiryDate = txtExpiryDate;
    this.txtUnitNumber = txtUnitNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the rootView given to the constructor.
    return rootView;
  }

  @NonNull
  public static BottomSheetMarketplaceServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params when parent is
    // non-null; attaching by hand below keeps the returned root the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_marketplace_service, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMarketplaceServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block; reaching its end means every view was found,
    // and the method returns inside it.
    missingId: {
      // Every lookup sets id before searching, so the order below decides which view is reported
      // when several are absent: a missing actionActiveServices is named ahead of a missing
      // ratingBar.
      id = R.id.actionActiveServices;
      // findChildViewById searches the views below the root, so a child may sit at any depth under
      // it.
      View actionActiveServices = ViewBindings.findChildViewById(rootView, id);
      if (actionActiveServices == null) {
        break missingId;
      }
      id = R.id.actionCall;
      View actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }
      id = R.id.actionReorder;
      View actionReorder = ViewBindings.findChildViewById(rootView, id);
      if (actionReorder == null) {
        break missingId;
      }
      id = R.id.actionSms;
      View actionSms = ViewBindings.findChildViewById(rootView, id);
      if (actionSms == null) {
        break missingId;
      }
      id = R.id.actionVideoCall;
      View actionVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (actionVideoCall == null) {
        break missingId;
      }
      id = R.id.actionViewSchedule;
      // A view with this id but of another class fails here with ClassCastException, not with the
      // missing-view exception.
      TextView actionViewSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionViewSchedule == null) {
        break missingId;
      }
      id = R.id.btnRating;
      View btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }
      id = R.id.containerConnectWithDoctor;
      View containerConnectWithDoctor = ViewBindings.findChildViewById(rootView, id);
      if (containerConnectWithDoctor == null) {
        break missingId;
      }
      id = R.id.containerQuantityConsultant;
      View containerQuantityConsultant = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantityConsultant == null) {
        break missingId;
      }
      id = R.id.extService;
      View extService = ViewBindings.findChildViewById(rootView, id);
      if (extService == null) {
        break missingId;
      }
      id = R.id.extSupplier;
      View extSupplier = ViewBindings.findChildViewById(rootView, id);
      if (extSupplier == null) {
        break missingId;
      }
      id = R.id.firstSuppierTxt;
      TextView firstSuppierTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstSuppierTxt == null) {
        break missingId;
      }
      id = R.id.icClose;
      ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }
      id = R.id.img1;
      ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }
      id = R.id.img2;
      ImageView img2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }
      id = R.id.img3;
      ImageView img3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.ratingContainer;
      View ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }
      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }
      id = R.id.tvCustomerUseService;
      TextView tvCustomerUseService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerUseService == null) {
        break missingId;
      }
      id = R.id.tvDoctorName;
      TextView tvDoctorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }
      id = R.id.tvServiceMethod;
      TextView tvServiceMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMethod == null) {
        break missingId;
      }
      id = R.id.tvServiceName;
      TextView tvServiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }
      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }
      id = R.id.txtUnitNumber;
      TextView txtUnitNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUnitNumber == null) {
        break missingId;
      }
      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new BottomSheetMarketplaceServiceBinding((ConstraintLayout) rootView, actionActiveServices, actionCall, actionReorder, actionSms, actionVideoCall, actionViewSchedule, btnRating, containerConnectWithDoctor, containerQuantityConsultant, extService, extSupplier, firstSuppierTxt, icClose, img1, img2, img3, line4, ratingBar, ratingContainer, tvCustomerName, tvCustomerUseService, tvDoctorName, tvServiceMethod, tvServiceName, txtExpiryDate, txtUnitNumber);
    }
    // getResourceName gives the full package:id/name form of the id kept from the failed lookup;
    // the local may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after some lookup returned null, and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
