/*
 * Gives callers typed references to the views of the city_picker layout, so they avoid repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. If all are found, bind builds the binding, whose constructor only
 * stores the views; getRoot hands back the ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout city_picker: the views its callers use.
 */
public final class CityPickerBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View closeButton;

  /**
   * Filled from the view whose ID is rvClinics, not from an ID spelled like this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final View selectProvince;

  @NonNull
  public final TextView txtKeyword;

  public CityPickerBinding(@NonNull ConstraintLayout root,
      @NonNull View btnClose,
      @NonNull View closeButton,
      @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput,
      @NonNull View selectProvince,
      @NonNull TextView txtKeyword) {
    this.root = root;
    this.btnClose = btnClose;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.selectProvince = selectProvince;
    this.txtKeyword = txtKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Never attaches: parent is used only to shape the new view's layout parameters, and the caller
   * decides where the returned root goes.
   */
  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of parent, while still taking layout parameters from parent. The root is added by hand only
    // when asked. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup stores its ID in id before searching. A break therefore leaves id on the
      // first missing view; for example, if only the list is absent, id holds rvClinics.
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.rvClinics;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.searchInput;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.selectProvince;
      View selectProvince = ViewBindings.findChildViewById(rootView, id);
      if (selectProvince == null) {
        break missingId;
      }
      id = R.id.txtKeyword;
      TextView txtKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtKeyword == null) {
        break missingId;
      }
      return new CityPickerBinding((ConstraintLayout) rootView, btnClose, closeButton, recyclerView, searchInput, selectProvince, txtKeyword);
    }
    // getResourceName turns the stored integer back into its full resource name for the message.
    // The method throws rather than return a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
