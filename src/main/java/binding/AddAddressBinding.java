/*
 * Builds the address form's binding by inflating add_address or by binding an existing tree. bind
 * looks up twelve required ids below the root in field order and casts each to its field's type.
 * It throws NullPointerException naming the first id it cannot find. District, province and ward
 * are held as TextView, while contact name, phone and address are EditText.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout add_address: the views its callers use.
 */
public final class AddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox chbDefault;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final TextView edtDistrict;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final TextView edtProvince;

  @NonNull
  public final TextView edtWard;

  @NonNull
  public final View icClearText1;

  @NonNull
  public final View icClearText2;

  @NonNull
  public final View icClearText3;

  @NonNull
  public final Toolbar toolbar;

  public AddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext,
      @NonNull CheckBox chbDefault,
      @NonNull EditText edtAddress,
      @NonNull EditText edtContactName,
      @NonNull TextView edtDistrict,
      @NonNull EditText edtPhoneNumber,
      @NonNull TextView edtProvince,
      @NonNull TextView edtWard,
      @NonNull View icClearText1,
      @NonNull View icClearText2,
      @NonNull View icClearText3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chbDefault = chbDefault;
    this.edtAddress = edtAddress;
    this.edtContactName = edtContactName;
    this.edtDistrict = edtDistrict;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtProvince = edtProvince;
    this.edtWard = edtWard;
    this.icClearText1 = icClearText1;
    this.icClearText2 = icClearText2;
    this.icClearText3 = icClearText3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters; attaching happens below
    // when asked.
    View root = inflater.inflate(R.layout.add_address, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Each result is cast to its field type, so a view with the right id but an incompatible
      // class throws ClassCastException.
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.chbDefault;
      CheckBox chbDefault = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chbDefault == null) {
        break missingId;
      }
      id = R.id.edtAddress;
      EditText edtAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }
      id = R.id.edtContactName;
      EditText edtContactName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }
      id = R.id.edtDistrict;
      TextView edtDistrict = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }
      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }
      id = R.id.edtProvince;
      TextView edtProvince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }
      // If edtWard and toolbar are both missing, only edtWard is reported, since the search stops
      // at the first gap.
      id = R.id.edtWard;
      TextView edtWard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edtWard == null) {
        break missingId;
      }
      id = R.id.icClearText1;
      // The three clear icons are plain View, so any view type with these ids is accepted without
      // a cast.
      View icClearText1 = ViewBindings.findChildViewById(rootView, id);
      if (icClearText1 == null) {
        break missingId;
      }
      id = R.id.icClearText2;
      View icClearText2 = ViewBindings.findChildViewById(rootView, id);
      if (icClearText2 == null) {
        break missingId;
      }
      id = R.id.icClearText3;
      View icClearText3 = ViewBindings.findChildViewById(rootView, id);
      if (icClearText3 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddAddressBinding((ConstraintLayout) rootView, btnNext, chbDefault, edtAddress, edtContactName, edtDistrict, edtPhoneNumber, edtProvince, edtWard, icClearText1, icClearText2, icClearText3, toolbar);
    }
    // The resource name ends in id/ and the entry, for example id/edtWard, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
