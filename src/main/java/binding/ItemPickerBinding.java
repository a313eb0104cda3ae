/*
 * Holds the views of the item picker dialog so callers can reach a search header, a list and a
 * choose control without their own lookups. inflate builds the view tree from
 * R.layout.dialog_item_picker and passes its root to bind. bind looks up each required child by id
 * in a fixed order. It then either wraps them in a new binding or throws, naming the first id it
 * could not find. All fields are final, so an instance never changes after bind returns it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_picker: the views its callers use.
 */
public final class ItemPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding that SearchHeaderBinding.bind produced over the included header view,
   * not the header view itself.
   */
  @NonNull
  public final SearchHeaderBinding includeSearch;

  @NonNull
  public final RecyclerView rvItemsPicker;

  @NonNull
  public final View tbnChoose;

  public ItemPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchHeaderBinding includeSearch,
      @NonNull RecyclerView rvItemsPicker,
      @NonNull View tbnChoose) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rvItemsPicker = rvItemsPicker;
    this.tbnChoose = tbnChoose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, and adding
    // stays in this method's hands. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the lookup that failed. For
    // example, if includeSearch is found but rvItemsPicker is not, the message reports
    // R.id.rvItemsPicker and tbnChoose is never searched.
    int id;
    missingId: {
      id = R.id.includeSearch;
      View includeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchView == null) {
        break missingId;
      }
      // The header's own binding is created as soon as its view is found, before the list and
      // choose control are looked up.
      SearchHeaderBinding includeSearch = SearchHeaderBinding.bind(includeSearchView);
      id = R.id.rvItemsPicker;
      RecyclerView rvItemsPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvItemsPicker == null) {
        break missingId;
      }
      id = R.id.tbnChoose;
      View tbnChoose = ViewBindings.findChildViewById(rootView, id);
      if (tbnChoose == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPickerBinding((ConstraintLayout) rootView, includeSearch, rvItemsPicker, tbnChoose);
    }
    // Reached only through a break, when a lookup returned null. getResourceName turns the numeric
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
