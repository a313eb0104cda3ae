/*
 * Binds the views of a day-and-time picker layout and can also build itself. inflate creates the
 * view tree from the layout resource. bind then finds each required child by ID and fails at once
 * with the resource name of any missing ID. Control runs inflate, then bind, then the constructor,
 * and the constructor only stores what bind found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_assign_time: the views its callers use.
 */
public final class FragmentAssignTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several views are typed as plain View, so bind accepts whatever widget the layout uses for
   * these IDs and needs no cast.
   */
  @NonNull
  public final View imvPlus;

  @NonNull
  public final View llOtherDay;

  @NonNull
  public final View llToday;

  @NonNull
  public final View llTomorrow;

  @NonNull
  public final View scrollView;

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

  public FragmentAssignTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imvPlus,
      @NonNull View llOtherDay,
      @NonNull View llToday,
      @NonNull View llTomorrow,
      @NonNull View scrollView,
      @NonNull TextView tvDateOtherDay,
      @NonNull TextView tvDateToDay,
      @NonNull TextView tvDateToOtherDay,
      @NonNull TextView tvDateToTomorrow,
      @NonNull TextView tvPickTime,
      @NonNull TextView tvToDay,
      @NonNull TextView tvTomorrow) {
    this.rootView = rootView;
    this.imvPlus = imvPlus;
    this.llOtherDay = llOtherDay;
    this.llToday = llToday;
    this.llTomorrow = llTomorrow;
    this.scrollView = scrollView;
    this.tvDateOtherDay = tvDateOtherDay;
    this.tvDateToDay = tvDateToDay;
    this.tvDateToOtherDay = tvDateToOtherDay;
    this.tvDateToTomorrow = tvDateToTomorrow;
    this.tvPickTime = tvPickTime;
    this.tvToDay = tvToDay;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with the parent but with attachToRoot false lets the parent generate the root's
   * layout params. Attaching is then done by addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAssignTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assign_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order. id is set before every lookup, so when a view is absent
   * the block exits with id naming exactly that view. For example, if only tvPickTime is missing,
   * the first nine lookups succeed, id holds R.id.tvPickTime, and the exception message ends with
   * id/tvPickTime.
   */
  @NonNull
  public static FragmentAssignTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tvDateOtherDay;
      // The TextView casts throw ClassCastException if a view with this ID exists but is of
      // another type. Only an absent view gets the descriptive message.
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
      // rootView itself must be a ConstraintLayout; otherwise this cast fails after all the
      // children were found.
      return new FragmentAssignTimeBinding((ConstraintLayout) rootView, imvPlus, llOtherDay, llToday, llTomorrow, scrollView, tvDateOtherDay, tvDateToDay, tvDateToOtherDay, tvDateToTomorrow, tvPickTime, tvToDay, tvTomorrow);
    }
    // The label and this local both use the name missingId, and Java keeps labels in a separate
    // namespace, so both compile. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
