/*
 * Binds layout activity_notification. inflate inflates the layout and attaches it to the parent if
 * asked. bind finds each required child by id in a fixed order, binds the included header through
 * ChatHeaderBinding, and builds the binding only when every lookup succeeds. The first view not
 * found stops the search, and its resource name goes into a NullPointerException. There is no
 * overload without a parent here, so callers pass parent and attachToParent explicitly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ChatHeaderBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout activity_notification: the views its callers use.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.alertInfo and kept as a plain View, so callers cast for any subtype methods.
   */
  @NonNull
  public final View alertInfo;

  /**
   * A binding of the included header, built from the view found by R.id.include4, not the raw
   * view.
   */
  @NonNull
  public final ChatHeaderBinding include4;

  @NonNull
  public final View loadingBar;

  /**
   * The lookup casts to RecyclerView, so a view of another type under this id fails bind with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvPromotion;

  /**
   * The four tab TextViews, the four unread TextViews and the four line views are each found under
   * the id of their own name.
   */
  @NonNull
  public final TextView tabAll;

  @NonNull
  public final TextView tabNews;

  @NonNull
  public final TextView tabPromotion;

  @NonNull
  public final TextView tabReminder;

  @NonNull
  public final TextView tvNotiUnRead;

  @NonNull
  public final TextView tvNotiUnReadNews;

  @NonNull
  public final TextView tvNotiUnReadPromotion;

  @NonNull
  public final TextView tvNotiUnReadReminder;

  /**
   * The line views are kept as plain View, so their type is never checked during bind.
   */
  @NonNull
  public final View viewLineActiveAll;

  @NonNull
  public final View viewLineActiveNews;

  @NonNull
  public final View viewLineActivePromotion;

  @NonNull
  public final View viewLineActiveReminder;

  public ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alertInfo,
      @NonNull ChatHeaderBinding include4,
      @NonNull View loadingBar,
      @NonNull RecyclerView rvPromotion,
      @NonNull TextView tabAll,
      @NonNull TextView tabNews,
      @NonNull TextView tabPromotion,
      @NonNull TextView tabReminder,
      @NonNull TextView tvNotiUnRead,
      @NonNull TextView tvNotiUnReadNews,
      @NonNull TextView tvNotiUnReadPromotion,
      @NonNull TextView tvNotiUnReadReminder,
      @NonNull View viewLineActiveAll,
      @NonNull View viewLineActiveNews,
      @NonNull View viewLineActivePromotion,
      @NonNull View viewLineActiveReminder) {
    this.rootView = rootView;
    this.alertInfo = alertInfo;
    this.include4 = include4;
    this.loadingBar = loadingBar;
    this.rvPromotion = rvPromotion;
    this.tabAll = tabAll;
    this.tabNews = tabNews;
    this.tabPromotion = tabPromotion;
    this.tabReminder = tabReminder;
    this.tvNotiUnRead = tvNotiUnRead;
    this.tvNotiUnReadNews = tvNotiUnReadNews;
    this.tvNotiUnReadPromotion = tvNotiUnReadPromotion;
    this.tvNotiUnReadReminder = tvNotiUnReadReminder;
    this.viewLineActiveAll = viewLineActiveAll;
    this.viewLineActiveNews = viewLineActiveNews;
    this.viewLineActivePromotion = viewLineActivePromotion;
    this.viewLineActiveReminder = viewLineActiveReminder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed to the inflater and the view is attached by hand, so bind works on
    // the inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so the break leaves id on the view that failed; if
      // tabNews and tvNotiUnRead were both missing, the message would name tabNews, which is
      // searched first.
      id = R.id.alertInfo;
      View alertInfo = ViewBindings.findChildViewById(rootView, id);
      if (alertInfo == null) {
        break missingId;
      }
      id = R.id.include4;
      View include4View = ViewBindings.findChildViewById(rootView, id);
      if (include4View == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining lookups;
      // anything ChatHeaderBinding.bind throws comes straight out of this call, not through the
      // missing-id message.
      ChatHeaderBinding include4 = ChatHeaderBinding.bind(include4View);
      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.rvPromotion;
      // These casts turn a wrong view type under an id into a ClassCastException, which the
      // missing-id path does not handle.
      RecyclerView rvPromotion = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }
      id = R.id.tabAll;
      TextView tabAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }
      id = R.id.tabNews;
      TextView tabNews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabNews == null) {
        break missingId;
      }
      id = R.id.tabPromotion;
      TextView tabPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPromotion == null) {
        break missingId;
      }
      id = R.id.tabReminder;
      TextView tabReminder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabReminder == null) {
        break missingId;
      }
      id = R.id.tvNotiUnRead;
      TextView tvNotiUnRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotiUnRead == null) {
        break missingId;
      }
      id = R.id.tvNotiUnReadNews;
      TextView tvNotiUnReadNews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotiUnReadNews == null) {
        break missingId;
      }
      id = R.id.tvNotiUnReadPromotion;
      TextView tvNotiUnReadPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotiUnReadPromotion == null) {
        break missingId;
      }
      id = R.id.tvNotiUnReadReminder;
      TextView tvNotiUnReadReminder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotiUnReadReminder == null) {
        break missingId;
      }
      id = R.id.viewLineActiveAll;
      View viewLineActiveAll = ViewBindings.findChildViewById(rootView, id);
      if (viewLineActiveAll == null) {
        break missingId;
      }
      id = R.id.viewLineActiveNews;
      View viewLineActiveNews = ViewBindings.findChildViewById(rootView, id);
      if (viewLineActiveNews == null) {
        break missingId;
      }
      id = R.id.viewLineActivePromotion;
      View viewLineActivePromotion = ViewBindings.findChildViewById(rootView, id);
      if (viewLineActivePromotion == null) {
        break missingId;
      }
      id = R.id.viewLineActiveReminder;
      View viewLineActiveReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewLineActiveReminder == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, alertInfo, include4, loadingBar, rvPromotion, tabAll, tabNews, tabPromotion, tabReminder, tvNotiUnRead, tvNotiUnReadNews, tvNotiUnReadPromotion, tvNotiUnReadReminder, viewLineActiveAll, viewLineActiveNews, viewLineActivePromotion, viewLineActiveReminder);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
