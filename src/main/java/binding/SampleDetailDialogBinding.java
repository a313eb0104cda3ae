/*
 * Inflates the dialog_detail_single_sample_taking layout, whose root is a CoordinatorLayout, and
 * binds it. inflate walks a fixed list of child IDs, fetching each with
 * ViewBindings.findChildViewById and stopping at the first null. Only when every lookup succeeds
 * does it pass nineteen views, the root included, to the constructor. Several lookups exist only
 * to require a view, so the layout must contain more views than the binding exposes. Once built,
 * the object is a plain holder: all fields are final and getRoot returns the CoordinatorLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.fenmelio.velsaren.ai.R;

public final class SampleDetailDialogBinding
    implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnCancelAppointment;

  @NonNull
  public final Button btnExitDialog;

  @NonNull
  public final MaterialButton btnRating;

  @NonNull
  public final ImageView imgNursing;

  @NonNull
  public final ImageView imvCall;

  @NonNull
  public final ImageView imvMessage;

  @NonNull
  public final ImageView imvStatus;

  @NonNull
  public final ConstraintLayout llNurse;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final FrameLayout ratingContainer;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicDate;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvNameNursing;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes views that have already been found. It does no lookups or checks of its own, so the
   * fields hold whatever is passed in.
   */
  public SampleDetailDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnCancelAppointment, @NonNull Button btnExitDialog,
      @NonNull MaterialButton btnRating, @NonNull ImageView imgNursing, @NonNull ImageView imvCall,
      @NonNull ImageView imvMessage, @NonNull ImageView imvStatus,
      @NonNull ConstraintLayout llNurse, @NonNull RatingBar ratingBar,
      @NonNull FrameLayout ratingContainer, @NonNull TextView tvClinicAddress,
      @NonNull TextView tvClinicDate, @NonNull TextView tvClinicName,
      @NonNull TextView tvNameNursing, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalMoney, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnCancelAppointment = btnCancelAppointment;
    this.btnExitDialog = btnExitDialog;
    this.btnRating = btnRating;
    this.imgNursing = imgNursing;
    this.imvCall = imvCall;
    this.imvMessage = imvMessage;
    this.imvStatus = imvStatus;
    this.llNurse = llNurse;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicDate = tvClinicDate;
    this.tvClinicName = tvClinicName;
    this.tvNameNursing = tvNameNursing;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvStatus = tvStatus;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. It is passed to inflate with attach set to false, so the returned root is
   * never added to it here.
   */
  @NonNull
  public static SampleDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.dialog_detail_single_sample_taking, parent, false);
    // Updated before every lookup, so after any break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnCancelAppointment;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this ID but of another class throws ClassCastException, not the missing-view
      // error.
      TextView btnCancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAppointment == null) {
        break missingId;
      }

      id = R.id.btnExitDialog;
      Button btnExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnExitDialog == null) {
        break missingId;
      }

      id = R.id.btnRating;
      MaterialButton btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      // imageView10 through imageView9 are fetched only so that their absence fails inflation.
      // None of them reaches the constructor.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgNursing;
      ImageView imgNursing = ViewBindings.findChildViewById(rootView, id);
      if (imgNursing == null) {
        break missingId;
      }

      id = R.id.imvCall;
      ImageView imvCall = ViewBindings.findChildViewById(rootView, id);
      if (imvCall == null) {
        break missingId;
      }

      id = R.id.imvMessage;
      ImageView imvMessage = ViewBindings.findChildViewById(rootView, id);
      if (imvMessage == null) {
        break missingId;
      }

      id = R.id.imvStatus;
      ImageView imvStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvStatus == null) {
        break missingId;
      }

      // The six linearLayout lookups follow the same rule: each must be present, but the binding
      // keeps none of them.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // llNurse must be a ConstraintLayout in the layout. Another class would fail at this
      // assignment.
      id = R.id.llNurse;
      ConstraintLayout llNurse = ViewBindings.findChildViewById(rootView, id);
      if (llNurse == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another class therefore throws
      // ClassCastException only after every lookup above this line has succeeded.
      CoordinatorLayout rootView0 = (CoordinatorLayout) rootView;

      // panelFunction, like the image and linear layouts above, is only required to be present.
      id = R.id.panelFunction;
      LinearLayout panelFunction = ViewBindings.findChildViewById(rootView, id);
      if (panelFunction == null) {
        break missingId;
      }

      // ratingBar and ratingContainer are kept separately, so the bar and the frame around it can
      // be changed independently.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      FrameLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.tvClinicAddress;
      TextView tvClinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tvClinicDate;
      TextView tvClinicDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDate == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvNameNursing;
      TextView tvNameNursing = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNursing == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Several arguments share a type
      // (ImageView, TextView), so a swap would still compile but put views into the wrong fields.
      return new SampleDetailDialogBinding(rootView0, btnCancelAppointment, btnExitDialog,
          btnRating, imgNursing, imvCall, imvMessage, imvStatus, llNurse, ratingBar, ratingContainer,
          tvClinicAddress, tvClinicDate, tvClinicName, tvNameNursing, tvPaymentMethod, tvStatus,
          tvTotalMoney, tvUser);
    }
    // Example: if imvCall and tvUser were both absent, the lookups stop at imvCall. The message
    // names imvCall, and tvUser is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
