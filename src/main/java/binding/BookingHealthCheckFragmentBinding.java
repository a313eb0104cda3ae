/*
 * Binds booking_health_check_fragment to typed fields, following the path inflate, then bind, then
 * the constructor. inflate builds the view tree, and bind finds the 28 required children by
 * resource id in a fixed order. The binding is built only when every child is found. At the first
 * missing child, bind stops and throws a NullPointerException that names that id's resource.
 * Several fields are typed as plain View, so any widget with the matching id is accepted for them.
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
 * View binding for layout booking_health_check_fragment: the views its callers use.
 */
public final class BookingHealthCheckFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, like imvPlus, the three day layouts, tvChangeAdress, containerPickTime,
   * containerServiceInfo and icTimeslots, so bind stores whatever widget carries this id without a
   * cast.
   */
  @NonNull
  public final View containerAddress;

  @NonNull
  public final View containerSelectTime;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final View imvPlus;

  @NonNull
  public final View llOtherDay;

  @NonNull
  public final View llToday;

  @NonNull
  public final View llTomorrow;

  @NonNull
  public final TextView noteTimePickerView;

  @NonNull
  public final View tvChangeAdress;

  @NonNull
  public final TextView tvDateOtherDay;

  @NonNull
  public final TextView tvDateToDay;

  @NonNull
  public final TextView tvDateToOtherDay;

  @NonNull
  public final TextView tvDateToTomorrow;

  @NonNull
  public final TextView tvPickTime;

  @NonNull
  public final TextView tvToDay;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final TextView txtServicePrice;

  @NonNull
  public final TextView txtUserBirth;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserSex;

  @NonNull
  public final View containerPickTime;

  @NonNull
  public final View containerServiceInfo;

  @NonNull
  public final View icTimeslots;

  @NonNull
  public final TextView txtChangePackage;

  @NonNull
  public final TextView txtClinicAddress;

  @NonNull
  public final TextView txtClinicName;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtWatchDetailService;

  /**
   * Stores each view exactly as given; bind is the shown caller and passes the arguments in this
   * same order.
   */
  public BookingHealthCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View containerAddress,
      @NonNull View containerSelectTime,
      @NonNull ImageView imgAvatar,
      @NonNull View imvPlus,
      @NonNull View llOtherDay,
      @NonNull View llToday,
      @NonNull View llTomorrow,
      @NonNull TextView noteTimePickerView,
      @NonNull View tvChangeAdress,
      @NonNull TextView tvDateOtherDay,
      @NonNull TextView tvDateToDay,
      @NonNull TextView tvDateToOtherDay,
      @NonNull TextView tvDateToTomorrow,
      @NonNull TextView tvPickTime,
      @NonNull TextView tvToDay,
      @NonNull TextView tvTomorrow,
      @NonNull TextView txtServicePrice,
      @NonNull TextView txtUserBirth,
      @NonNull TextView txtUserName,
      @NonNull TextView txtUserSex,
      @NonNull View containerPickTime,
      @NonNull View containerServiceInfo,
      @NonNull View icTimeslots,
      @NonNull TextView txtChangePackage,
      @NonNull TextView txtClinicAddress,
      @NonNull TextView txtClinicName,
      @NonNull TextView txtServiceName,
      @NonNull TextView txtWatchDetailService) {
    this.rootView = rootView;
    this.containerAddress = containerAddress;
    this.containerSelectTime = containerSelectTime;
    this.imgAvatar = imgAvatar;
    this.imvPlus = imvPlus;
    this.llOtherDay = llOtherDay;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.noteTimePickerView = noteTimePickerView;
    this.tvChangeAdress = tvChangeAdress;
    this.tvDateOtherDay = tvDateOtherDay;
    this.tvDateToDay = tvDateToDay;
    this.tvDateToOtherDay = tvDateToOtherDay;
    this.tvDateToTomorrow = tvDateToTomorrow;
    this.tvPickTime = tvPickTime;
    this.tvToDay = tvToDay;
    this.tvTomorrow = tvTomorrow;
    this.txtServicePrice = txtServicePrice;
    this.txtUserBirth = txtUserBirth;
    this.txtUserName = txtUserName;
    this.txtUserSex = txtUserSex;
    this.containerPickTime = containerPickTime;
    this.containerServiceInfo = containerServiceInfo;
    this.icTimeslots = icTimeslots;
    this.txtChangePackage = txtChangePackage;
    this.txtClinicAddress = txtClinicAddress;
    this.txtClinicName = txtClinicName;
    this.txtServiceName = txtServiceName;
    this.txtWatchDetailService = txtWatchDetailService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand when asked. This way bind
   * always receives the layout's own root, not the parent that LayoutInflater would return when
   * attaching.
   */
  @NonNull
  public static BookingHealthCheckFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent is used only to produce layout params for the new root; a
    // null parent leaves them unset.
    View root = inflater.inflate(R.layout.booking_health_check_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in field order and builds the binding only when
   * all 28 are found; the first null lookup ends the search.
   */
  @NonNull
  public static BookingHealthCheckFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the error message then names.
    int id;
    // Any break skips the return at the end of this block and falls through to the exception
    // below; the label avoids 28 levels of nested ifs.
    missingId: {
      id = R.id.containerAddress;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself; null means no
      // descendant carries this id.
      View containerAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerAddress == null) {
        break missingId;
      }
      id = R.id.containerSelectTime;
      View containerSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectTime == null) {
        break missingId;
      }
      id = R.id.imgAvatar;
      // The cast runs before the null check. Casting null is allowed, but a view with this id of
      // another type throws ClassCastException instead of the missing-id error.
      ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }
      // Kept as plain View, unlike imgAvatar, so any view type with this id passes the check.
      id = R.id.imvPlus;
      View imvPlus = ViewBindings.findChildViewById(rootView, id);
      if (imvPlus == null) {
        break missingId;
      }
      id = R.id.llOtherDay;
      View llOtherDay = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDay == null) {
        break missingId;
      }
      id = R.id.llToday;
      View llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }
      id = R.id.llTomorrow;
      View llTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (llTomorrow == null) {
        break missingId;
      }
      id = R.id.noteTimePickerView;
      // Like every TextView lookup below, a wrongly typed view with this id fails at the cast, not
      // at the null check.
      TextView noteTimePickerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteTimePickerView == null) {
        break missingId;
      }
      id = R.id.tvChangeAdress;
      View tvChangeAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAdress == null) {
        break missingId;
      }
      id = R.id.tvDateOtherDay;
      TextView tvDateOtherDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateOtherDay == null) {
        break missingId;
      }
      id = R.id.tvDateToDay;
      TextView tvDateToDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateToDay == null) {
        break missingId;
      }
      id = R.id.tvDateToOtherDay;
      TextView tvDateToOtherDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateToOtherDay == null) {
        break missingId;
      }
      id = R.id.tvDateToTomorrow;
      TextView tvDateToTomorrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateToTomorrow == null) {
        break missingId;
      }
      id = R.id.tvPickTime;
      TextView tvPickTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickTime == null) {
        break missingId;
      }
      id = R.id.tvToDay;
      TextView tvToDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToDay == null) {
        break missingId;
      }
      id = R.id.tvTomorrow;
      TextView tvTomorrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }
      id = R.id.txtServicePrice;
      TextView txtServicePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtServicePrice == null) {
        break missingId;
      }
      id = R.id.txtUserBirth;
      TextView txtUserBirth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserBirth == null) {
        break missingId;
      }
      id = R.id.txtUserName;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }
      id = R.id.txtUserSex;
      TextView txtUserSex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserSex == null) {
        break missingId;
      }
      id = R.id.containerPickTime;
      View containerPickTime = ViewBindings.findChildViewById(rootView, id);
      if (containerPickTime == null) {
        break missingId;
      }
      id = R.id.containerServiceInfo;
      View containerServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceInfo == null) {
        break missingId;
      }
      id = R.id.icTimeslots;
      View icTimeslots = ViewBindings.findChildViewById(rootView, id);
      if (icTimeslots == null) {
        break missingId;
      }
      id = R.id.txtChangePackage;
      TextView txtChangePackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtChangePackage == null) {
        break missingId;
      }
      id = R.id.txtClinicAddress;
      TextView txtClinicAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtClinicAddress == null) {
        break missingId;
      }
      id = R.id.txtClinicName;
      TextView txtClinicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtClinicName == null) {
        break missingId;
      }
      id = R.id.txtServiceName;
      TextView txtServiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }
      id = R.id.txtWatchDetailService;
      TextView txtWatchDetailService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWatchDetailService == null) {
        break missingId;
      }
      // Reached only when all 28 lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout and throws ClassCastException otherwise. The arguments follow constructor
      // order exactly, and swapping two View-typed ones would still compile.
      return new BookingHealthCheckFragmentBinding((ConstraintLayout) rootView, containerAddress, containerSelectTime, imgAvatar, imvPlus, llOtherDay, llToday, llTomorrow, noteTimePickerView, tvChangeAdress, tvDateOtherDay, tvDateToDay, tvDateToOtherDay, tvDateToTomorrow, tvPickTime, tvToDay, tvTomorrow, txtServicePrice, txtUserBirth, txtUserName, txtUserSex, containerPickTime, containerServiceInfo, icTimeslots, txtChangePackage, txtClinicAddress, txtClinicName, txtServiceName, txtWatchDetailService);
    }
    // Example: if txtUserSex is absent, the lookups stop there and id holds R.id.txtUserSex.
    // getResourceName then gives its full package:id/txtUserSex name for the message, and the
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so neither inflate nor bind declares it and callers see it only at run
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
