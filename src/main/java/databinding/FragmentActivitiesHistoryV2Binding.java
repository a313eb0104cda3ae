/*
 * Binds layout fragment_activities_history_v2. inflate inflates it and attaches it only when
 * asked. bind looks up eighteen required children by id in declaration order, stops at the first
 * one missing, and reports that view's resource name in a NullPointerException. Only five children
 * are typed beyond View: the floating button, the two RecyclerViews, one TextView and the
 * SwipeRefreshLayout; the other thirteen are plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_activities_history_v2: the views its callers use.
 */
public final class FragmentActivitiesHistoryV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as plain View like most children here; callers cast if they need a subtype.
   */
  @NonNull
  public final View bookingNewAppointment;

  @NonNull
  public final View btnConfirm;

  @NonNull
  public final View btnFindDoctor;

  @NonNull
  public final View btnLogin;

  @NonNull
  public final View containerNoActivities;

  @NonNull
  public final View detailHistory;

  /**
   * The one FloatingActionButton among the children.
   */
  @NonNull
  public final FloatingActionButton fabToTop;

  @NonNull
  public final View imgShowCalendar;

  @NonNull
  public final View loadingBar;

  /**
   * rcvActivityHistory and rcvCalendar are separate lists, each found under the id of its own
   * name.
   */
  @NonNull
  public final RecyclerView rcvActivityHistory;

  @NonNull
  public final RecyclerView rcvCalendar;

  @NonNull
  public final View rlGuildeLine;

  @NonNull
  public final View subContainerNoHistory;

  /**
   * The only TextView among the children.
   */
  @NonNull
  public final TextView subTextNoHistoryActivities;

  /**
   * The refresh container, found under R.id.swipeRefreshList.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshList;

  @NonNull
  public final View tvNoAppointment;

  @NonNull
  public final View txtCalendar;

  @NonNull
  public final View txtOrderNow;

  public FragmentActivitiesHistoryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bookingNewAppointment,
      @NonNull View btnConfirm,
      @NonNull View btnFindDoctor,
      @NonNull View btnLogin,
      @NonNull View containerNoActivities,
      @NonNull View detailHistory,
      @NonNull FloatingActionButton fabToTop,
      @NonNull View imgShowCalendar,
      @NonNull View loadingBar,
      @NonNull RecyclerView rcvActivityHistory,
      @NonNull RecyclerView rcvCalendar,
      @NonNull View rlGuildeLine,
      @NonNull View subContainerNoHistory,
      @NonNull TextView subTextNoHistoryActivities,
      @NonNull SwipeRefreshLayout swipeRefreshList,
      @NonNull View tvNoAppointment,
      @NonNull View txtCalendar,
      @NonNull View txtOrderNow) {
    this.rootView = rootView;
    this.bookingNewAppointment = bookingNewAppointment;
    this.btnConfirm = btnConfirm;
    this.btnFindDoctor = btnFindDoctor;
    this.btnLogin = btnLogin;
    this.containerNoActivities = containerNoActivities;
    this.detailHistory = detailHistory;
    this.fabToTop = fabToTop;
    this.imgShowCalendar = imgShowCalendar;
    this.loadingBar = loadingBar;
    this.rcvActivityHistory = rcvActivityHistory;
    this.rcvCalendar = rcvCalendar;
    this.rlGuildeLine = rlGuildeLine;
    this.subContainerNoHistory = subContainerNoHistory;
    this.subTextNoHistoryActivities = subTextNoHistoryActivities;
    this.swipeRefreshList = swipeRefreshList;
    this.tvNoAppointment = tvNoAppointment;
    this.txtCalendar = txtCalendar;
    this.txtOrderNow = txtOrderNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesHistoryV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent goes to the inflater with false, which lets it supply layout params without
    // attaching; attaching is done by hand, so bind receives the layout's own root. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_activities_history_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesHistoryV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so on a break it still holds the failing view's id;
      // with btnLogin and rlGuildeLine both missing, the message names btnLogin because it is
      // searched first.
      id = R.id.bookingNewAppointment;
      View bookingNewAppointment = ViewBindings.findChildViewById(rootView, id);
      if (bookingNewAppointment == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.btnFindDoctor;
      View btnFindDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnFindDoctor == null) {
        break missingId;
      }
      id = R.id.btnLogin;
      View btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.containerNoActivities;
      View containerNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (containerNoActivities == null) {
        break missingId;
      }
      id = R.id.detailHistory;
      View detailHistory = ViewBindings.findChildViewById(rootView, id);
      if (detailHistory == null) {
        break missingId;
      }
      id = R.id.fabToTop;
      // No cast here: the generic findChildViewById result is assigned straight to
      // FloatingActionButton, so a view of another type under this id throws ClassCastException,
      // which bypasses the missing-id message.
      FloatingActionButton fabToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabToTop == null) {
        break missingId;
      }
      id = R.id.imgShowCalendar;
      View imgShowCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgShowCalendar == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rcvActivityHistory;
      // Same generic assignment for both RecyclerViews, with the same ClassCastException on a
      // wrong type.
      RecyclerView rcvActivityHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvActivityHistory == null) {
        break missingId;
      }
      id = R.id.rcvCalendar;
      RecyclerView rcvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rcvCalendar == null) {
        break missingId;
      }
      id = R.id.rlGuildeLine;
      View rlGuildeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlGuildeLine == null) {
        break missingId;
      }
      id = R.id.subContainerNoHistory;
      View subContainerNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (subContainerNoHistory == null) {
        break missingId;
      }
      id = R.id.subTextNoHistoryActivities;
      // The explicit casts here and for swipeRefreshList behave the same as the generic
      // assignments above.
      TextView subTextNoHistoryActivities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTextNoHistoryActivities == null) {
        break missingId;
      }
      id = R.id.swipeRefreshList;
      SwipeRefreshLayout swipeRefreshList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshList == null) {
        break missingId;
      }
      id = R.id.tvNoAppointment;
      View tvNoAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppointment == null) {
        break missingId;
      }
      id = R.id.txtCalendar;
      View txtCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendar == null) {
        break missingId;
      }
      id = R.id.txtOrderNow;
      View txtOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNow == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups found a view; the root cast requires a
      // ConstraintLayout.
      return new FragmentActivitiesHistoryV2Binding((ConstraintLayout) rootView, bookingNewAppointment, btnConfirm, btnFindDoctor, btnLogin, containerNoActivities, detailHistory, fabToTop, imgShowCalendar, loadingBar, rcvActivityHistory, rcvCalendar, rlGuildeLine, subContainerNoHistory, subTextNoHistoryActivities, swipeRefreshList, tvNoAppointment, txtCalendar, txtOrderNow);
    }
    // getResourceName gives the full resource name of the failing id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
