/*
 * Builds a clinic or hospital pick row: inflate creates the layout and passes its root to bind.
 * bind finds eleven child views by id, stops at the first one not found, and otherwise hands them
 * to the constructor to store in final fields. getRoot then returns that same root. Several fields
 * are typed only as View, so text or image calls on them need a cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_pick_clinic_hospital: the views its callers use.
 */
public final class ItemPickClinicHospitalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View clinicName;

  @NonNull
  public final View distanceDisplay;

  @NonNull
  public final View fullAddress;

  @NonNull
  public final ImageView imvLogoClinic;

  /**
   * Separate from rootView; getRoot returns rootView, not this inner layout.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final View logoUrl;

  @NonNull
  public final View salePriceDisplay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view22;

  public ItemPickClinicHospitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clinicName,
      @NonNull View distanceDisplay,
      @NonNull View fullAddress,
      @NonNull ImageView imvLogoClinic,
      @NonNull ConstraintLayout llParent,
      @NonNull View logoUrl,
      @NonNull View salePriceDisplay,
      @NonNull TextView tvPrice,
      @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle,
      @NonNull View view22) {
    this.rootView = rootView;
    this.clinicName = clinicName;
    this.distanceDisplay = distanceDisplay;
    this.fullAddress = fullAddress;
    this.imvLogoClinic = imvLogoClinic;
    this.llParent = llParent;
    this.logoUrl = logoUrl;
    this.salePriceDisplay = salePriceDisplay;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickClinicHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root; with true,
    // LayoutInflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_pick_clinic_hospital, parent, false);
    // Adds the row by hand after inflating so the binding still wraps the row's root; a parent
    // must be supplied whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child id is absent, the exception thrown by bind surfaces here.
    return bind(root);
  }

  @NonNull
  public static ItemPickClinicHospitalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.clinicName;
      View clinicName = ViewBindings.findChildViewById(rootView, id);
      if (clinicName == null) {
        break missingId;
      }
      id = R.id.distanceDisplay;
      View distanceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (distanceDisplay == null) {
        break missingId;
      }
      id = R.id.fullAddress;
      View fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }
      id = R.id.imvLogoClinic;
      // The generic lookup returns the requested type, so no cast is written here, but a view of
      // another type still fails at run time on this assignment.
      ImageView imvLogoClinic = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoClinic == null) {
        break missingId;
      }
      id = R.id.llParent;
      ConstraintLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }
      id = R.id.logoUrl;
      View logoUrl = ViewBindings.findChildViewById(rootView, id);
      if (logoUrl == null) {
        break missingId;
      }
      id = R.id.salePriceDisplay;
      View salePriceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (salePriceDisplay == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.view22;
      // This is the last lookup; control reaches the constructor call only when all eleven
      // succeed.
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }
      // rootView itself is cast, not looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new ItemPickClinicHospitalBinding((ConstraintLayout) rootView, clinicName, distanceDisplay, fullAddress, imvLogoClinic, llParent, logoUrl, salePriceDisplay, tvPrice, tvSubTitle, tvTitle, view22);
    }
    // Example: if clinicName through logoUrl are found but salePriceDisplay is not, id still holds
    // R.id.salePriceDisplay and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
