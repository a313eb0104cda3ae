/*
 * Binds a header layout whose root is a ConstraintLayout. bind takes an already inflated view,
 * looks up each required child by ID in a fixed order, and builds the binding from the views it
 * keeps. Each lookup first writes its ID into a shared variable. When a lookup comes back null,
 * the code jumps out of the labelled block and turns that ID into a resource name for the
 * exception. getRoot and rootLayout both yield the passed-in root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class LocationHeaderBinding
    implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final RelativeLayout rlIconUnUse;

  // The root layout again, exposed as its own view.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCountUnUse;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUnUse;

  public LocationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ImageView iconLocation,
      @NonNull RelativeLayout rlIconUnUse, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCountUnUse, @NonNull TextView tvLocation, @NonNull TextView tvUnUse) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.iconLocation = iconLocation;
    this.rlIconUnUse = rlIconUnUse;
    this.rootLayout = rootLayout;
    this.tvCountUnUse = tvCountUnUse;
    this.tvLocation = tvLocation;
    this.tvUnUse = tvUnUse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. It is set before each lookup, so after a break it still names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      // imgBell and searchPanel are looked up only to require them. If either one is missing, bind
      // throws, just as it does for the views kept in fields.
      id = R.id.imgBell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.rlIconUnUse;
      RelativeLayout rlIconUnUse = ViewBindings.findChildViewById(rootView, id);
      if (rlIconUnUse == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      // This cast needs no lookup. If the root is any other type, it throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvCountUnUse;
      TextView tvCountUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnUse == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvUnUse;
      TextView tvUnUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUse == null) {
        break missingId;
      }

      return new LocationHeaderBinding((ConstraintLayout) rootView, btnBack, iconLocation, rlIconUnUse,
          rootLayout, tvCountUnUse, tvLocation, tvUnUse);
    }
    // Reached only by a break. For example, a missing tvLocation gives a message ending in that
    // ID's full resource name, of the form package:id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
